/*
 * Binds a list of follower records to rows showing the follower's avatar, nickname, feed, fan and
 * follow counts, rank icon, signature and anchor badge. The follow button's look is chosen from
 * the record's followStatus. If a UserFocusClickListener was set before binding, the button
 * reports the follower and status at the current layout position, and a row tap reports the
 * follower. Any exception during binding is only printed.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewUserBean;
import com.welmenia.scfocus.beans.SocialFollowUserBean;
import com.welmenia.scfocus.ui.adapter.holder.FollowUserHolder;
import com.welmenia.scfocus.ui.adapter.listener.UserFocusClickListener;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;

/**
 * Each data item is a SocialFollowUserBean, and the shown user is its follower, not the bean
 * itself.
 */
public class UserFansAdapter extends BaseAdapter<FollowUserHolder, SocialFollowUserBean> {
    private Context mContext;
    /**
     * Receives both follow-button taps and row taps. When it is null at bind time, neither handler
     * is attached.
     */
    private UserFocusClickListener mUserFocusClickListener;

    public UserFansAdapter(Context context) {
        mContext = context;
    }

    public void setVcItemClickListener(UserFocusClickListener listener) {
        mUserFocusClickListener = listener;
    }

    @Override
    public FollowUserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mainView = LayoutInflater.from(mContext).inflate(R.layout.item_user_follow, parent, false);
        return new FollowUserHolder(mainView);
    }

    @Override
    public void onBindViewHolder(FollowUserHolder holder, int position) {
        try {
            // A null follower throws here, and the catch then leaves the row with whatever an
            // earlier binding put in the holder.
            NewUserBean user = mData.get(position).getFollower();
            ImageUtil.setAvatorImage(mContext, user.getAvatar(), holder.mIvAvatar);
            holder.mTvTitle.setText(user.getNickName());
            holder.mTvDynamicNum.setText(String.valueOf(user.getFeedCount()));
            holder.mTvFansNum.setText(String.valueOf(user.getFansCount()));
            holder.mTvFollowNum.setText(String.valueOf(user.getFollowCount()));
            // ImageUtil.getMineRankDrawable maps the user's grade to a drawable resource id for
            // the rank icon.
            holder.ivRank.setImageResource(ImageUtil.getMineRankDrawable(user.getGradeVo()));
            // Only null hides the signature. An empty string keeps the view visible with no text.
            if (user.getSignature() != null) {
                holder.mTvProfile.setVisibility(View.VISIBLE);
                holder.mTvProfile.setText(user.getSignature());
            } else {
                holder.mTvProfile.setVisibility(View.GONE);
            }

            //设置关注
            if (mData.get(position).getFollowStatus() == 1) {
                holder.tvSubscribe.setCompoundDrawables(null,null,null,null);
                holder.tvSubscribe.setCompoundDrawablePadding(0);
                holder.tvSubscribe.setText(mContext.getString(R.string.subscribed));
                holder.tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
            } else if (mData.get(position).getFollowStatus() == 0) {
                Drawable image = ContextCompat.getDrawable(mContext, R.mipmap.ic_userinfo_subscribe);
                // setCompoundDrawables draws a drawable only within its own bounds, so the bounds
                // are set to the intrinsic size first, or the icon would not appear.
                image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
                holder.tvSubscribe.setCompoundDrawables(image, null, null, null);
                // ScreenUtils.getTrueDp turns 4 into the pixel padding between the icon and the
                // label.
                holder.tvSubscribe.setCompoundDrawablePadding(ScreenUtils.getTrueDp(mContext, 4));
                holder.tvSubscribe.setText(mContext.getString(R.string.subscribe));
                holder.tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue);
            } else {
                holder.tvSubscribe.setCompoundDrawables(null,null,null,null);
                holder.tvSubscribe.setCompoundDrawablePadding(0);
                holder.tvSubscribe.setText(mContext.getString(R.string.followed_each_other));
                holder.tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
            }

            if (user.isAnchor()) {
                holder.ivAnchor.setVisibility(View.VISIBLE);
            } else {
                holder.ivAnchor.setVisibility(View.GONE);
            }
            
            if (mUserFocusClickListener != null) {
                holder.tvSubscribe.setOnClickListener(v -> {
                    // Both values are read at tap time by layout position, so the listener sees
                    // the current follower and status even after the row has moved.
                    int layoutPosition = holder.getLayoutPosition();
                    mUserFocusClickListener.onSubscribe(mData.get(layoutPosition).getFollower(), mData.get(layoutPosition).getFollowStatus());
                });
                holder.itemView.setOnClickListener(v -> {
                    int layoutPosition = holder.getLayoutPosition();
                    mUserFocusClickListener.onItemClick(mData.get(layoutPosition).getFollower());
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
