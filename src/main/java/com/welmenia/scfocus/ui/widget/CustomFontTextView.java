/*
 * TextView that applies FontProvider's typeface, keeps the last text it was given in originalText,
 * and returns that from getText. It draws the text either as given or with spacing made by
 * inserting a no-break space between characters and narrowing each space that follows a
 * non-alphanumeric character. With auto-line on, incoming text is first converted from full-width
 * to half-width characters. Two helpers wrap chosen substrings in HTML font tags and pass the
 * parsed result through setText.
 */
package com.welmenia.scfocus.ui.widget;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.welmenia.scfocus.utils.FontProvider;

public class CustomFontTextView extends TextView {
    public class Spacing {
        public static final float NORMAL = 0;// 正常间距
    }
    /**
     * Used only once isSpacing is true. The inserted spaces are scaled by (spacing + 1) / 10.
     */
    private float spacing = Spacing.NORMAL;
    private CharSequence originalText;
    /**
     * Set to true by the first setSpacing call and never reset, so spacing stays on afterwards.
     */
    private boolean isSpacing = false;
    private boolean isAutoline = false;

    public CustomFontTextView(Context context) {
        super(context);
        setTypeface(FontProvider.getTypeface(context));
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontProvider.getTypeface(context));
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(FontProvider.getTypeface(context));
    }

    private void applySpacing() {
        if (this == null || originalText == null)
            return;
        if (!isSpacing) {
            super.setText(new SpannableString(originalText),
                    TextView.BufferType.NORMAL);
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < originalText.length(); i++) {
                builder.append(originalText.charAt(i));
                // No space is added after the last character, so n characters become 2n - 1.
                if (i + 1 < originalText.length()) {
                    builder.append("\u00A0");
                }
            }
            SpannableString finalText = new SpannableString(builder.toString());
            if (builder.toString().length() > 1) {
                for (int i = 1; i < builder.toString().length(); i += 2) {
                    if (!isNumberOrEng(finalText.charAt(i - 1))) {
                        finalText.setSpan(new ScaleXSpan((spacing + 1) / 10),
                                i, i + 1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            super.setText(finalText, TextView.BufferType.SPANNABLE);
        }
    }

    public float getSpacing() {
        return this.spacing;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
        isSpacing = true;
        applySpacing();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (text == null) {
            text = "";
        }
        if (isAutoline) {
            originalText = ToDBC(text.toString());
        } else {
            originalText = text;
        }
        applySpacing();
    }

    @Override
    public CharSequence getText() {
        // Returns the text as given (after any full-width conversion), not the displayed string
        // with inserted spaces.
        return originalText;
    }

    /**
     * Affects only later setText calls and does not reconvert the current text.
     */
    public void setAutoLine(boolean isAutoline) {// 是否某些标点符号换行
        this.isAutoline = isAutoline;
    }

    /**
     * Maps the ideographic space (12288, U+3000) to an ASCII space, and full-width forms 65281 to
     * 65374 down by 65248 to ASCII 33 to 126. For example, 'Ａ' (65313) becomes 'A' (65).
     */
    public static String ToDBC(String input) {// 全角转半角
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * Matches ASCII letters and digits only. Full-width letters or digits count as other
     * characters, so spaces after them are narrowed.
     */
    private boolean isNumberOrEng(char ch) {
        return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')
                || (ch >= '0' && ch <= '9');
    }

    /**
     * 设置文字颜色
     *
     * @param allString
     * @param highLightString
     */
    public void setText(String allString, String... highLightString) {
        // Highlights with the fixed color ff5961.
        setTextWithColor(allString, "ff5961", highLightString);
    }

    /**
     * Null or empty allString leaves the text unchanged. The swap loop moves any string that
     * contains an earlier one ahead of it. For example, ["ab","abc"] becomes ["abc","ab"], so the
     * longer alternative wins at the same position. The caller's varargs array is reordered in
     * place.
     */
    public void setTextWithColor(String allString, String textColor, String... highLightString) {
        if (!TextUtils.isEmpty(allString)) {
            for (int i = 0; i < highLightString.length; i++) {
                for (int j = i + 1; j < highLightString.length; j++) {
                    if (highLightString[j].indexOf(highLightString[i]) != -1) {
                        String tmp = highLightString[j];
                        highLightString[j] = highLightString[i];
                        highLightString[i] = tmp;
                    }
                }
            }
            if (highLightString.length > 0) {
                // Each s is matched literally, and all are wrapped in one pass over the text.
                StringBuilder regex = new StringBuilder();
                for (String s : highLightString) {
                    if (regex.length() > 0) {
                        regex.append('|');
                    }
                    regex.append(Pattern.quote(s));
                }
                Matcher m = Pattern.compile(regex.toString()).matcher(allString);
                StringBuffer sb = new StringBuffer();
                while (m.find()) {
                    // quoteReplacement keeps '$' or '\' in the built tag from being read as group
                    // references.
                    m.appendReplacement(sb, Matcher.quoteReplacement(
                            "<font color=\"#" + textColor + "\">" + m.group() + "</font>"));
                }
                m.appendTail(sb);
                allString = sb.toString();
            }
            // Example: "price 5" with "5" becomes "price <font color=\"#ff5961\">5</font>". Any
            // markup already in allString is parsed as HTML as well.
            setText(Html.fromHtml(allString));
        }
    }
}
