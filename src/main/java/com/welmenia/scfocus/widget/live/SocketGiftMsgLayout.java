/*
 * Shows one gift notice per socket push, reading "@nickname 赠送了 giftname", at the bottom-left of
 * the layout. addMsgView builds the row, adds it with bottom-left rules and plays a three-stage
 * animation. The row slides in from the right while fading in, holds, then slides out past the
 * left edge while fading, and it is removed when the animation ends. The gift name is looked up by
 * id in one of two gift lists, chosen by the isCc flag that each call stores before the row is
 * built.
 */
package com.welmenia.scfocus.widget.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.GiftLocalModel;
import com.welmenia.scfocus.beans.PushCommentSocketModel;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.StringUtils;

import java.util.List;

public class SocketGiftMsgLayout extends RelativeLayout {
    private Interpolator slow;
    private Interpolator fast;
    private Interpolator normal;
    private Context context;


    public SocketGiftMsgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private boolean isCc;

    public void addMsgView(Activity activity, PushCommentSocketModel model, boolean isCc) {
        // The flag is stored in a field because createComeInView reads it to pick the gift list,
        // so it must be set before that call.
        this.isCc = isCc;
        final View view = createComeInView(activity, model);
        view.setOnClickListener(v -> {
        });
        LayoutParams lpView = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpView.addRule(ALIGN_PARENT_LEFT);//沿着父容器向左对齐
        lpView.addRule(ALIGN_PARENT_BOTTOM);//沿着父容器底端对齐
        addView(view, lpView);
        AnimatorSet set = getAnimatorSet(view);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removing the row once the animation ends keeps finished notices from piling up
                // as children.
                removeView(view);
            }
        });
    }

    private void initView() {
        slow = new DecelerateInterpolator();
        fast = new AccelerateInterpolator();
        normal = new LinearInterpolator();
    }


    private View createComeInView(Activity activity, PushCommentSocketModel model) {
        View view = activity.getLayoutInflater().inflate(R.layout.layout_live_full_msg_gift, null);
        List<GiftLocalModel> gifts;
        // name stays empty when no gift id matches or the lookup throws, and the text then ends
        // right after 赠送了.
        String name = "";
        try {
            if (isCc) {
                gifts = StringUtils.getCcGifts();
            } else {
                gifts = StringUtils.getGifts();
            }
            for (int i = 0; i < gifts.size(); i++) {
                // The first entry whose id equals the pushed gift id wins.
                if (gifts.get(i).getGiftId() == model.getData().getGiftId()) {
                    name = gifts.get(i).getGiftName();
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        TextView textView = (TextView) view.findViewById(R.id.iv_msg_content);
        textView.setText("@" + model.getData().getUser().getNickName() + " 赠送了 " + name);
        return view;
    }

    private AnimatorSet getAnimatorSet(View view) {
        ObjectAnimator enter_1 = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1f);
        // The row starts one screen width right of its resting place, so it enters from off
        // screen.
        ObjectAnimator enter_2 = ObjectAnimator.ofFloat(view, "translationX", ScreenUtils.getScreenWidth(context), 0);
        AnimatorSet set_enter = new AnimatorSet();
        set_enter.playTogether(enter_1, enter_2);
        set_enter.setDuration(500);
        // Decelerating on entry and accelerating on exit makes the row slow into place and speed
        // away.
        set_enter.setInterpolator(slow);


        // translationX stays at 0 for 1500 ms, which only inserts a pause between entering and
        // leaving.
        ObjectAnimator center = ObjectAnimator.ofFloat(view, "translationX", 0, 0);
        center.setDuration(1500);
        center.setInterpolator(normal);

        ObjectAnimator exit_1 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.3f);
        ObjectAnimator exit_2 = ObjectAnimator.ofFloat(view, "translationX", 0, -ScreenUtils.getScreenWidth(context));
        AnimatorSet set_exit = new AnimatorSet();
        set_exit.playTogether(exit_1, exit_2);
        set_exit.setDuration(500);
        set_exit.setInterpolator(fast);

        AnimatorSet set_action = new AnimatorSet();
        // The total run is 500 + 1500 + 500 = 2500 ms before onAnimationEnd removes the view.
        set_action.playSequentially(set_enter, center, set_exit);
        set_action.setTarget(view);
        return set_action;
    }
}
