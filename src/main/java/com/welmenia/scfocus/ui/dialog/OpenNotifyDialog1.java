/*
 * Bottom dialog prompting the user to enable notifications. Tapping the outer view or cancel only
 * closes it. OK initialises and resumes JPush, stores true under push_key, opens the notification
 * settings screen and then closes.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.databinding.DialogOpenNotify1Binding;
import com.welmenia.scfocus.ui.activity.MineSettingActivity;

public class OpenNotifyDialog1 extends BaseBottomDialog implements View.OnClickListener {

    DialogOpenNotify1Binding bind;

    public OpenNotifyDialog1(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bind.btnOk.setOnClickListener(this);
        bind.btnCancel.setOnClickListener(this);
        bind.view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
        if (v == bind.view) {
            dismiss();
        } else if (v == bind.btnCancel) {
            dismiss();
        } else if (v == bind.btnOk) {
            JPushInterface.init(mActivity.getApplicationContext());
            JPushInterface.resumePush(mActivity);
            // The flag is written only on OK, so cancelling leaves any stored value unchanged.
            SharedPreferencesUtil.setParam(mActivity, "push_key", true);
            MineSettingActivity.gotoNotificationSetting(mActivity);
            dismiss();
        }
    }

    @Override
    public View getLayoutRes() {
        // bind is assigned only here, so this inflation must have run before onCreate wires the
        // three click listeners to it.
        bind = DialogOpenNotify1Binding.inflate(getLayoutInflater());
        return bind.getRoot();
    }

}
