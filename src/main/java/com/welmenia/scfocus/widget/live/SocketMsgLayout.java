/*
 * Shows short-lived notice rows for socket pushes at the bottom-left of the layout. There are
 * three kinds: a message row with nickname, optional rank badge and content, an @-mention row, and
 * a like row. Each add method inflates its row, adds it with bottom-left rules, runs the shared
 * float-up animation and removes the row when the animation ends. Tapping an @ or like row passes
 * the comment id to the OnMsgClick given to setOnMsgClick, so that listener must be set before
 * those rows are tapped.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.PushCommentSocketModel;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;

public class SocketMsgLayout extends RelativeLayout {
    private Interpolator slow;
    private Interpolator fast;
    private Interpolator normal;
    private Context context;
    public SocketMsgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context= context;
        initView();
    }
    private OnMsgClick mOnMsgClick;
    public void setOnMsgClick(OnMsgClick mOnMsgClick) {
        this.mOnMsgClick = mOnMsgClick;
    }
    public void addMsgView(Activity activity, PushCommentSocketModel model){
        final View view= createComeInView(activity,model);
        // The empty listener still makes the row clickable, so it takes taps itself, but a tap
        // triggers nothing.
        view.setOnClickListener(v -> {
        });
        LayoutParams lpView = new LayoutParams( LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
        lpView.addRule(ALIGN_PARENT_LEFT);//沿着父容器向左对齐
        lpView.addRule(ALIGN_PARENT_BOTTOM);//沿着父容器底端对齐
        // Each call adds a new child at the same bottom-left anchor, so rows that overlap in time
        // are kept apart only by how far each has moved.
        addView(view,lpView);
        AnimatorSet set= getAnimatorSet(view);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removing the row at the end keeps finished notices from piling up as children.
                removeView(view);
            }
        });
    }
    private void initView() {
        slow=new DecelerateInterpolator();
        fast=new AccelerateInterpolator();
        normal=new LinearInterpolator();
    }
    private View createComeInView(Activity activity, PushCommentSocketModel model){
        View view = activity.getLayoutInflater().inflate(R.layout.layout_live_full_msg_come_in, null);
        TextView textView=(TextView) view.findViewById(R.id.iv_msg_name);
        textView.setText(model.getData().getUser().getNickName());
        ImageView iv_msg_rank = view.findViewById(R.id.iv_msg_rank);
        // The badge shows only when a grade exists and its title is not 新手. Otherwise it is GONE,
        // so the row keeps no space for it.
        if (model.getData().getUser().getGradeVo()!=null&&!model.getData().getUser().getGradeVo().getTitle().equals("新手")){
            iv_msg_rank.setVisibility(VISIBLE);
            iv_msg_rank.setImageResource(ImageUtil.getRankDrawable(model.getData().getUser().getGradeVo()));
        }else {
            iv_msg_rank.setVisibility(GONE);
        }
        TextView iv_msg_content=(TextView) view.findViewById(R.id.iv_msg_content);
        iv_msg_content.setText(model.getData().getContent());
        return view;
    }
    public interface OnMsgClick {
        void onAtClick(String id);
    }
    public void addAtView(Activity activity, PushCommentSocketModel model){
        final View view= createAtView(activity,model);
        view.setOnClickListener(v -> {
            // The comment id is passed, not the user id.
            mOnMsgClick.onAtClick(model.getData().getCommentId());
        });
        LayoutParams lpView = new LayoutParams( LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
        lpView.addRule(ALIGN_PARENT_LEFT);//沿着父容器向左对齐
        lpView.addRule(ALIGN_PARENT_BOTTOM);//沿着父容器底端对齐
        addView(view,lpView);
        AnimatorSet set= getAnimatorSet(view);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeView(view);
            }
        });
    }
    public void addLikeView(Activity activity, PushCommentSocketModel model){
        final View view= createLikeView(activity,model);
        view.setOnClickListener(v -> {
            // Like rows reuse onAtClick, so the receiver can't tell a like tap from an @ tap by
            // the callback alone.
            mOnMsgClick.onAtClick(model.getData().getCommentId());
        });
        LayoutParams lpView = new LayoutParams( LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
        lpView.addRule(ALIGN_PARENT_LEFT);//沿着父容器向左对齐
        lpView.addRule(ALIGN_PARENT_BOTTOM);//沿着父容器底端对齐
        addView(view,lpView);
        AnimatorSet set= getAnimatorSet(view);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeView(view);
            }
        });
    }
    //艾特了你
    private View createAtView(Activity activity,PushCommentSocketModel model){
        View view = activity.getLayoutInflater().inflate(R.layout.layout_live_full_msg_at, null);
        TextView textView=(TextView) view.findViewById(R.id.iv_msg_name);
        textView.setText(model.getData().getUser().getNickName());
        TextView iv_msg_content=(TextView) view.findViewById(R.id.iv_msg_content);
        iv_msg_content.setText("@了你，点击查看");
        return view;
    }
    // 赞了你
    private View createLikeView(Activity activity,PushCommentSocketModel model){
        // This reuses the @ row layout, and only the content text differs.
        View view = activity.getLayoutInflater().inflate(R.layout.layout_live_full_msg_at, null);
        TextView textView=(TextView) view.findViewById(R.id.iv_msg_name);
        textView.setText(model.getData().getUser().getNickName());
        TextView iv_msg_content=(TextView) view.findViewById(R.id.iv_msg_content);
        iv_msg_content.setText("赞了你，点击查看");
        return view;
    }
    private AnimatorSet getAnimatorSet(View view) {
        ObjectAnimator enter_1 = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1f);
        // On entry the row rises from 0 by the getTrueDp(context, 100) offset while fading in from
        // 0.3 to full alpha.
        ObjectAnimator enter_2=ObjectAnimator.ofFloat(view, "translationY",0, -ScreenUtils.getTrueDp(context,100));  // Y轴
        AnimatorSet set_enter=new AnimatorSet();
        set_enter.playTogether(enter_1,enter_2);
        set_enter.setDuration(500);
        set_enter.setInterpolator(slow);


        // The row keeps drifting upward from the 100 to the 140 offset over 2000 ms, so it never
        // stands still between entry and exit.
        ObjectAnimator center=ObjectAnimator.ofFloat(view, "translationY",-ScreenUtils.getTrueDp(context,100),  -ScreenUtils.getTrueDp(context,140));  // Y轴
        center.setDuration(2000);
        center.setInterpolator(normal);

        ObjectAnimator exit_1 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.3f);
        // The exit starts at the 140 offset where center stopped, so there is no jump, and rises
        // to 240 while fading back to 0.3.
        ObjectAnimator exit_2=ObjectAnimator.ofFloat(view, "translationY",-ScreenUtils.getTrueDp(context,140),  -ScreenUtils.getTrueDp(context,240));  // Y轴
        AnimatorSet set_exit=new AnimatorSet();
        set_exit.playTogether(exit_1,exit_2);
        set_exit.setDuration(500);
        set_exit.setInterpolator(fast);

        AnimatorSet set_action=new AnimatorSet();
        // The stages run back to back for 500 + 2000 + 500 = 3000 ms, after which the add method's
        // listener removes the row.
        set_action.playSequentially(set_enter,center,set_exit);
        set_action.setTarget(view);
        return set_action;
    }
}
