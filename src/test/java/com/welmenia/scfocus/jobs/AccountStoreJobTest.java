/*
 * Drives account, profile, message and points-store journeys through the app's real activities
 * against a local backend that Jobs starts once for the class. Each test launches screens, taps
 * views and checks the texts, toasts and backend state that follow. The looper is paused, so
 * posted UI work runs only while a test idles or waits, which is why taps are followed by idle,
 * waitFor or a helper that calls them. A screen started by a tap is picked up with next or
 * nextStarted and launched by the test, and deliverResult hands a finished child's result back, so
 * multi-screen flows are walked one activity at a time. The UserManager user is shared by all
 * screens, and loginAs switches it mid-test to act as a second user.
 */
package com.welmenia.scfocus.jobs;

import static com.welmenia.scfocus.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.ConvertRecordBean;
import com.welmenia.scfocus.beans.FUsers;
import com.welmenia.scfocus.beans.NewUserBean;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.beans.request.LoginRequest;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.activity.AddressAddActivity;
import com.welmenia.scfocus.ui.activity.CommodityDetailActivity;
import com.welmenia.scfocus.ui.activity.CommodityExchangeSuccessActivity;
import com.welmenia.scfocus.ui.activity.EditUserInfoActivity;
import com.welmenia.scfocus.ui.activity.EditUserNickNameActivity;
import com.welmenia.scfocus.ui.activity.IntegralStoreActivity;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.LoginBindActivity;
import com.welmenia.scfocus.ui.activity.MainActivity;
import com.welmenia.scfocus.ui.activity.MessageCenterActivity;
import com.welmenia.scfocus.ui.activity.MessageInfoActivity;
import com.welmenia.scfocus.ui.activity.MineSettingActivity;
import com.welmenia.scfocus.ui.activity.MySubActivity;
import com.welmenia.scfocus.ui.activity.UserInfoActivity;
import com.welmenia.scfocus.ui.activity.UserSocialActivity;
import com.welmenia.scfocus.ui.activity.VerificationCodeActivity;
import com.welmenia.scfocus.ui.adapter.ConvertRecordAdapter;
import com.welmenia.scfocus.ui.fragment.MineFragment;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.UserManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs: one-tap and third-party login, bind phone, log off, log out; profile; messages; points store. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountStoreJobTest {

    /**
     * Started once for the whole class, so all tests share the backend's state. Tests that check
     * values of a fresh account, such as points, sign in with numbers no other test uses.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Jobs.startBackend();
    }

    @After
    public void closeScreens() {
        // Closes the screens after each test so the next one starts without leftover activities.
        Jobs.closeScreens();
    }

    // ---- login, account ------------------------------------------------------------------

    @Test
    public void oneTapLoginNotSignedInKeepsPhoneForm() throws Exception {
        // Starts signed out.
        UserManager.getInstance().setUser(app(), null);
        // as MainActivity's pre-login callback marks it once the carrier SDK has answered
        ConstantHolder.getInstance().setFinishPreLogin(true);
        try {
            // the backend's config enables one-tap login, so the screen asks the carrier SDK, which answers "not signed in"
            LoginActivity login = launch(LoginActivity.class);
            // The condition never holds, so this waits the full timeout of 1000 and gives the
            // carrier's answer time to arrive. Its result is ignored.
            waitFor(() -> false, 1000);
            assertFalse(login.isFinishing());
            assertFalse(UserManager.getInstance().isLoginS());
            // the phone form stays in use
            type(login.findViewById(R.id.et_phone), MOBILE);
            assertEquals("138 0013 8000", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
            assertTrue(login.findViewById(R.id.tv_get_code).isEnabled());
        } finally {
            // Reset in finally because ConstantHolder is a singleton that later tests share.
            ConstantHolder.getInstance().setFinishPreLogin(false);
        }
    }

    @Test
    public void thirdPartyLoginCancelledStaysLoggedOut() throws Exception {
        UserManager.getInstance().setUser(app(), null);
        // a guest opens the Mine tab from the main screen
        Activity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_mine).performClick();
        assertTrue(waitFor(() -> main.findViewById(R.id.ll_not_login).getVisibility() == View.VISIBLE));
        LoginActivity login = launch(LoginActivity.class);
        // The agreement box is ticked before the third-party button is tapped.
        login.findViewById(R.id.ll_agree).performClick();
        login.findViewById(R.id.login_thir_wx).performClick();
        // The toast is how the test sees that the authorization was cancelled. After it, the user
        // is still signed out and the login screen is still open.
        assertTrue(waitFor(() -> "授权取消".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserManager.getInstance().isLoginS());
        assertFalse(login.isFinishing());
    }

    @Test
    public void mineTabThirdPartyLoginAuthorizesThePlatformPicked() throws Exception {
        UserManager.getInstance().setUser(app(), null);
        // Both listeners are cleared, so a non-null listener afterwards shows which platform the
        // screen asked to authorize.
        ShareSDK.getPlatform(QQ.NAME).setPlatformActionListener(null);
        ShareSDK.getPlatform(SinaWeibo.NAME).setPlatformActionListener(null);
        Activity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_mine).performClick();
        assertTrue(waitFor(() -> main.findViewById(R.id.ll_not_login).getVisibility() == View.VISIBLE));
        View mine = main.getWindow().getDecorView();
        // QQ is picked and the policy prompt declined, then Weibo is picked and the prompt accepted
        mine.findViewById(R.id.iv_qq_login).performClick();
        idle();
        // Tapping tv_no on the dialog that follows the QQ tap stops that authorization, so QQ's
        // listener must stay null.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();
        mine.findViewById(R.id.iv_weibo_login).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        idle();
        // Weibo is asked to authorize, not QQ
        assertNotNull(ShareSDK.getPlatform(SinaWeibo.NAME).getPlatformActionListener());
        assertNull(ShareSDK.getPlatform(QQ.NAME).getPlatformActionListener());
    }

    @Test
    public void bindPhoneFromAccountScreen() throws Exception {
        // A platform sign-in gives an account without a phone, so the account screen shows its
        // unbound text.
        signInByPlatform("wx-open-77");
        mineTab().findViewById(R.id.iv_bind).performClick();
        Activity account = launch(next());
        assertTrue(waitFor(() -> text(account).contains("未绑定")));
        account.findViewById(R.id.rl_phone).performClick();
        Intent bindIntent = next();
        assertEquals(LoginBindActivity.class.getName(), bindIntent.getComponent().getClassName());
        Activity bind = launch(bindIntent);
        // The chain runs from the code screen to the bind screen to the account screen, and each
        // result is handed back in that order. The bind screen finishes once it has the code
        // screen's result.
        Intent codeIntent = askCode(bind, "13800138011");
        Activity verify = enterCode(codeIntent, "13800138011");
        deliverResult(verify, bind, codeIntent);
        assertTrue(bind.isFinishing());
        deliverResult(bind, account, bindIntent);
        assertTrue(waitFor(() -> text(account).contains("13800138011")));
        // The bound number is read from the stored user, not from the screen.
        assertEquals("13800138011", UserManager.getInstance().getUser().getPhoneNumber());
    }

    @Test
    public void bindingAnotherAccountsPhoneAsksToMergeThenSignsOut() throws Exception {
        signInByPlatform("wx-open-78");
        Activity account = launch(UserInfoActivity.class);
        account.findViewById(R.id.rl_phone).performClick();
        Intent bindIntent = next();
        Activity bind = launch(bindIntent);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900000002");
        bind.findViewById(R.id.ll_agree).performClick();
        bind.findViewById(R.id.tv_get_code).performClick();
        // Asking for a code for a number that belongs to another account first shows a
        // confirmation dialog. waitFor polls until that dialog exists and shows the merge text.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该账号已绑定其他用户，确认合并吗？")));
        dialogYes();
        Intent codeIntent = nextStarted();
        Activity verify = enterCode(codeIntent, "13900000002");
        // After the merge is confirmed, the code screen ends with result code 999 and the local
        // user is signed out.
        assertEquals(999, shadowOf(verify).getResultCode());
        assertFalse(UserManager.getInstance().isLoginS());
        deliverResult(verify, bind, codeIntent);
        deliverResult(bind, account, bindIntent);
        // The account screen finishes once that result reaches it through the bind screen. Signing
        // in again with the same platform id then returns the number's account id.
        assertTrue(account.isFinishing());
        // the platform account now signs in to the number's account
        assertEquals("4002", signInByPlatform("wx-open-78").getUserId());
    }

    @Test
    public void logOffAccount() throws Exception {
        loginAs("13800138012");
        Activity settings = launch(MineSettingActivity.class);
        // rl_account_save opens the account screen, and rl_log_off there opens the log-off screen.
        settings.findViewById(R.id.rl_account_save).performClick();
        Activity account = launch(next());
        account.findViewById(R.id.rl_log_off).performClick();
        Intent offIntent = next();
        Activity off = launch(offIntent);
        // Agreement is tapped before confirm. The dialog's yes then runs the log-off, which
        // finishes the screen only after the backend answers, hence waitFor.
        off.findViewById(R.id.tv_agree).performClick();
        off.findViewById(R.id.tv_confirm).performClick();
        dialogYes();
        assertTrue(waitFor(off::isFinishing));
        // Handing the log-off result to the account screen closes it, and by then the user is
        // signed out.
        deliverResult(off, account, offIntent);
        assertFalse(UserManager.getInstance().isLoginS());
        assertTrue(account.isFinishing());
    }

    @Test
    public void logOutFromSettings() throws Exception {
        loginAs(MOBILE);
        mineTab().findViewById(R.id.rl_set).performClick();
        Activity settings = launch(next());
        // The settings screen shows the signed-in user's nickname.
        assertTrue(text(settings).contains(UserManager.getInstance().getUser().getNickName()));
        settings.findViewById(R.id.tv_log_out).performClick();
        // Log-out takes effect on the dialog's yes without any waitFor: after idle the user is
        // cleared and settings is finishing.
        dialogYes();
        assertFalse(UserManager.getInstance().isLoginS());
        assertTrue(settings.isFinishing());
        // the Mine tab offers the login again
        View guest = mineTab();
        // mineTab builds a new tab, so it reads the cleared login. The message argument prints the
        // tab's texts if the assertion fails.
        assertTrue(text(guest), text(guest).contains("点击登录"));
    }

    // ---- profile ---------------------------------------------------------------------------

    @Test
    public void profileViewAndEditNicknameIntro() throws Exception {
        loginAs(MOBILE);
        // iv_to_homepage opens the user's own social page. On one's own page, tv_focus opens
        // profile editing instead of following.
        mineTab().findViewById(R.id.iv_to_homepage).performClick();
        Intent own = next();
        Activity social = launch(own);
        assertTrue(waitFor(() -> text(social).contains(UserManager.getInstance().getUser().getNickName())));
        social.findViewById(R.id.tv_focus).performClick();
        Intent editIntent = next();
        assertEquals(EditUserInfoActivity.class.getName(), editIntent.getComponent().getClassName());
        Activity edit = launch(editIntent);

        // Each edit screen returns its value as a result, and handing that result back is what
        // updates the edit screen's texts.
        edit.findViewById(R.id.rl_user_name).performClick();
        Intent nameIntent = next();
        Activity name = launch(nameIntent);
        ((EditText) name.findViewById(R.id.et_content)).setText("江畔读书人");
        name.findViewById(R.id.tv_save).performClick();
        assertTrue(waitFor(name::isFinishing));
        deliverResult(name, edit, nameIntent);

        edit.findViewById(R.id.rl_sign).performClick();
        Intent signIntent = next();
        Activity sign = launch(signIntent);
        ((EditText) sign.findViewById(R.id.et_content)).setText("周末去城市书房");
        sign.findViewById(R.id.tv_save).performClick();
        assertTrue(waitFor(sign::isFinishing));
        deliverResult(sign, edit, signIntent);
        assertTrue(text(edit), text(edit).contains("江畔读书人") && text(edit).contains("周末去城市书房"));

        // Relaunching the same own-page intent loads from the backend again, where the new
        // nickname and the intro, shown with its label prefix, must now appear.
        Activity again = launch(own);
        assertTrue(waitFor(() -> text(again).contains("江畔读书人") && text(again).contains("简介：周末去城市书房")));
    }

    @Test
    public void nicknameRulesRefuseBeforeSending() throws Exception {
        loginAs("13800138014");
        // The current nickname, which the edit field starts with and which the second case reuses.
        String name = UserManager.getInstance().getUser().getNickName();
        Activity edit = launch(EditUserNickNameActivity.class);
        EditText field = edit.findViewById(R.id.et_content);
        assertEquals(name, field.getText().toString());
        // a CJK character weighs two: nine of them pass the 16 limit; then unchanged; then forbidden characters
        String[][] cases = {{"九个字的城市书房读者", "昵称长度超出限制"}, {name, "昵称未修改"},
                {"书房/读者", "当前输入昵称含有非法字符 /"}, {"书房 读者", "当前输入昵称不能含有空格"}};
        // Each case sets the field, taps save and checks the toast, with the case text as the
        // assertion message. The cases are ten CJK characters, the unchanged name, a slash and a
        // space.
        for (String[] c : cases) {
            field.setText(c[0]);
            edit.findViewById(R.id.tv_save).performClick();
            idle();
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        // No case closes the screen, and the backend still holds the old nickname, so none of them
        // was sent.
        assertFalse(edit.isFinishing());
        String me = UserManager.getInstance().getUser().getUserId();
        assertEquals(name, RemoteTokenRepository.getInstance().getUserDetail(me).blockingGet().getData().getNickName());
    }

    @Test
    public void editAvatarThroughPickerCropAndUpload() throws Exception {
        loginAs(MOBILE);
        // storage and photos were allowed on an earlier visit
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES);
        // The avatar row opens a choice dialog, and dia_pic_choice_pic starts the picture selector
        // activity, which the test launches itself.
        Activity edit = launch(EditUserInfoActivity.class);
        edit.findViewById(R.id.rl_avatar).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_pic_choice_pic).performClick();
        Intent pick = next();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), pick.getComponent().getClassName());
        androidx.fragment.app.FragmentActivity picker = launch(pick);
        // The gallery fragment is looked up by its TAG once the selector activity has been
        // created.
        PictureSelectorFragment gallery = (PictureSelectorFragment) picker.getSupportFragmentManager().findFragmentByTag(PictureSelectorFragment.TAG);
        assertNotNull(gallery);
        // the user picks a photo of the gallery and confirms
        File photo = new File(app().getCacheDir(), "photo.png");
        // A 320 by 240 image, wider than tall, so a square upload shows that a crop took place.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(320, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "png", photo);
        // The generated file is selected directly, and the assertion expects confirmSelect to
        // return 0 before complete is tapped.
        assertEquals(0, gallery.confirmSelect(LocalMedia.generateLocalMedia(picker, photo.getAbsolutePath()), false));
        picker.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        // Crop and upload finish asynchronously, and the success toast marks their end.
        assertTrue(waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast())));
        String avatar = UserManager.getInstance().getUser().getAvatar();
        // The avatar URL points under the backend's /files/ path, so it can be read back over HTTP
        // below.
        assertTrue(avatar, avatar.startsWith(backend.Backend.baseUrl() + "/files/"));
        // what the backend got is the square crop of the photo
        java.awt.image.BufferedImage uploaded = javax.imageio.ImageIO.read(new java.net.URL(avatar));
        // Width equal to height shows that the uploaded image is the square crop.
        assertEquals(uploaded.getWidth(), uploaded.getHeight());
    }

    @Test
    public void followsAndFans() throws Exception {
        loginAs(MOBILE);
        // My id and nickname are kept before switching to the other user.
        String me = UserManager.getInstance().getUser().getUserId();
        String myName = UserManager.getInstance().getUser().getNickName();
        // another user visits my page and follows me
        loginAs("13900000003");
        // Signed in as the other number, that user opens my page by my user id.
        Activity page = launch(userPage(me));
        TextView focus = page.findViewById(R.id.tv_focus);
        // Waits until my profile has loaded and the button shows the not-yet-followed label.
        assertTrue(waitFor(() -> text(page).contains(myName) && "关注".equals(focus.getText().toString())));
        focus.performClick();
        // The label changes only after the backend accepts the follow.
        assertTrue(waitFor(() -> "已关注".equals(focus.getText().toString())));
        // and finds me among the users they follow
        Activity mine = launch(MySubActivity.class);
        // In the followed list, the users tab shows me.
        clickText(mine, "用户");
        assertTrue(waitFor(() -> text(mine).contains(myName)));

        // I see the new fan from my own page and follow back
        loginAs(MOBILE);
        // Back as myself, the fans container on my own page opens the fans list.
        Activity own = launch(userPage(me));
        assertTrue(waitFor(() -> text(own).contains(myName)));
        own.findViewById(R.id.ll_fans_container).performClick();
        Activity fans = launch(next());
        assertTrue(waitFor(() -> text(fans).contains("爱拍照的米粒")));
        View row = rowWith(fans.findViewById(R.id.rcl_list), "爱拍照的米粒");
        TextView back = row.findViewById(R.id.tv_subscribe);
        assertEquals("关注", back.getText().toString());
        back.performClick();
        assertTrue(waitFor(() -> "互相关注".equals(back.getText().toString())));
    }

    // ---- messages --------------------------------------------------------------------------

    @Test
    public void messagesRepliesLikesFansSystem() throws Exception {
        loginAs(MOBILE);
        String me = UserManager.getInstance().getUser().getUserId();
        // My comment is posted through the repository, not through screens. Its id is taken from
        // the first of my comments as the backend lists them.
        CommentRequest post = new CommentRequest("", "", "1003", 1, "周末一起去看看");
        post.setUserId(me);
        RemoteTokenRepository.getInstance().sendComment(post).blockingGet();
        String commentId = RemoteTokenRepository.getInstance().getUserComments(me, 0, 10).blockingGet().getData().get(0).getId();
        // another user replies to my comment, likes it and follows me, with the app's requests
        loginAs("13900000001");
        CommentRequest reply = new CommentRequest(commentId, commentId, "1003", 1, "算我一个");
        reply.setUserId(UserManager.getInstance().getUser().getUserId());
        RemoteTokenRepository.getInstance().sendComment(reply).blockingGet();
        RemoteTokenRepository.getInstance().doLikeComment(commentId, new CommentRequest(1, commentId, "1003")).blockingGet();
        RemoteTokenRepository.getInstance().follow(me).blockingGet();

        // Back as myself, the Mine tab's message icon opens the message center.
        loginAs(MOBILE);
        mineTab().findViewById(R.id.iv_message).performClick();
        Intent centerIntent = next();
        assertEquals(MessageCenterActivity.class.getName(), centerIntent.getComponent().getClassName());
        Activity center = launch(centerIntent);
        ViewPager2 tabs = center.findViewById(R.id.vp_vc);
        // The first tab shows the reply and the replier's nickname. Later tabs are reached by
        // tapping their labels.
        assertTrue(waitFor(() -> page(tabs).contains("算我一个") && page(tabs).contains("晨跑的阿远")));
        clickText(center, "获赞");
        assertTrue(waitFor(() -> page(tabs).contains("[我的回复]周末一起去看看") && page(tabs).contains("晨跑的阿远")));
        clickText(center, "新粉丝");
        assertTrue(page(tabs), waitFor(() -> page(tabs).contains("晨跑的阿远") && page(tabs).contains("+ 关注")));
        clickText(center, "系统消息");
        assertTrue(waitFor(() -> page(tabs).contains("冬日文化周活动已开始，快去看看吧。")));
        // The pager's internal RecyclerView holds one holder per page, and position 3 is the
        // system tab, whose rcl_paike list holds the message row.
        View systemPage = ((RecyclerView) tabs.getChildAt(0)).findViewHolderForAdapterPosition(3).itemView;
        rowWith(systemPage.findViewById(R.id.rcl_paike), "冬日文化周活动已开始，快去看看吧。").performClick();
        // Tapping that row opens the message detail with the same text.
        Intent info = next();
        assertEquals(MessageInfoActivity.class.getName(), info.getComponent().getClassName());
        Activity detail = launch(info);
        assertTrue(text(detail).contains("冬日文化周活动已开始，快去看看吧。"));
    }

    // ---- points store ----------------------------------------------------------------------

    @Test
    public void pointsStoreExchangeWithAddressAndRecord() throws Exception {
        // A number no other test uses. Opening Mine signs in for the day, so a new account shows
        // 50 + 5 = 55.
        loginAs("13800138013");
        // the Mine tab's points entry; the tab signs in for the day: a new user's 50 points and 5 for the sign-in
        View mine = mineTab();
        TextView score = mine.findViewById(R.id.tv_score_num);
        assertTrue(waitFor(() -> "55".equals(score.getText().toString())));
        mine.findViewById(R.id.ll_score).performClick();
        Intent storeIntent = next();
        assertEquals(IntegralStoreActivity.class.getName(), storeIntent.getComponent().getClassName());
        Activity store = launch(storeIntent);
        TextView points = store.findViewById(R.id.tv_user_integral);
        assertTrue(waitFor(() -> "55".equals(points.getText().toString())));
        // the goods are on the mall page the store's web view loads
        String mall = shadowOf(webView(store.getWindow().getDecorView())).getLastLoadedUrl();
        String html = new String(new java.net.URL(mall).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(html, html.contains("城市书房帆布袋 · 30 积分") && html.contains("熊猫保温杯"));
        // a tap on one calls the app's JS bridge
        callBridge(store, "{\"method\":\"detailJson\",\"data\":{\"url\":\"share/goods/9301\",\"json\":\"9301.json\",\"ptype\":\"0\"}}");
        Intent detailIntent = next();
        assertEquals(CommodityDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        Activity detail = launch(detailIntent);
        TextView buy = detail.findViewById(R.id.tv_buy);
        // The buy button shows its exchange label once the goods detail has loaded.
        assertTrue(waitFor(() -> "立即兑换".equals(buy.getText().toString())));
        buy.performClick();
        idle();
        Dialog order = ShadowDialog.getLatestDialog();
        // The order dialog shows the chosen goods.
        assertTrue(text(order.getWindow().getDecorView()).contains("城市书房帆布袋"));
        // no address yet: the exchange is refused on the spot
        order.findViewById(R.id.commodity_buy_redeem).performClick();
        // Checked without idle, so the refusal toast is shown synchronously on the tap.
        assertEquals("请填写收货地址!", ShadowToast.getTextOfLatestToast());

        // add an address
        order.findViewById(R.id.ll_address).performClick();
        Intent addIntent = next();
        Activity add = launch(addIntent);
        ((EditText) add.findViewById(R.id.edt_address_add_user)).setText("林小满");
        ((EditText) add.findViewById(R.id.edt_address_add_phone)).setText("13800138013");
        ((EditText) add.findViewById(R.id.edt_address_add_info)).setText("江畔区书房路1号");
        add.findViewById(R.id.bt_addr_add).performClick();
        // Delivering the add screen's result to the detail activity updates the address label in
        // the still-open dialog.
        deliverResult(add, detail, addIntent);
        assertEquals("地址已填写", ((TextView) order.findViewById(R.id.commodity_buy_addre)).getText().toString());
        // edit it: the screen opens with the address filled in
        order.findViewById(R.id.ll_address).performClick();
        Intent editIntent = next();
        Activity edit = launch(editIntent);
        EditText street = edit.findViewById(R.id.edt_address_add_info);
        // The edit screen opens already filled with the saved street.
        assertEquals("江畔区书房路1号", street.getText().toString());
        street.setText("江畔区书房路8号");
        edit.findViewById(R.id.bt_addr_add).performClick();
        deliverResult(edit, detail, editIntent);

        order.findViewById(R.id.commodity_buy_redeem).performClick();
        assertTrue(waitFor(detail::isFinishing));
        // 55 - 30 leaves 25 points. The detail screen finishes and opens the success screen.
        assertEquals("兑换成功,剩余积分:25", ShadowToast.getTextOfLatestToast());
        Intent done = next();
        assertEquals(CommodityExchangeSuccessActivity.class.getName(), done.getComponent().getClassName());
        Activity success = launch(done);
        assertTrue(text(success).contains("兑换成功"));
        success.findViewById(R.id.to_check_convert_record).performClick();
        Activity records = launch(next());
        assertTrue(waitFor(() -> text(records).contains("城市书房帆布袋")));
        // a further page of records is appended below the first
        ConvertRecordAdapter recordAdapter = (ConvertRecordAdapter) ((RecyclerView) records.findViewById(R.id.rcl)).getAdapter();
        // Counts items reported as range insertions. A full refresh would not call
        // onItemRangeInserted, so a count of 1 shows that the new page was appended.
        int[] inserted = {0};
        recordAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });
        // One record page, built from JSON the way the app parses it.
        recordAdapter.addDatas(java.util.Collections.singletonList(GsonUtil.parseString2Obj(
                "{\"commName\":\"熊猫保温杯\",\"count\":1,\"time\":\"2024-05-01 10:00:00\",\"integral\":\"80\"}", ConvertRecordBean.class)));
        idle();
        assertEquals(1, inserted[0]);
        // The first record and the appended one are both shown.
        assertTrue(text(records), text(records).contains("城市书房帆布袋") && text(records).contains("熊猫保温杯"));
    }

    @Test
    public void addressFormRulesKeepTheScreenOpen() throws Exception {
        loginAs(MOBILE);
        Activity add = launch(AddressAddActivity.class);
        EditText user = add.findViewById(R.id.edt_address_add_user);
        EditText phone = add.findViewById(R.id.edt_address_add_phone);
        EditText street = add.findViewById(R.id.edt_address_add_info);
        // Each case makes one field bad: empty name, empty phone, a ten-digit phone, or empty
        // street. The toast names the failing rule, and the screen stays open.
        String[][] cases = {{"", "13800138000", "书房路1号", "收货人姓名不能为空"}, {"林小满", "", "书房路1号", "联系电话不能为空"},
                {"林小满", "1380013800", "书房路1号", "请输入11位有效的手机号"}, {"林小满", "13800138000", "", "详细地址不能为空"}};
        for (String[] c : cases) {
            user.setText(c[0]);
            phone.setText(c[1]);
            street.setText(c[2]);
            add.findViewById(R.id.bt_addr_add).performClick();
            idle();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(add.isFinishing());
    }

    @Test
    public void exchangeBeyondThePointsFailsAndKeepsPointsAndStock() throws Exception {
        loginAs("13800138015");
        // Opened directly with ex_url and ex_json extras, as the bridge passes them. Because Mine
        // is never shown there is no day's sign-in, so the account holds 50 points.
        Activity detail = launch(new Intent(app(), CommodityDetailActivity.class).putExtra("ex_url", "share/goods/9303").putExtra("ex_json", "9303.json"));
        TextView buy = detail.findViewById(R.id.tv_buy);
        assertTrue(waitFor(() -> "立即兑换".equals(buy.getText().toString())));
        buy.performClick();
        idle();
        Dialog order = ShadowDialog.getLatestDialog();
        order.findViewById(R.id.ll_address).performClick();
        Intent addIntent = next();
        Activity add = launch(addIntent);
        ((EditText) add.findViewById(R.id.edt_address_add_user)).setText("林小满");
        ((EditText) add.findViewById(R.id.edt_address_add_phone)).setText("13800138015");
        ((EditText) add.findViewById(R.id.edt_address_add_info)).setText("江畔区书房路1号");
        add.findViewById(R.id.bt_addr_add).performClick();
        deliverResult(add, detail, addIntent);
        order.findViewById(R.id.commodity_buy_redeem).performClick();
        // The detail screen still finishes and opens the same result screen, which shows the
        // failure and hides the records link.
        assertTrue(waitFor(detail::isFinishing));
        Intent result = next();
        assertEquals(CommodityExchangeSuccessActivity.class.getName(), result.getComponent().getClassName());
        Activity failed = launch(result);
        assertTrue(text(failed).contains("兑换失败"));
        assertEquals(View.GONE, failed.findViewById(R.id.to_check_convert_record).getVisibility());
        // After the refused exchange the backend still reports 50 points and a stock of 2.
        assertEquals(50, RemoteTokenRepository.getInstance().getUserSocial().blockingGet().getData().getIntegral());
        assertEquals(2, RemoteTokenRepository.getInstance().getStock("9303").blockingGet().getData().getStock());
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** Signs in as the app does after a platform's authorization (a new platform account has no phone). */
    static FUsers signInByPlatform(String openId) {
        // Uses account type WECHAT with the given open id. The same id signs in to the same
        // backend account again, which the merge test relies on.
        LoginRequest request = new LoginRequest();
        request.setAccountType("WECHAT");
        request.setOpenId(openId);
        request.setOpenAccessToken("wx-token");
        // thirdLogin blocks on the test thread, and the returned user is then stored the way the
        // app stores it.
        FUsers user = RemoteTokenRepository.getInstance().thirdLogin(request).blockingGet().getData();
        UserManager.getInstance().setUser(app(), user);
        return user;
    }

    /** On the bind screen: types the number, agrees and asks for the code; returns the code screen's intent. */
    static Intent askCode(Activity bind, String mobile) throws InterruptedException {
        ((EditText) bind.findViewById(R.id.et_phone)).setText(mobile);
        // The agreement must be ticked before the get-code button is tapped.
        bind.findViewById(R.id.ll_agree).performClick();
        bind.findViewById(R.id.tv_get_code).performClick();
        // The code screen starts only after the backend answers, so nextStarted waits for it.
        Intent codeIntent = nextStarted();
        assertEquals(VerificationCodeActivity.class.getName(), codeIntent.getComponent().getClassName());
        return codeIntent;
    }

    /** Opens the code screen and types the code the backend sent; waits until the screen closes. */
    static Activity enterCode(Intent codeIntent, String mobile) throws Exception {
        Activity verify = launch(codeIntent);
        ((EditText) ((ViewGroup) verify.findViewById(R.id.et_code)).getChildAt(1)).setText(backend.Backend.sentCode(mobile));
        // The code goes into child 1 of the et_code group and is taken from what the backend
        // recorded as sent to that number. The screen closes after a successful check.
        assertTrue(waitFor(verify::isFinishing));
        return verify;
    }

    /** Logs in with the SMS code through the app's screens, as Jobs.login does, for any number and whoever is signed in. */
    static void loginAs(String mobile) throws Exception {
        // Works from any state: whoever is signed in is replaced by this number's account.
        Activity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        login.findViewById(R.id.ll_agree).performClick();
        login.findViewById(R.id.tv_get_code).performClick();
        Intent code = nextStarted();
        Activity verify = launch(code);
        ((EditText) ((ViewGroup) verify.findViewById(R.id.et_code)).getChildAt(1)).setText(backend.Backend.sentCode(mobile));
        // the code screen closes (and says so) a moment after the login has been stored
        assertTrue(waitFor(verify::isFinishing));
        // The stored user's phone must equal the number that was logged in with.
        assertEquals(mobile, UserManager.getInstance().getUser().getPhoneNumber());
    }

    /** The Mine tab (MainActivity's fifth), shown and resumed; returns its view. */
    static View mineTab() throws Exception {
        // A bare FragmentActivity hosts a new MineFragment in android.R.id.content, and commitNow
        // attaches it synchronously. idle then lets posted loads run, so each call builds a fresh
        // tab that reads the current user.
        androidx.fragment.app.FragmentActivity host = launch(androidx.fragment.app.FragmentActivity.class);
        MineFragment tab = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
        return tab.getView();
    }

    static Intent userPage(String userId) {
        NewUserBean user = new NewUserBean();
        user.setUserId(userId);
        // UserSocialActivity takes the user under the extra "user", and only the id is set.
        return new Intent(app(), UserSocialActivity.class).putExtra("user", user);
    }

    /** The texts of the page a ViewPager2 shows. */
    static String page(ViewPager2 pager) {
        // ViewPager2's child 0 is its internal RecyclerView. The current page's holder can be null
        // before layout, which gives the empty string.
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
        return holder == null ? "" : text(holder.itemView);
    }

    /** Taps the visible text view that shows exactly this text. */
    static void clickText(Activity activity, String label) {
        // The search starts at the decor view, so any visible text in the window can match.
        TextView view = find(activity.getWindow().getDecorView(), label);
        assertNotNull("no " + label, view);
        view.performClick();
        idle();
    }

    private static TextView find(View view, String label) {
        // Invisible subtrees are skipped whole, so labels on hidden pages do not match.
        // contentEquals compares the CharSequence exactly, not by substring.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that shows this text. */
    static View rowWith(RecyclerView list, String label) {
        // Only attached children, the rows that have been laid out, are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(label)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + label);
    }

    /** Calls the web page's "bridge" interface of the screen's web view, as the page's script does. */
    static void callBridge(Activity activity, String json) throws Exception {
        android.webkit.WebView web = webView(activity.getWindow().getDecorView());
        assertNotNull("no web view", web);
        // The object registered under "bridge" on the WebView shadow. callRouter is found by
        // reflection on its class, and setAccessible lets it be invoked even if that class is not
        // public. The second argument is empty.
        Object bridge = shadowOf(web).getJavascriptInterface("bridge");
        assertNotNull("no bridge", bridge);
        java.lang.reflect.Method call = bridge.getClass().getMethod("callRouter", String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, json, "");
        idle();
    }

    private static android.webkit.WebView webView(View view) {
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types the text one key at a time, so the screen's watchers see each step. */
    static void type(EditText field, String text) {
        // Appending one character at a time fires the field's TextWatchers once per key.
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    /** The activity the app starts next, waiting for the answer that makes it start one. */
    static Intent nextStarted() throws InterruptedException {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the lambda keeps it when
        // found. waitFor's result is ignored, and the assert reports a timeout.
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertNotNull("no activity started", next[0]);
        return next[0];
    }

    /** Hands the finished child's result to the activity that started it, as the system does. */
    static void deliverResult(Activity child, Activity parent, Intent started) {
        // receiveResult calls the parent's onActivityResult for the given intent with the child's
        // result code and data.
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Taps "yes" on the AskDialog the screen opened last. */
    static void dialogYes() {
        // Idles first so that a dialog posted by the last tap is showing, then idles again after
        // yes so its effects run.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(R.id.tv_yes).performClick();
        idle();
    }
}
