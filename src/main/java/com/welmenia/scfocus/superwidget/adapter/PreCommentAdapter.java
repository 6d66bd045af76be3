/*
 * Shows a list of preset comment texts, one TextView per row, and hands the tapped text to an
 * optional listener. The list is supplied once in the constructor. The listener may be set before
 * or after binding, because the click handler reads it only when tapped.
 */
package com.welmenia.scfocus.superwidget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.PreComment;

import java.util.List;

/**
 * 预设评论列表适配器
 */
public class PreCommentAdapter extends RecyclerView.Adapter<PreCommentAdapter.ViewHolder> {
    
    /**
     * 预设内容列表
     */
    private List<PreComment> mData;
    
    /**
     * 列表项点击监听器接口
     * 用于向父级暴露点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(String text);
    }
    
    private OnItemClickListener mOnItemClickListener;
    
    /**
     * 构造函数
     * 
     * @param data 预设内容列表
     */
    public PreCommentAdapter(List<PreComment> data) {
        // A null list is tolerated: getItemCount then returns 0, so onBindViewHolder is never
        // reached.
        this.mData = data;
    }
    
    /**
     * 设置列表项点击监听器
     * 
     * @param listener 点击监听器实现
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pre_comment, parent, false);
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PreComment item = mData.get(position);
        holder.tvComment.setText(item.getContent());
        
        // 点击事件处理
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still works, and with
            // none set a tap does nothing.
            if (mOnItemClickListener != null) {
                // Passes the comment text rather than the position, so callers get the chosen text
                // directly.
                mOnItemClickListener.onItemClick(item.getContent());
            }
        });
    }
    
    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }
    
    /**
     * 列表项ViewHolder
     * 保存列表项的视图引用
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvComment;
        
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // item_pre_comment must contain tv_pre_comment; otherwise findViewById returns null
            // and setText in onBindViewHolder fails.
            tvComment = itemView.findViewById(R.id.tv_pre_comment);
        }
    }
}
