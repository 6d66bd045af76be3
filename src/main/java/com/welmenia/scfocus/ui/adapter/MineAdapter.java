/*
 * Shows the settings rows of a personal page, each with an icon, a name and an optional tag. Data
 * comes either from the three-argument constructor or later from setData. Until then the list is
 * null and the adapter reports no rows. A tap passes the row's MineItemBean to the listener. The
 * listener is attached only to rows bound while one is set.
 */
package com.welmenia.scfocus.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.MineItemBean;

import java.util.List;

public class MineAdapter extends RecyclerView.Adapter<MineAdapter.MineItemHolder> {

    private Context mContext;
    private List<MineItemBean> mData;

    private OnItemClickListener mOnItemClickListener;

    public MineAdapter(Context context, List<MineItemBean> beans, OnItemClickListener listener) {
        mContext = context;
        mData = beans;
        mOnItemClickListener = listener;
    }

    /**
     * Leaves mData null, so getItemCount returns 0 until setData supplies a list.
     */
    public MineAdapter(Context context) {
        mContext = context;
    }

    /**
     * beans must be non-null, because its size is logged before the refresh.
     */
    public void setData(List<MineItemBean> beans) {
        mData = beans;
        Log.e("MineAdapter", "setData called, size=" + mData.size());
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MineItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.item_mine_setting, parent, false);
        return new MineItemHolder(v);
    }

    /**
     * position must fall within the list given by the constructor or setData.
     */
    public MineItemBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull MineItemHolder holder, @SuppressLint("RecyclerView") int position) {

        MineItemBean mineItemBean = mData.get(position);
        holder.tvContent.setText(mineItemBean.getItemName());
        //加载图标
        holder.ivAvatar.setImageResource(mineItemBean.getIconRes());

        // getTag() must be non-null. Only the tag mine_borrow shows tvTag. Every other row hides
        // it with GONE, so a reused holder does not keep the tag.
        if (mineItemBean.getTag().equals("mine_borrow")){
            holder.tvTag.setVisibility(View.VISIBLE);
        }else {
            holder.tvTag.setVisibility(View.GONE);
        }

        // Checked at bind time, so a listener set later applies only to rows bound after that. The
        // handler uses the position captured here.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                mOnItemClickListener.onItemClick(mData.get(position));
            });
        }

    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    static class MineItemHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvContent, tvTag;


        MineItemHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_mine);
            tvContent = view.findViewById(R.id.tv_content);
            tvTag = view.findViewById(R.id.tv_tag);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MineItemBean itemBean);
    }
}
