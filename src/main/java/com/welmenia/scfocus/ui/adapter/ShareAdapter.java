/*
 * Lists share targets, each with a name and an icon given as resource ids, and hands the tapped
 * ShareBean to a listener. setIconTintForTag picks at most one tag whose icon is tinted with a
 * color resource. The four-argument constructor turns on a dark-background mode that paints every
 * label white.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.ShareBean;

import java.util.List;

/**
 * describe : 分享列表adapter
 */
public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareHolder> {

    private Context mContext;
    private List<ShareBean> mData;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Set only by the four-argument constructor and never changed afterwards, so it stays false
     * for adapters made with the other constructor.
     */
    private boolean isBlackBg;
    /**
     * This tag, the color in mIconTintColorRes and the mIconTintEnabled flag are stored together
     * by setIconTintForTag.
     */
    private String mIconTintTag;
    private int mIconTintColorRes;
    private boolean mIconTintEnabled;

    public ShareAdapter(Context context, List<ShareBean> list, OnItemClickListener listener) {
        mContext = context;
        mData = list;
        mOnItemClickListener = listener;
    }
    public ShareAdapter(Context context, List<ShareBean> list, boolean isBlackBg, OnItemClickListener listener) {
        mContext = context;
        this.isBlackBg = isBlackBg;
        mData = list;
        mOnItemClickListener = listener;
    }

    public void setData(List<ShareBean> list){
        this.mData=list;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Rebinds every row so the tint is applied to or removed from already visible icons right
     * away.
     */
    public void setIconTintForTag(String tag, @ColorRes int colorRes, boolean enabled) {
        mIconTintTag = tag;
        mIconTintColorRes = colorRes;
        mIconTintEnabled = enabled;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShareHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(mContext).inflate(R.layout.item_share, parent, false);
        return new ShareHolder(view);
    }

    public ShareBean getItem(int position){
        return mData.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareHolder holder, int position) {
        ShareBean bean = mData.get(position);
        // The bean carries resource ids, which are resolved to text and a drawable through
        // mContext on each bind.
        holder.tvContent.setText(mContext.getString(bean.getItemNameRes()));
        holder.ivAvatar.setImageDrawable(ContextCompat.getDrawable(mContext,bean.getIconRes()));
        // The tag match ignores case, so a stored "link" tints a bean tagged "LINK"; a null stored
        // tag or a disabled flag tints nothing.
        if (mIconTintEnabled && mIconTintTag != null && mIconTintTag.equalsIgnoreCase(bean.getTag())) {
            holder.ivAvatar.setColorFilter(ContextCompat.getColor(mContext, mIconTintColorRes), PorterDuff.Mode.SRC_IN);
        } else {
            // Cleared explicitly because a recycled holder may still carry the tint from the row
            // it showed before.
            holder.ivAvatar.clearColorFilter();
        }
        // The mode is fixed for the adapter's lifetime, so every row gets the same text color and
        // no reset branch is needed.
        if (isBlackBg){
            holder.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                // The lambda captures the bind-time position, which is refreshed whenever the list
                // is replaced through setData.
                mOnItemClickListener.onItemClick(mData.get(position));
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no items.
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    public interface OnItemClickListener {
        void onItemClick(ShareBean bean);
    }

    static class ShareHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        ImageView ivAvatar;

        ShareHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvContent = itemView.findViewById(R.id.tv_content);

        }
    }
}
