/*
 * Base DialogFragment holding a base URL and an ICallBack through which a dialog sends Message
 * objects to its host, plus a toast helper that skips null or empty text.
 */
package com.welmenia.scfocus.basic;

import android.os.Message;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * dialogFragment基类
 */
public class BaseDialogFragment extends DialogFragment {

    protected String baseUrl;
    protected ICallBack callBack;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ICallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    protected void toast(String text){
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * fragment与外部Activity交互接口
     */
    public interface ICallBack{
        /**
         * The sending fragment is passed with each message so the receiver can tell which dialog
         * sent it.
         */
        void onCallBackMsg(BaseDialogFragment fragment,Message msg);
    }
}
