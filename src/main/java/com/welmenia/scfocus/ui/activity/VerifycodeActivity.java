/*
 * Lets the user submit a verification code together with the device's Android ID. onCreate sets
 * the layout by hand, and both the close text and the commit button go through the single onClick
 * switch. commitData checks the trimmed input, then posts code and deviceId with xUtils. A reply
 * whose result is "ok" clears the field, and any other reply shows the server's error message.
 */
package com.welmenia.scfocus.ui.activity;

import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.basic.BaseActivity;
import com.welmenia.scfocus.http.NetResponse;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class VerifycodeActivity extends BaseActivity implements View.OnClickListener {
    private View vCancle, vCommit;
    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifycode);
        vCancle = findViewById(R.id.tv_close);
        vCancle.setOnClickListener(this);
        vCommit = findViewById(R.id.btn_commit);
        vCommit.setOnClickListener(this);
        editText = (EditText) findViewById(R.id.edt_verify);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.btn_commit:
                commitData();
                break;
        }

    }

    private void commitData() {
        // Input is trimmed first, so whitespace alone counts as empty and no request is sent.
        String code = editText.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else {
            // The fallback label stays only if reading the setting throws; the key names the
            // Android ID setting.
            String imeistring = "未知设备id";
            try {
                imeistring = Settings.System.getString(getContentResolver(), "android_id");

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The endpoint passes through ConstantHolder.server before use, and both parameters go
            // in the POST body.
            RequestParams params = new RequestParams(com.welmenia.scfocus.application.ConstantHolder.server("http://api.example:28080/app/addcodeinfo"));
            params.addBodyParameter("code", code);
            params.addBodyParameter("deviceId", imeistring);
            x.http().post(params, new Callback.CacheCallback<String>() {

                @Override
                public boolean onCache(String result) {
                    // Returning false declines any cached reply, so the result handled comes from
                    // the network request.
                    return false;
                }

                @Override
                public void onSuccess(String result) {
                    NetResponse rs = getGson().fromJson(result, NetResponse.class);
                    // The comparison ignores case, so "OK" also counts as success; clearing the
                    // field readies it for another code.
                    if ("ok".equalsIgnoreCase(rs.getResult())) {
                        editText.setText("");
                        Toast.makeText(VerifycodeActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(VerifycodeActivity.this, rs.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Failures only show a toast: nothing is retried, and the entered code stays
                    // in the field.
                    Toast.makeText(VerifycodeActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }
}
