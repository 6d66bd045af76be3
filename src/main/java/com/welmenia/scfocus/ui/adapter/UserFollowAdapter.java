/*
 * Binds each followed-user record into a list row with avatar, nickname, counts, rank badge,
 * signature and a follow button whose look depends on the follow status. The setter stores a
 * listener, and binding wires it to the button and the whole row, so it must be set before rows
 * are bound to take effect. Clicks report the followed user at the row's current layout position,
 * not the position captured during bind.
 */
package com.welmenia.scfocus.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewUserBean;
import com.welmenia.scfocus.beans.SocialFollowUserBean;
import com.welmenia.scfocus.ui.adapter.holder.FollowUserHolder;
import com.welmenia.scfocus.ui.adapter.listener.UserFocusClickListener;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;

public class UserFollowAdapter extends BaseAdapter<FollowUserHolder, SocialFollowUserBean> {

    /**
     * Used to inflate rows, load images, resolve strings and drawables, and convert dp to pixels.
     */
    private Context mContext;
    private UserFocusClickListener mVcItemClickListener;

    public UserFollowAdapter(Context context) {
        this.mContext = context;
    }

    public void setVcItemClickListener(UserFocusClickListener vcItemClickListener) {
        this.mVcItemClickListener = vcItemClickListener;
    }

    @NonNull
    @Override
    public FollowUserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_follow, parent, false);
        return new FollowUserHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull FollowUserHolder holder, int position) {
        try {
            // Each list entry wraps the user shown. Any exception while binding, including from a
            // null entry, is caught below and leaves the row partly filled.
            NewUserBean bean = mData.get(position).getFollowedUser();
            ImageUtil.setAvatorImage(mContext, bean.getAvatar(), holder.mIvAvatar);
            holder.mTvTitle.setText(bean.getNickName());
            holder.mTvDynamicNum.setText(String.valueOf(bean.getFeedCount()));
            holder.mTvFansNum.setText(String.valueOf(bean.getFansCount()));
            holder.mTvFollowNum.setText(String.valueOf(bean.getFollowCount()));
            holder.ivRank.setImageResource(ImageUtil.getMineRankDrawable(bean.getGradeVo()));
            // Only null hides the signature; an empty string still shows a visible empty line.
            if (bean.getSignature() != null) {
                holder.mTvProfile.setVisibility(View.VISIBLE);
                holder.mTvProfile.setText(bean.getSignature());
            } else {
                holder.mTvProfile.setVisibility(View.GONE);
            }
            // Status 1 shows the subscribed label, 0 shows the subscribe label with an icon, and
            // any other value shows the mutual-follow label. Each branch resets icon, padding,
            // text and background, so a recycled holder keeps nothing from its previous row.
            if (bean.getFollowStatus() == 1) {
                holder.tvSubscribe.setCompoundDrawables(null, null, null, null);
                holder.tvSubscribe.setCompoundDrawablePadding(0);
                holder.tvSubscribe.setText(mContext.getString(R.string.subscribed));
                holder.tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
            } else if (bean.getFollowStatus() == 0) {
                Drawable subscribeIcon = ContextCompat.getDrawable(mContext, R.mipmap.ic_userinfo_subscribe);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its intrinsic size first; otherwise the icon would have empty bounds.
                subscribeIcon.setBounds(0, 0, subscribeIcon.getIntrinsicWidth(), subscribeIcon.getIntrinsicHeight());
                holder.tvSubscribe.setCompoundDrawables(subscribeIcon, null, null, null);
                // Puts a 4 dp gap between icon and text, converted to pixels for this screen.
                holder.tvSubscribe.setCompoundDrawablePadding(ScreenUtils.getTrueDp(mContext, 4));
                holder.tvSubscribe.setText(mContext.getString(R.string.subscribe));

                holder.tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue);
            } else {
                holder.tvSubscribe.setCompoundDrawables(null, null, null, null);
                holder.tvSubscribe.setCompoundDrawablePadding(0);
                holder.tvSubscribe.setText(mContext.getString(R.string.followed_each_other));
                holder.tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
            }
            if (bean.isAnchor()) {
                holder.ivAnchor.setVisibility(View.VISIBLE);
            } else {
                holder.ivAnchor.setVisibility(View.GONE);
            }
            // If no listener is set, this bind attaches no click handlers.
            if (mVcItemClickListener != null) {
                holder.tvSubscribe.setOnClickListener(v -> {
                    // Read at click time so the item still matches after inserts or removals.
                    int layoutPosition = holder.getLayoutPosition();
                    mVcItemClickListener.onSubscribe(mData.get(layoutPosition).getFollowedUser());
                });
                holder.itemView.setOnClickListener(v -> {
                    int layoutPosition = holder.getLayoutPosition();
                    mVcItemClickListener.onItemClick(mData.get(layoutPosition).getFollowedUser());
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
