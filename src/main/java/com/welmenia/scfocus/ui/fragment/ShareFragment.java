/*
 * Shows a dialog with a grid of share targets and, when one is tapped, builds platform-specific
 * ShareSDK parameters from the IShares given through setShares and passes them to that platform's
 * share call. onCreateDialog inflates the layout, and initView fills the grid with ShareItem
 * entries whose tag is a platform name. onItemClick looks that name up, registers this fragment as
 * the platform's action listener, and asks getShareParams for the parameters. The platform reports
 * back through onComplete, onError or onCancel, which only post a message to handler; handler then
 * shows a toast and closes the dialog on success. setShares must be called before a tap, otherwise
 * the tap only shows an error toast.
 */
package com.welmenia.scfocus.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.basic.BaseDialogFragment;
import com.welmenia.scfocus.share.ShareItem;
import com.welmenia.scfocus.ui.adapter.ShareGrideAdapter;
import com.welmenia.scfocus.utils.IShares;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareFragment extends BaseDialogFragment implements AdapterView.OnItemClickListener,View.OnClickListener,PlatformActionListener {

    /**
     * Message codes shared between the three listener callbacks and handler; each callback sends
     * exactly one of them.
     */
    private static final int WHAT_ERROR =1;
    private static final int WHAT_CANCLE=2;
    private static final int WHAT_SUC =3;
    private GridView shareList;
    private ShareGrideAdapter shareAdapter;


    public ShareFragment(){

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content view is built here rather than in onCreateView, so initView runs each time
        // the dialog is created.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View v = LayoutInflater.from(getContext()).inflate(R.layout.share_,null);
        builder.setView(v);
        initView(v);
        return builder.create();
    }

    /**
     * Grid position follows list order, so position 0 is Wechat and 4 is ShortMessage; each item's
     * tag is the key later passed to ShareSDK.getPlatform.
     */
    private void initView(View v) {
        shareList = (GridView)v.findViewById(R.id.share_list);
        List<ShareItem>list = new ArrayList<>();
        list.add(new ShareItem(R.drawable.share_weixin,R.string.share_weixin).setTag(Wechat.NAME));
        list.add(new ShareItem(R.drawable.share_penyq,R.string.share_pyq).setTag(WechatMoments.NAME));
        list.add(new ShareItem(R.drawable.share_sina,R.string.share_sina).setTag(SinaWeibo.NAME));
        list.add(new ShareItem(R.drawable.share_qq,R.string.share_qq).setTag(QQ.NAME));
        list.add(new ShareItem(R.drawable.ssdk_oks_classic_shortmessage,R.string.share_msg).setTag(ShortMessage.NAME));
        shareAdapter = new ShareGrideAdapter(getContext(),list);
        shareList.setAdapter(shareAdapter);
        shareList.setOnItemClickListener(this);
        // Tapping the bottom area reaches onClick, which dismisses the dialog.
        v.findViewById(R.id.share_lay_bottom).setOnClickListener(this);
    }

    /**
     * Read on every tap, so replacing it through setShares between taps changes what the next
     * share sends.
     */
    private IShares shares;
    public IShares getShares() {
        return shares;
    }

    public void setShares(IShares shares) {
        this.shares = shares;
    }

    /**
     * Must run before share so the platform's result reaches onComplete, onError or onCancel on
     * this fragment.
     */
    private void setSharePlatform(Platform platform,IShares shares){
        platform.setPlatformActionListener(this);
    }
    /**
     * Returns null after logging when the name matches no branch; otherwise it returns the
     * platform's own ShareParams subclass, filled with title, link and text from ishares.
     */
    private Platform.ShareParams getShareParams(String name,IShares ishares){
        Platform.ShareParams sp = null;
        boolean setUrl = true;
        if(Wechat.NAME.equals(name)){
            sp = new Wechat.ShareParams();
        }else if(WechatMoments.NAME.equals(name)){
            sp = new WechatMoments.ShareParams();
        }else if(SinaWeibo.NAME.equals(name)){
            sp = new SinaWeibo.ShareParams();
            // Weibo carries title and link together in the text, e.g. title "News" and link L give
            // "News L"; setUrl is then skipped below.
            sp.setText(ishares.getNewsTitle()+" "+ishares.getNewsShareH5());
            setUrl=false;
        }else if(QZone.NAME.equals(name)){
            sp = new QZone.ShareParams();
        }else if(QQ.NAME.equals(name)){
            sp = new QQ.ShareParams();
        }else if(ShortMessage.NAME.equals(name)){
            sp = new ShortMessage.ShareParams();
        }
        if(sp!=null){
            if (ShortMessage.NAME.equals(name)) {
                sp.setAddress("");
                // Title and link are joined with no separator here, unlike the Weibo branch.
                sp.setText(ishares.getNewsTitle()+ishares.getNewsShareH5());
            }else {
                sp.setTitle(ishares.getNewsTitle());
                sp.setTitleUrl(ishares.getNewsShareH5());
                // False only for Sina Weibo, whose link already sits in the text.
                if(setUrl)
                sp.setUrl(ishares.getNewsShareH5());
                sp.setShareType(Platform.SHARE_WEBPAGE);//非常重要：一定要设置分享属性
                sp.setImageUrl("http://files.newsapp.example:2225/images/logo.png");
                sp.setTitleUrl(ishares.getNewsShareH5()); // 标题的超链接
                sp.setSiteUrl("http://www.newsapp.example"); // site是分享此内容的网站名称，仅在QQ空间使用
                sp.setSite(getString(R.string.app_name)); // site是分享此内容的网站名称，仅在QQ空间使用
                // For these platforms the summary is the body text, while title and link travel in
                // their own fields.
                sp.setText(ishares.getSummary());
            }
        }else{
            JLog.e("have none match :"+name);
        }
        return sp;
     }

    /**
     * Checks run in order: missing IShares, then missing item or empty tag, then null parameters,
     * each ending in a toast; only when all pass is share called and a result awaited through the
     * listener.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        JLog.e("in item click pos:"+position);
        if(shares==null){
            super.toast("数据错误");
            return ;
        }
       ShareItem si = shareAdapter.getItem(position);
        JLog.e("pos:"+position+" shares:"+shares+" item:"+si);
        if(si!=null&&!TextUtils.isEmpty(si.getTag())){
            Platform p = ShareSDK.getPlatform(si.getTag());
            setSharePlatform(p,shares);
            // The parameters are chosen by the platform's reported name, not by the item's tag
            // directly.
            Platform.ShareParams sp = getShareParams(p.getName(),shares);
            if(sp==null){
                super.toast("解析分享渠道错误");
            }else {
                JLog.e("platform:" + p + " listener:" + p.getPlatformActionListener());
                p.share(sp);
            }
        }else{
            super.toast("组件数据错误");
        }
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    /**
     * Nothing is shown here; the result is forwarded to handler so the toast and dismiss run on
     * the handler's thread.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        handler.sendEmptyMessage(WHAT_SUC);
    }

    /**
     * Picks the error text by the exception's simple class name: missing-client types map to a
     * named SDK string resource, a message containing "invalid_access_token" yields a permission
     * text with the raw message, and anything else uses the generic failure resource. The fixed
     * failure text in obj stays when throwable is null or the resource lookup fails.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message msg = Message.obtain();
        msg.what = WHAT_ERROR;
        msg.obj="分享失败";
        if (throwable != null) {
            throwable.printStackTrace();
            JLog.e("msg:"+throwable.getMessage()+"\n"+"cause:"+throwable.getCause()+"\n"+throwable.getLocalizedMessage());
            // Matching on the simple name string means none of these exception types has to be
            // imported.
            String expName = throwable.getClass().getSimpleName();

            String strName=null;
            if ("WechatClientNotExistException".equals(expName)
                    || "WechatTimelineNotSupportedException".equals(expName)
                    || "WechatFavoriteNotSupportedException".equals(expName)) {
                strName="ssdk_wechat_client_inavailable";
            } else if ("GooglePlusClientNotExistException".equals(expName)) {
                strName="ssdk_google_plus_client_inavailable";
            } else if ("QQClientNotExistException".equals(expName)) {
                strName="ssdk_qq_client_inavailable";
            } else if ("YixinClientNotExistException".equals(expName)
                    || "YixinTimelineNotSupportedException".equals(expName)) {
                strName="ssdk_yixin_client_inavailable";
            } else if ("KakaoTalkClientNotExistException".equals(expName)) {
                strName="ssdk_kakaotalk_client_inavailable";
            } else if ("KakaoStoryClientNotExistException".equals(expName)) {
                strName="ssdk_kakaostory_client_inavailable";
            } else if ("WhatsAppClientNotExistException".equals(expName)) {
                strName="ssdk_whatsapp_client_inavailable";
            }else if ("FacebookMessengerClientNotExistException".equals(expName)) {
                strName="ssdk_facebookmessenger_client_inavailable";
            }else{
                if(throwable.getMessage()!=null&&throwable.getMessage().contains("invalid_access_token")){
                    msg.obj = "权限错误:"+throwable.getMessage();
                }else
                    strName = "ssdk_oks_share_failed";
            }
            if(strName!=null) {
                // The id is resolved by resource name at runtime; a value above 0 means the
                // resource was found.
                int rs = com.mob.tools.utils.R.getStringRes(getContext(), strName);
                if (rs > 0) {
                    msg.obj= getContext().getString(rs);
                }
            }
        }
        handler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        handler.sendEmptyMessage(WHAT_CANCLE);
    }

    /**
     * Created without a Looper argument, so it is bound to the thread that creates the fragment.
     * Only success dismisses; cancel and error leave the dialog open for another try.
     */
    private Handler handler = new Handler(){
        public void handleMessage(Message msg){
            if(msg!=null) {
                JLog.e("msg:" + msg);
                switch (msg.what) {
                    case WHAT_CANCLE:
                        toast("分享取消");
                        break;
                    case WHAT_SUC:
                        toast("分享成功");
                        dismiss();
                        break;
                    case WHAT_ERROR:
                        // Every WHAT_ERROR message comes from onError, which always sets obj to a
                        // String.
                        String txt = (String)msg.obj;
                        toast(txt);
                        break;
                }
            }
        }
    };
}
