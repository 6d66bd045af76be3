/*
 * Lists creators with avatar, name, description, subscriber count and article count, plus a
 * subscribe button whose look follows each creator's subscription state. Clicks on the button and
 * on the row are routed to two separate callbacks of one listener. Handlers are attached during
 * binding only when a listener is already set. Because of this, setOnItemClickListener should be
 * called before setData, or rows bound earlier stay without handlers until they are bound again.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LikeCityStateAdapter extends RecyclerView.Adapter<LikeCityStateAdapter.MyViewHolder> {

    private Context mContext;
    private List<CreatorModel> mData = new ArrayList<>();
    private LikeCityStateAdapter.OnItemClickListener mOnItemClickListener;

    public LikeCityStateAdapter(Context context) {
        mContext = context;
    }

    /**
     * Read during each bind, not at click time. Changing it does not update rows that are already
     * bound.
     */
    public void setOnItemClickListener(LikeCityStateAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Keeps the given list reference and redraws all rows. A null list shows no rows.
     */
    public void setData(List<CreatorModel> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LikeCityStateAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_like_city_state, parent, false);
        return new LikeCityStateAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LikeCityStateAdapter.MyViewHolder holder, final int position) {
        CreatorModel creatorEntity = mData.get(position);

        holder.tvTitle.setText(creatorEntity.getVcName());
        // The avatar is loaded through ImageUtil.circleImg from the creator's small image.
        ImageUtil.circleImg(mContext, creatorEntity.getVcSmallImg(), holder.ivAvatar);
        // Only the value 1 counts as subscribed. Any other value shows the plain subscribe label
        // with its icon and the default background.
        if (mData.get(position).getIsSubscribe() == 1) {
            holder.ivLike.setVisibility(View.GONE);
            holder.tvLike.setText(mContext.getString(R.string.subscribed));
            holder.llLike.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
        } else {
            holder.ivLike.setVisibility(View.VISIBLE);
            holder.tvLike.setText(mContext.getString(R.string.subscribe));
            holder.llLike.setBackgroundResource(R.drawable.bg_corner100_blue);
        }
        holder.tvProfile.setText(creatorEntity.getVcDescription());

        // Both counts are formatted through StringUtils.getNumW before display.
        holder.mTvUserNum.setText(StringUtils.getNumW(mContext, mData.get(position).getVcSubscribers()));
        holder.mTvArticleNum.setText(StringUtils.getNumW(mContext, mData.get(position).getArticleNums()));

        // When no listener is set, no handlers are assigned here. A recycled holder then keeps
        // whatever handlers it got in an earlier bind.
        if (mOnItemClickListener != null) {
            holder.llLike.setOnClickListener(view -> {
                // The layout position is read at click time, so the callback gets the creator now
                // shown in this row.
                int position1 = holder.getLayoutPosition();
                mOnItemClickListener.onLikeClick(mData.get(position1));
            });
            holder.itemView.setOnClickListener(view -> {
                int position1 = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(mData.get(position1));
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * This holder is a non-static inner class, unlike the other adapters' holders, so each one
     * keeps a reference to its adapter. It looks up all row views once, at inflation.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ShapeableImageView ivAvatar;
        TextView tvTitle;
        TextView tvProfile;
        TextView tvLike;
        LinearLayout llLike;
        ImageView ivLike;
        TextView mTvUserNum;
        TextView mTvArticleNum;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvTitle = view.findViewById(R.id.tv_title);
            tvProfile = view.findViewById(R.id.tv_profile);
            tvLike = view.findViewById(R.id.tv_like);
            llLike = view.findViewById(R.id.ll_like);
            ivLike = view.findViewById(R.id.iv_like);
            mTvArticleNum = view.findViewById(R.id.tv_article_num);
            mTvUserNum = view.findViewById(R.id.tv_user_num);
        }
    }

    /**
     * onLikeClick fires from the subscribe button and onItemClick fires from the rest of the row.
     * Both receive the creator model at the clicked position.
     */
    public interface OnItemClickListener {
        void onItemClick(CreatorModel model);

        void onLikeClick(CreatorModel model);
    }
}
