/*
 * Shows a dark dialog near the top of the screen where the user types a new nickname, and checks
 * it before handing it back. Clicking confirm runs the checks in order: empty text, length,
 * equality with the current nickname, then forbidden characters. The first check that fails shows
 * a toast. Only text that passes every check reaches the callback, and then the dialog closes.
 * setCallBack must be called before a valid submit, because the callback is used without a null
 * check.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UIUtils;
import com.welmenia.scfocus.utils.UserManager;

/**
 * desc: 修改昵称 .
 */

public class EditNameDialog extends Dialog {
    private Activity mActivity;
    private TextView content;
    private TextView cancel;
    private TextView modify;

    public interface EditNameDialogCallBack {
        void callBack(String content);
    }

    private EditNameDialogCallBack callBack;

    public EditNameDialog(Activity activity) {
        super(activity, R.style.DarkDialog);
        mActivity = activity;
    }

    public void setCallBack(EditNameDialogCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_name);
        content = findViewById(R.id.alert_msg);
        cancel = findViewById(R.id.alert_cancle);
        modify = findViewById(R.id.alert_ok);
        modify.setOnClickListener(v -> {

            if (content.getText().toString().length() == 0) {
                ToastUtils.showShort(mActivity.getResources().getString(R.string.user_info_edit_length_limit));
            } else if (UIUtils.textLength(content.getText().toString()) < 2 || UIUtils.textLength(content.getText().toString()) > 16) {
                ToastUtils.showShort(mActivity.getResources().getString(R.string.user_info_edit_length_limit));
            } else if (content.getText().toString().equals(UserManager.getInstance().getUser().getNickName())) {
                ToastUtils.showShort(mActivity.getResources().getString(R.string.user_info_change_name_no_changed));
            } else if (!TextUtils.isEmpty(isMatch(content.getText().toString()))) {
                //非法字符过滤
                ToastUtils.showShort(isMatch(content.getText().toString()));
            } else {
                callBack.callBack(content.getText().toString());
                dismiss();
            }
        });
        cancel.setOnClickListener(v -> {
            dismiss();
        });
        setUpWindow();
    }

    private void setUpWindow() {
        WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams attribute = window.getAttributes();
        Display display = windowManager.getDefaultDisplay();
        // Width is seven eighths of the display width, so 1080 px gives 945 px. y moves the
        // top-aligned window down 201 dp, which is 603 px at density 3.
        attribute.width = display.getWidth() * 7 / 8;
        attribute.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attribute.y = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 201, mActivity.getResources().getDisplayMetrics());
        window.setAttributes(attribute);
    }


    private String isMatch(String content) {
        // Forbidden strings are checked in this array order, and the first one found decides the
        // message. For "a/b c" the space wins over the earlier slash. A space gets its own
        // message, and any other match has the offending character appended. An empty return means
        // the text passed.
        String[] strArray = {" ", "'", "\"", ",", "\\", "/"};
        for (String aStrArray : strArray) {
            if (content.contains(aStrArray)) {
                String result = "";
                if (aStrArray.equalsIgnoreCase(" ")) {
                    result = "当前输入昵称不能含有空格";
                } else {
                    result = "当前输入昵称含有非法字符 " + aStrArray;
                }
                return result;
            }
        }
        return "";
    }
}
