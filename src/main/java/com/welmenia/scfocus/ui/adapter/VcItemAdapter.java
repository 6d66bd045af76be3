/*
 * Binds content-creator results into rows with avatar, name, description, subscriber and article
 * counts and a subscribe toggle, and reports an exposure event for each bound row. A toggle click
 * chooses subscribe or cancel from the item's current subscribe flag. A row click passes the item
 * and its position to the listener. The list given to the constructor or to removeData becomes the
 * adapter's data as is.
 */
package com.welmenia.scfocus.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.StringUtils;

import java.util.List;

public class VcItemAdapter extends BaseAdapter<VcItemAdapter.VcItemHolder, CreatorModel> {

    private final Context mContext;
    /**
     * Set by the caller and read during each bind.
     */
    private String mKeyword;
    private VcItemClickListener mVcItemClickListener;

    public VcItemAdapter(Context context, List<CreatorModel> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    /**
     * Takes a list that already lacks the removed item and animates removal at index. The caller
     * must remove exactly that one item, or the adapter's count and the list will disagree.
     */
    public void removeData(List<CreatorModel> data, int index) {
        this.mData = data;
        notifyItemRemoved(index);
    }

    public void setVcItemClickListener(VcItemClickListener vcItemClickListener) {
        this.mVcItemClickListener = vcItemClickListener;
    }

    @NonNull
    @Override
    public VcItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vc, parent, false);
        return new VcItemHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull VcItemHolder holder, int position) {
        try {

            // Loads the small image as a circular avatar.
            ImageUtil.circleImg(mContext, mData.get(position).getVcSmallImg(), holder.mIvAvatar);

            // The contains check runs only when a keyword is set, so an empty or null keyword
            // never reaches it.
            if (!TextUtils.isEmpty(mKeyword) && mData.get(position).getVcName().contains(mKeyword)) {
                String title = mData.get(position).getVcName();
                holder.mTvTitle.setText(title);
            } else {
                holder.mTvTitle.setText(mData.get(position).getVcName());
            }
            holder.mTvProfile.setText(mData.get(position).getVcDescription());
            // Both counts are formatted by StringUtils.getNumW using the context.
            holder.mTvUserNum.setText(StringUtils.getNumW(mContext, mData.get(position).getVcSubscribers()));
            holder.mTvArticleNum.setText(StringUtils.getNumW(mContext, mData.get(position).getArticleNums()));


            // Flag 1 means subscribed: the icon is hidden and the subscribed background is used.
            // Any other value shows the subscribe state.
            if (mData.get(position).getIsSubscribe() == 1) {
                holder.ivLike.setVisibility(View.GONE);
                holder.tvLike.setText(mContext.getString(R.string.subscribed));
                holder.llLike.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
            } else {
                holder.ivLike.setVisibility(View.VISIBLE);
                holder.tvLike.setText(mContext.getString(R.string.subscribe));
                holder.llLike.setBackgroundResource(R.drawable.bg_corner100_blue);
            }

            if(mVcItemClickListener != null){
                holder.llLike.setOnClickListener(v -> {
                    int layoutPosition = holder.getLayoutPosition();
                    // The flag is read again at click time, so the right call is made even if it
                    // changed after bind. Only the subscribe callback also gets the position.
                    if(mData.get(layoutPosition).getIsSubscribe() == 1){
                        mVcItemClickListener.onCancelSubscribe(mData.get(layoutPosition));
                    }else {
                        mVcItemClickListener.onSubscribe(mData.get(layoutPosition), layoutPosition);
                    }
                });

                holder.itemView.setOnClickListener(v -> {
                    int layoutPosition = holder.getLayoutPosition();
                    mVcItemClickListener.onItemClick(mData.get(layoutPosition), layoutPosition);
                });
            }



        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //上报曝光
        TrackingExpendHelper.getInstance().searchExposure(holder.itemView,getPenetrateKV(Tracking.ATTRIBUTE.RESULT_CATEGORY),""+(position+1),mData.get(position).getVcId(),mData.get(position).getVcName());
    }


    /**
     * Row callbacks. onItemClick and onSubscribe get the layout position at click time;
     * onCancelSubscribe gets only the item.
     */
    public interface  VcItemClickListener{
        void onItemClick(CreatorModel creatorModel, int pos);
        void onSubscribe(CreatorModel creatorModel, int pos);
        void onCancelSubscribe(CreatorModel creatorModel);
    }

     /**
      * Looks up the row's views once so later binds reuse them.
      */
     static class VcItemHolder extends RecyclerView.ViewHolder {

        ImageView mIvAvatar;
        TextView mTvTitle;
        TextView mTvArticleNum;
        TextView mTvUserNum;
        TextView mTvProfile;
        TextView tvLike;
        LinearLayout llLike;
        ImageView ivLike;
        VcItemHolder(@NonNull View itemView) {
            super(itemView);

            mIvAvatar = itemView.findViewById(R.id.iv_avatar);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvArticleNum = itemView.findViewById(R.id.tv_article_num);
            mTvUserNum = itemView.findViewById(R.id.tv_user_num);
            mTvProfile = itemView.findViewById(R.id.tv_profile);
            tvLike = itemView.findViewById(R.id.tv_like);
            llLike = itemView.findViewById(R.id.ll_like);
            ivLike = itemView.findViewById(R.id.iv_like);

        }
    }
}
