/*
 * Shows the signed-in user's account bindings (phone number plus WeChat, QQ and Weibo) and lets
 * the user bind, change or remove them. Account data is shown first from a local JSON cache, then
 * refreshed through the presenter. Each refresh goes through getAccountListSuccess, which rewrites
 * the cache, the phone text, the three switches and the stored ThirdAccount fields. Binding a
 * third-party account first authorizes through ShareSDK, then asks the presenter to check the
 * binding, optionally confirms with the user, and finally binds and refreshes again. Unbinding
 * confirms in a dialog and passes the stored account record to the presenter.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.beans.FUsers;
import com.welmenia.scfocus.beans.request.BindAccountRequest;
import com.welmenia.scfocus.beans.response.AccountResponse;
import com.welmenia.scfocus.beans.response.BindAccountResponse;
import com.welmenia.scfocus.databinding.ActivityUserInfoBinding;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.presenter.UserInfoPresenter;
import com.welmenia.scfocus.ui.presenter.contract.UserInfoContract;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.UserManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends BaseMVPActivity<UserInfoPresenter> implements UserInfoContract.View {

    ActivityUserInfoBinding binding;

    /**
     * The server record for each bound platform, or null when that platform is unbound; rebuilt on
     * every account refresh and handed to deleteBinding when the user confirms an unbind.
     */
    private AccountResponse.ThirdAccount accountWX;
    private AccountResponse.ThirdAccount accountQQ;
    private AccountResponse.ThirdAccount accountWB;
    /**
     * Launchers must be registered in initListener, before the activity is started, as the
     * Activity Result API requires; the click handlers below only launch them.
     */
    private ActivityResultLauncher<Intent> bindResult;
    private ActivityResultLauncher<Intent> changeResult;
    private ActivityResultLauncher<Intent> logOffResult;
    /**
     * Empty means no phone is bound; it decides whether the phone row opens binding or changing,
     * and whether a third-party row may be unbound.
     */
    private String currentPhone = "";

    @Override
    protected UserInfoPresenter bindPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public View getLayoutRes() {
        binding = ActivityUserInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        setStatusAndNavigationColor(ContextCompat.getColor(this, R.color.bg_gray));
        setStatusBarTextBlack();
        binding.title.tvTitle.setText(getString(R.string.mine_account_save));
    }

    @Override
    protected void initData() {
        // Renders the last cached account list at once, so the screen is filled before the network
        // reply; the presenter call below then replaces it.
        AccountResponse accountResponse = GsonUtil.parseString2Obj(LocalListCache.loadJson("UserAccount_9"), AccountResponse.class);
        if (accountResponse !=null){
            getAccountListSuccess(accountResponse);
        }

        mPresenter.getAccountList();
    }

    @Override
    protected void initListener() {
        bindResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),result -> {
            // A result code of 999 from the bind screen closes this screen as well, while
            // RESULT_OK only reloads the bindings.
            if (result.getResultCode() == RESULT_OK)mPresenter.getAccountList();
            else if (result.getResultCode() == 999){
                finish();
            }
        });
        changeResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),result -> {
            if (result.getResultCode() == RESULT_OK)mPresenter.getAccountList();
        });
        logOffResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),result -> {
            if (result.getResultCode() == RESULT_OK){
              // After a confirmed log-off the stored user is cleared to null before the activity
              // closes.
              UserManager.getInstance().setUser(this,null);
              finish();
            }
        });
        binding.title.ivBack.setOnClickListener(v->finish());
        binding.rlPhone.setOnClickListener(v->{
            if (TextUtils.isEmpty(currentPhone)){
                Intent jump = new Intent(this, LoginBindActivity.class);
                bindResult.launch(jump);
            }else{
                Intent jump = new Intent(this, LoginChangeActivity.class);
                changeResult.launch(jump);
            }
        });

        binding.rlWechat.setOnClickListener(v -> {
            // The guard runs before the switch is read, so with no phone bound and open_type equal
            // to WECHAT the tap is refused whether the switch is on or off; the QQ and Weibo rows
            // do the same with their own type strings.
            String type = (String) SharedPreferencesUtil.getParam(this, "open_type", "");
            if (TextUtils.isEmpty(currentPhone) && type.equals("WECHAT")){
                toast("当前使用微信登录，不能解绑微信");
                return;
            }
            // A checked switch means an account of this type was found on the last refresh, so the
            // tap asks to unbind accountWX; otherwise it starts authorization to bind.
            if (binding.switchBindWeixin.isChecked()) {
                AskDialog dialog = new AskDialog(this, getString(R.string.ensure_unbind));
                dialog.setOnResult(new AskDialog.OnResult() {
                    @Override
                    public void onYes() {
                        mPresenter.deleteBinding(accountWX);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
                //解绑
            } else {
                localThirdLogin(Wechat.NAME);
            }
        });


        binding.rlQq.setOnClickListener(v -> {
            String type = (String) SharedPreferencesUtil.getParam(this, "open_type", "");
            if (TextUtils.isEmpty(currentPhone) && type.equals("QQ")){
                toast("当前使用QQ登录，不能解绑QQ");
                return;
            }
            if (binding.switchBindQq.isChecked()) {
                //解绑
                AskDialog dialog = new AskDialog(this, getString(R.string.ensure_unbind));
                dialog.setOnResult(new AskDialog.OnResult() {
                    @Override
                    public void onYes() {
                        mPresenter.deleteBinding(accountQQ);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
            } else {
                localThirdLogin(QQ.NAME);
            }
        });

        binding.rlWeibo.setOnClickListener(v -> {
            String type = (String) SharedPreferencesUtil.getParam(this, "open_type", "");
            if (TextUtils.isEmpty(currentPhone) && type.equals("WEIBO")){
                toast("当前使用微博登录，不能解绑微博");
                return;
            }
            if (binding.switchBindWeibo.isChecked()) {
                //解绑
                AskDialog dialog = new AskDialog(this, getString(R.string.ensure_unbind));
                dialog.setOnResult(new AskDialog.OnResult() {
                    @Override
                    public void onYes() {
                        mPresenter.deleteBinding(accountWB);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
            } else {
                localThirdLogin(SinaWeibo.NAME);
            }
        });

        binding.rlLogOff.setOnClickListener(v->logOffResult.launch(new Intent(this,LogOffActivity.class)));
    }

    /**
     * Authorizes with the ShareSDK platform named by code, then sends the platform type, the token
     * and the user id to the presenter's bind check.
     */
    private void localThirdLogin(String code) {
        Platform app = ShareSDK.getPlatform(code);
        app.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The platform's stored data is exported as JSON; WeChat's id is read from
                // "openid", while QQ and Weibo use "userID". optString yields an empty string for
                // a missing key, not an exception.
                String userInfo = platform.getDb().exportData();
                try {
                    JSONObject jsonObject = new JSONObject(userInfo);
                    if (code.equals(Wechat.NAME)){
                        mPresenter.bindCheck("WECHAT",1,jsonObject.optString("token"),jsonObject.optString("openid"));
                    }else if (code.equals(QQ.NAME)){
                        mPresenter.bindCheck("QQ",1,jsonObject.optString("token"),jsonObject.optString("userID"));
                    }else if (code.equals(SinaWeibo.NAME)){
                        mPresenter.bindCheck("WEIBO",1,jsonObject.optString("token"),jsonObject.optString("userID"));
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // A failed or cancelled authorization reloads the account list, which resets every
                // switch to the server's binding state.
                mPresenter.getAccountList();
                toast("授权失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                mPresenter.getAccountList();
                toast("授权取消");
            }
        });
        app.authorize();
    }

    @Override
    public void onError(String msg) {
        toast(msg);
    }

    @Override
    public void getAccountListSuccess(AccountResponse response) {
        LocalListCache.saveJson("UserAccount_9", GsonUtil.toJson(response));
        // Reset first, so a response without a mobile leaves currentPhone empty even if an earlier
        // refresh had set it.
        currentPhone = "";
        if (TextUtils.isEmpty(response.getMobile())) {
            binding.tvPhone.setText(getString(R.string.user_info_unbind));
        } else {
            currentPhone = response.getMobile();
            binding.tvPhone.setText(currentPhone);
            // When the server's number differs from the one held by UserManager, the stored user
            // is updated and saved, keeping the two in step.
            if (!currentPhone.equals(UserManager.getInstance().getUser().getPhoneNumber())){
                FUsers user = UserManager.getInstance().getUser();
                user.setPhoneNumber(currentPhone);
                UserManager.getInstance().setUser(this,user);
            }
        }
        // All three records and switches are cleared before the loop, so a platform missing from
        // this response ends up unbound and unchecked. If the list holds two accounts of the same
        // type, the later one wins.
        accountWX = null;
        accountQQ = null;
        accountWB = null;
        binding.switchBindWeixin.setChecked(false);
        binding.switchBindQq.setChecked(false);
        binding.switchBindWeibo.setChecked(false);


        if (ListUtils.isListValued(response.getThirdpartyAccountVoList())) {
            for (int i = 0; i < response.getThirdpartyAccountVoList().size(); i++) {
                AccountResponse.ThirdAccount account = response.getThirdpartyAccountVoList().get(i);
                // Types are matched by exact string; an account whose type is none of the three is
                // skipped and leaves no switch on.
                if (account.getThirdPartyType().equals("WECHAT")) {
                    accountWX = account;
                    binding.switchBindWeixin.setChecked(true);
                } else if (account.getThirdPartyType().equals("QQ")) {
                    accountQQ = account;
                    binding.switchBindQq.setChecked(true);
                } else if (account.getThirdPartyType().equals("WEIBO")) {
                    accountWB = account;
                    binding.switchBindWeibo.setChecked(true);
                }
            }
        }
        // With no phone and exactly one third-party account, that account is the only way to sign
        // in, so the other two rows are hidden. The else branch also covers a single account of a
        // type not matched above. All three rows are shown first, so a later call restores them.
        binding.rlWechat.setVisibility(View.VISIBLE);
        binding.rlQq.setVisibility(View.VISIBLE);
        binding.rlWeibo.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(response.getMobile())
                && response.getThirdpartyAccountVoList().size() == 1) {
            if (accountWX!=null){
                binding.rlQq.setVisibility(View.GONE);
                binding.rlWeibo.setVisibility(View.GONE);
            }else if (accountQQ!=null){
                binding.rlWechat.setVisibility(View.GONE);
                binding.rlWeibo.setVisibility(View.GONE);
            }else{
                binding.rlWechat.setVisibility(View.GONE);
                binding.rlQq.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bindCheckSuccess(BindAccountResponse response, BindAccountRequest bindAccountRequest) {
        // A skip of 0 means the server wants confirmation: its message is shown, and binding
        // happens only on yes. Any other value binds at once.
        if (response.getSkip() == 0) {
            AskDialog dialog = new AskDialog(this, response.getMessage());
            dialog.setOnResult(new AskDialog.OnResult() {
                @Override
                public void onYes() {
                    // The request passed back by the presenter is sent unchanged, so the same
                    // token and id checked earlier are used for the binding.
                    mPresenter.binding(bindAccountRequest);
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
        } else {
            mPresenter.binding(bindAccountRequest);
        }
    }

    @Override
    public void bindCheckFail(String msg) {
        toast(msg);
    }

    @Override
    public void bindingSuccess() {
        toast("操作成功");
        // Reloading the list after success refreshes the switches and row visibility from the
        // server's new state.
        mPresenter.getAccountList();
    }

    @Override
    public void bindingFail(String msg) {
        toast("绑定失败");
    }

    @Override
    protected int showFloatPod() {
        // Overrides the base activity's hook with the value 1.
        return 1;
    }
}
