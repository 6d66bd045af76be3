package com.welmenia.scfocus.basic;

import android.os.Message;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;

/**
 * Base of the old list fragments: the channel url they load, a link to the host for events, a
 * Gson and a toast helper.
 */
public class BaseFragment extends Fragment {

    protected String channelUrl;
    /**
     * Link to the host for events; may be null.
     */
    protected ICallBack callBack;

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public Gson getGson() {
        return new Gson();
    }

    protected void toastStr(String text) {
        if (!TextUtils.isEmpty(text) && getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * fragment与外部Activity交互接口
     */
    public interface ICallBack {
        void onCallBackMsg(BaseFragment fragment, Message msg);
    }
}
