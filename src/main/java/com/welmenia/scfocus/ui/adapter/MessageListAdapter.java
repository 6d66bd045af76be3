/*
 * Lists messages, each with an unread marker, its content and its time, backed by mData from
 * BaseAdapter. Each bind refreshes the marker and both texts and sets two handlers on the row. A
 * tap forwards the MessageInfo to the optional listener. A long press copies the message content
 * to the clipboard and shows a toast.
 */
package com.welmenia.scfocus.ui.adapter;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.MessageInfo;
import com.welmenia.scfocus.ui.base.BaseAdapter;

public class MessageListAdapter extends BaseAdapter<RecyclerView.ViewHolder, MessageInfo> {

    private OnItemClickListener mListener;
    /**
     * Used for the clipboard service and the toast. Inflation uses the parent's context instead.
     */
    private Context mContext;

    public MessageListAdapter(Context context) {
        mContext = context;
    }

    public OnItemClickListener getListener() {
        return mListener;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_list_item, parent, false);
        return new MessageViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MessageInfo info = mData.get(position);
        MessageViewHolder messageHolder = (MessageViewHolder) holder;
        // Status 1 hides the unread marker, and every other value shows it.
        if (info.getStatus() == 1) {//信息已读
            messageHolder.ivMsgTip.setVisibility(View.GONE);
        } else {//未读
            messageHolder.ivMsgTip.setVisibility(View.VISIBLE);
        }
        messageHolder.tvMessageContent.setText(info.getContent());
        String date = info.getDate();
        // A null or empty date clears the text, so a reused holder does not keep the previous
        // row's time.
        if (!TextUtils.isEmpty(date)) {
            messageHolder.tvMessageTime.setText(date);
        } else {
            messageHolder.tvMessageTime.setText("");
        }
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time, so the message matches the row's current position.
            int currentPosition = holder.getLayoutPosition();
            // The listener is optional. When none is set, taps do nothing.
            if (mListener != null) {
                mListener.onItemClick(mData.get(currentPosition));
            }
        });
        messageHolder.itemView.setOnLongClickListener(v -> {
            int currentPosition = holder.getLayoutPosition();
            // Copies the content of the message at the current position, not the one captured at
            // bind time.
            ClipboardManager systemService = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            systemService.setText(mData.get(currentPosition).getContent());
            Toast.makeText(mContext, mContext.getString(R.string.copy_success), Toast.LENGTH_LONG).show();
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }


    static class MessageViewHolder extends RecyclerView.ViewHolder {

        ImageView ivMsgTip;  //消息未读
        TextView tvMessageContent; //消息内容
        TextView tvMessageTime; //消息发布时间

        public MessageViewHolder(View view) {
            super(view);
            TrackInstrument.trackViewOnClick(this.getClass(), view);
            ivMsgTip = view.findViewById(R.id.iv_read_tip);
            tvMessageContent = view.findViewById(R.id.tv_message_content);
            tvMessageTime = view.findViewById(R.id.tv_message_time);

        }
    }


    public interface OnItemClickListener {
        void onItemClick(MessageInfo messageInfo);
    }
}
