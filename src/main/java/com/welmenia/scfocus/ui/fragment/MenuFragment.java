/*
 * Shows a two-level channel menu: a list of first-level channels loaded over HTTP from channelUrl,
 * and a grid of the selected channel's subchannels. Loading starts in onViewCreated if channelUrl
 * is already set, or later from setChannelUrl, with canNet marking that the view is ready and
 * waiting. A delayed runnable then simulates a click on item 0 when it has subchannels. A
 * first-level channel without subchannels opens an activity for its first news item, and the
 * verify-code row opens VerifycodeActivity.
 */
package com.welmenia.scfocus.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.basic.BaseMainFragment;
import com.welmenia.scfocus.beans.ChannelMenu;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.http.NetResponse;
import com.welmenia.scfocus.ui.activity.VerifycodeActivity;
import com.welmenia.scfocus.ui.adapter.MenuFirAdapter;
import com.welmenia.scfocus.ui.adapter.MenuSecGrideAdapter;
import com.welmenia.scfocus.utils.AndroidUtil;
import com.welmenia.scfocus.utils.ArraysUtils;
import com.welmenia.scfocus.utils.CustomToast;
import com.welmenia.scfocus.utils.DataUtild;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.menu_left)
public class MenuFragment extends BaseMainFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    @ViewInject(R.id.menu_fir)
    private ListView firstMenu;
    @ViewInject(R.id.menu_sec)
    private GridView secMenu;
    /**
     * Both adapters are created on first data and reused afterwards, so later loads go through
     * setDatas instead of replacing the adapter.
     */
    private MenuFirAdapter menuFirAdapter;
    private MenuSecGrideAdapter menuSecGrideAdapter;
    @ViewInject(R.id.ll_verify_code)
    private View btnVerifyCode;

    /** 该菜单对应的channel 链接*/
    public static final String EX_URL = "e_url";
    public static final String EX_DATA = "e_data";
    public static final int ORDER_CHANGE_CHANNEL = 10001;
    /**
     * Set when the first first-level channel has subchannels; the delayed runnable in getMenu
     * consumes it to open that channel once.
     */
    private boolean isFirstCanDefaultSelect;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // channelUrl may not be set yet; canNet then marks the view as ready so a later
        // setChannelUrl can start the request.
        if (TextUtils.isEmpty(channelUrl)) {
            canNet = true;
        } else {
            getMenu(null);
        }

        // The @Event binding on secClick may already have installed a listener during injection,
        // so the fragment adds itself only when none is set.
        if (secMenu.getOnItemClickListener() == null) {
            secMenu.setOnItemClickListener(this);
        }
        JLog.e(secMenu.getOnItemClickListener() + "");
        JLog.e("first " + firstMenu + "  sec :" + secMenu);
        btnVerifyCode.setOnClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private boolean canNet;
    @Override
    public void setChannelUrl(String channelUrl) {
        //url 可能异步到，所以这里监听是否能去网路请求
        super.setChannelUrl(channelUrl);
        JLog.e("in menu set channelurl " + " canne " + canNet);
        // The request starts from whichever of onViewCreated and setChannelUrl comes second. If
        // the URL was already set when the view was created, canNet stays false and a new URL does
        // not reload here.
        if (canNet) {
            getMenu(null);
        }
    }

    /**
     * 请求菜单数据，url 为空时使用 channelUrl
     *
     * @param url
     */
    private void getMenu(String url) {
        // With no network, only a toast is shown and nothing is retried.
        if (!AndroidUtil.isNetworkConnected(getActivity())) {
            CustomToast.showToast(getActivity(), R.string.networkFail);
            return;
        }
        // An empty url means a first-level load from channelUrl; only those results replace the
        // first-level list.
        final boolean isFirst = TextUtils.isEmpty(url);
        if (isFirst) {
            if (TextUtils.isEmpty(channelUrl)) {
                toastStr("无效的菜单链接");
                return;
            }
            url = channelUrl;
        }
        x.http().get(new RequestParams(url).setStrFromByte(true), new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                JLog.e(result.substring(result.length() / 2));
                // The body is parsed as NetResponse, and only when isNetOk holds is its data
                // object's channel array read as a list of ChannelMenu.
                NetResponse nr = getGson().fromJson(result, NetResponse.class);
                if (nr.isNetOk()) {
                    List<ChannelMenu> list = getGson().fromJson(nr.getData().getAsJsonArray("channel"), new TypeToken<List<ChannelMenu>>() {
                    }.getType());
                    ArraysUtils.removeLastestEmptyItem(list);
                    if (list != null && list.size() > 0) {
                        if (isFirst) {
                            if (menuFirAdapter == null) {
                                menuFirAdapter = new MenuFirAdapter(getContext(), list);
                                // If item 0 has subchannels, it is marked selected and flagged for
                                // the delayed default click.
                                if (list.get(0).hasSubChannel()) {
                                    JLog.e("first has sub channel");
                                    menuFirAdapter.setFirstSelect(0);
                                    isFirstCanDefaultSelect = true;
                                }
                               firstMenu.setOnItemSelectedListener(menuFirAdapter);
                                firstMenu.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
                                // This replaces any listener set by @Event on menu_fir;
                                // onItemClick routes the click back to firClick by view id.
                                firstMenu.setOnItemClickListener(MenuFragment.this);
                                firstMenu.setAdapter(menuFirAdapter);
                            }else
                                menuFirAdapter.setDatas(list);

                        }
                        // One second after the data arrives, if the flag is set and the fragment
                        // is visible, item 0 is clicked through firClick and the flag is cleared.
                        // If the fragment is not visible then, the flag stays set and nothing here
                        // posts the check again.
                        firstMenu.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                JLog.e(" delayed " + firstMenu.getOnItemSelectedListener());
                                if(isFirstCanDefaultSelect&&isVisible()){
                                    firClick(firstMenu,menuFirAdapter.getSelectedView(),0,0);
                                    isFirstCanDefaultSelect = false;
                                }
                            }
                        }, 1000);

                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged; existing adapter data stays as it was and no toast is
                // shown.
                ex.printStackTrace();
                JLog.e("Menufragment get menu false");
                JLog.e("type list adapter::"+getGson().getAdapter(new TypeToken<List<ChannelMenu>>(){}));
                JLog.e("type obj adapter::"+getGson().getAdapter(ChannelMenu.class));
                JLog.e("sdaskdjfsldiaosdjsdksl\n" +
                        "slkdfjasodfasljdf;asdkjfowje\n" +
                        "sdfjwoiejsldjfso\n"+
                        "   " +

                        "slkdjfowelfjsljdfa;dfj:" +
                        ":");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void showSecMenu(List<ChannelMenu> list) {
        if (menuSecGrideAdapter == null) {
            menuSecGrideAdapter = new MenuSecGrideAdapter(getContext(), list);
            secMenu.setAdapter(menuSecGrideAdapter);
        } else {
            menuSecGrideAdapter.setDatas(list);
        }
    }

    @Event(type = AdapterView.OnItemClickListener.class, value = R.id.menu_sec)
    public void secClick(AdapterView<?> adapterView, View view, int position, long id) {
        JLog.e("sec item click");
        // Only the first news item of the tapped subchannel decides the target, using its channel
        // type, the channel name and the grid position; a subchannel with no news does nothing.
        ChannelMenu cm = menuSecGrideAdapter.getItem(position);
        List<NewsData> newlist = cm.getNews();
        if (newlist != null && newlist.size() > 0) {
            int channelType = newlist.get(0).getChannelTypeInt();
            skipByChannelTypeByPostion(channelType,newlist.get(0),cm.getChannelName(),position);
        }
    }

    @Event(type = AdapterView.OnItemClickListener.class, value = R.id.menu_fir)
    public void firClick(AdapterView<?> adapterView, View view, int position, long id) {
        JLog.e("select "+position+" view "+view);
        // The delayed default click passes the adapter's selected view; when that is null,
        // highlighting is skipped but the channel is still handled.
        if(view!=null)
        menuFirAdapter.setSelected(position,view);
        ChannelMenu cm = menuFirAdapter.getItem(position);
        if (cm.hasSubChannel()) {
            showSecMenu(cm.getSubchannel());
        } else {
            // A leaf channel clears the grid, then opens the activity DataUtild builds for its
            // first news item; a null intent or an empty news list means no navigation.
            if(menuSecGrideAdapter!=null)
                menuSecGrideAdapter.setDatas(null);
            List<NewsData> newlist = menuFirAdapter.getItem(position).getNews();
            if (newlist != null && newlist.size() > 0) {
                Intent intent = DataUtild.getIntentByChannelType(getContext(), newlist.get(0),cm.getChannelName());
                if (intent != null) {

                    startActivity(intent);
                }
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if(adapterView.getId()== R.id.menu_fir){
            firClick(adapterView, view, position, id);
        }else if(adapterView.getId()== R.id.menu_sec){
            secClick(adapterView, view, position, id);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_verify_code:
                startActivity(new Intent(getActivity(),VerifycodeActivity.class));
        }
    }
}
