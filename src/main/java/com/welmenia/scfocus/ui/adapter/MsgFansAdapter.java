/*
 * Binds a list of NewMsgLikeModel messages into rows showing a user's avatar, nickname, message
 * time, message text and a follow-state button. onCreateViewHolder inflates item_msg_fans, and
 * FansMsgHolder looks up the row's views once per holder. onBindViewHolder parses each message's
 * item JSON into a NewUserBean for display and styles the button from its follow status. Clicks go
 * to the UserFocusClickListener given through setListener, which receives the message's creator
 * user rather than the parsed item.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewMsgLikeModel;
import com.welmenia.scfocus.beans.NewUserBean;
import com.welmenia.scfocus.ui.adapter.listener.UserFocusClickListener;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.TimeUtil;

public class MsgFansAdapter extends BaseAdapter<MsgFansAdapter.FansMsgHolder, NewMsgLikeModel> {

    /**
     * Used for strings, drawables and image loading on every bind, and held for the adapter's
     * lifetime.
     */
    private Context mContext;
    private UserFocusClickListener mListener;

    public MsgFansAdapter(Context context) {
        mContext = context;
    }

    /**
     * Call this before rows are bound: onBindViewHolder installs click handlers only when a
     * listener is present, so rows bound while it is null get none.
     */
    public void setListener(UserFocusClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public FansMsgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_fans, parent, false);
        return new FansMsgHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FansMsgHolder holder, int position) {
        // Any exception while parsing or binding is printed and the rest of the bind is skipped,
        // so a recycled row can keep values from its earlier message.
        try {
            // The displayed user comes from the item JSON, re-parsed through GsonUtil on every
            // bind, not from getCreateUserVo.
            NewUserBean userBean = GsonUtil.parseString2Obj(mData.get(position).getItem().toString(), NewUserBean.class);
            ImageUtil.setAvatorImage(mContext, userBean.getAvatar(), holder.ivAvatar);
            holder.tvUserName.setText(userBean.getNickName());
            holder.tvTime.setText(TimeUtil.string2text(mData.get(position).getCreateTime()));
            holder.tvDynamic.setText(mData.get(position).getContent());

            // Status 1 gives the followed style, 0 gives the add style with an icon, and any other
            // value, for example 2, shows the mutual-follow text. Every branch sets the drawable,
            // padding, text and background, because holders are reused across rows.
            if (userBean.getFollowStatus() == 1) {
                holder.tvSubscribe.setCompoundDrawables(null, null, null, null);
                holder.tvSubscribe.setCompoundDrawablePadding(0);
                holder.tvSubscribe.setText(mContext.getString(R.string.subscribed));
                holder.tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
            } else if (userBean.getFollowStatus() == 0) {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_userinfo_subscribe);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its intrinsic size first; without them the icon would not appear.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.tvSubscribe.setCompoundDrawables(drawable, null, null, null);
                holder.tvSubscribe.setCompoundDrawablePadding(ScreenUtils.getTrueDp(mContext, 4));
                holder.tvSubscribe.setText(mContext.getString(R.string.subscribe_add));
                holder.tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue);
            } else {
                holder.tvSubscribe.setCompoundDrawables(null, null, null, null);
                holder.tvSubscribe.setCompoundDrawablePadding(0);
                holder.tvSubscribe.setText(mContext.getString(R.string.followed_each_other));
                holder.tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
            }

            if (mListener != null) {
                holder.tvSubscribe.setOnClickListener((View v) -> {
                    // The position is read when the click happens instead of capturing position,
                    // so the handler acts on whichever message the holder shows after inserts or
                    // removals.
                    int position1 = holder.getLayoutPosition();
                    mListener.onSubscribe(mData.get(position1).getCreateUserVo());
                });

                holder.itemView.setOnClickListener((View v) -> {
                    int position1 = holder.getLayoutPosition();
                    mListener.onItemClick(mData.get(position1).getCreateUserVo());
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class FansMsgHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvUserName;
        TextView tvTime;
        TextView tvDynamic;
        TextView tvSubscribe;

        FansMsgHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            // The tv_title view holds the user name.
            tvUserName = itemView.findViewById(R.id.tv_title);
            tvSubscribe = itemView.findViewById(R.id.tv_subscribe);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDynamic = itemView.findViewById(R.id.tv_dynamic);
        }
    }
}
