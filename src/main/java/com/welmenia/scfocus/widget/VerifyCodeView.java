/*
 * Shows the text of one invisible, full-size EditText as six digit boxes laid under it, so taps
 * and keyboard input go to the EditText while the boxes only display the digits. Every text change
 * repaints all six boxes and then calls the listener: inputComplete when exactly six digits are
 * present, and invalidContent for any other length, including each partial entry while typing.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six boxes for an SMS code typed into one hidden EditText; tells the listener when all six are
 * filled, and when they no longer are.
 */
public class VerifyCodeView extends FrameLayout {

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }

    private static final int COUNT = 6;

    /**
     * One box per position; box i shows character i of the EditText, or nothing.
     */
    private final TextView[] textViews = new TextView[COUNT];
    private EditText editText;
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < COUNT; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            tv.setTextColor(Color.BLACK);
            // Zero width with weight 1 gives the six boxes equal shares of the row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            row.addView(tv, lp);
            textViews[i] = tv;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setBackground(null);
        editText.setCursorVisible(false);
        // Transparent text, no cursor and no background leave the EditText taking input while only
        // the boxes show it; it is added after the row so it lies on top.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the text at COUNT, so afterTextChanged never sees more than six characters and
        // inputComplete fires only at exactly six.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < COUNT; i++) {
                    // Boxes past the end of the text are cleared, which covers deletions: going
                    // from 6 to 5 characters empties the sixth box.
                    textViews[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Without a listener the boxes still update.
                if (inputCompleteListener != null) {
                    if (s.length() == COUNT) {
                        inputCompleteListener.inputComplete();
                    } else {
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getEditContent() {
        // The raw text, which may hold fewer than six digits.
        return editText.getText().toString();
    }
}
