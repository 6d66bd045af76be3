package com.welmenia.scfocus.http;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.welmenia.scfocus.R;

import org.xutils.common.Callback;

/**
 * xUtils string callback for the old JSON feeds: parses the NetResponse envelope and hands an "ok"
 * reply to onNetSuc; anything else is shown as a toast and ends the load.
 */
public abstract class StringCommonCallBack implements Callback.CommonCallback<String> {

    private final Context mContext;

    public StringCommonCallBack(Context context) {
        this.mContext = context;
    }

    protected abstract void onLoadEnd();

    protected abstract void onNetSuc(String result, NetResponse nr);

    public Gson getGGson() {
        return new Gson();
    }

    @Override
    public void onSuccess(String result) {
        NetResponse nr = null;
        try {
            nr = getGGson().fromJson(result, NetResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (nr != null && nr.isNetOk()) {
            onNetSuc(result, nr);
        } else {
            Toast.makeText(mContext, nr != null && nr.getRsmsg() != null ? nr.getRsmsg() : "数据错误", Toast.LENGTH_SHORT).show();
            onLoadEnd();
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        Toast.makeText(mContext, R.string.networkFail, Toast.LENGTH_SHORT).show();
        onLoadEnd();
    }

    @Override
    public void onCancelled(CancelledException cex) {
        onLoadEnd();
    }

    @Override
    public void onFinished() {
    }
}
