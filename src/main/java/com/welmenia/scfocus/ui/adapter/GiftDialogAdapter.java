/*
 * Shows the gifts as selectable tiles, with mPos marking the one tile drawn in its selected form
 * along with its remaining count. Tapping a tile moves the selection and redraws all rows. Tapping
 * the selected tile's send button reports that gift's id as a string, unless none of that gift
 * remain.
 */
package com.welmenia.scfocus.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.beans.GiftLocalModel;
import com.welmenia.scfocus.databinding.ItemGiftDialogBinding;
import com.welmenia.scfocus.utils.ToastUtils;

import java.util.List;

public class GiftDialogAdapter extends RecyclerView.Adapter<GiftDialogAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private List<GiftLocalModel> mData;
    /**
     * Selected position. It starts at 0, so the first gift is selected before any tap.
     */
    private int mPos;

    public GiftDialogAdapter(List<GiftLocalModel> data) {
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemGiftDialogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.tvGift.setText(mData.get(position).getGiftName());
        holder.binding.ivGift.setImageResource(mData.get(position).getGiftIcon());
        holder.binding.ivGiftSel.setImageResource(mData.get(position).getGiftIcon());
        holder.binding.tvCount.setText("剩余" + mData.get(position).getCount());
        // The selected tile hides the plain layout and shows the selection layout and the count,
        // and every other tile does the reverse, so only one count is visible at a time.
        if (mPos == position) {
            holder.binding.rlGiftSel.setVisibility(View.VISIBLE);
            holder.binding.llGift.setVisibility(View.GONE);
            holder.binding.tvCount.setVisibility(View.VISIBLE);
        } else {
            holder.binding.rlGiftSel.setVisibility(View.GONE);
            holder.binding.llGift.setVisibility(View.VISIBLE);
            holder.binding.tvCount.setVisibility(View.GONE);
        }
        // Both click handlers are attached only if a listener was set before this bind, so a
        // listener set later reaches only the rows bound after that.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                mPos = holder.getLayoutPosition();
                notifyDataSetChanged();
            });
            holder.binding.tvGiftSel.setOnClickListener(view -> {
                int sPosition = holder.getLayoutPosition();
                // A gift with a count of 0 shows a short toast instead of calling the listener.
                if (mData.get(sPosition).getCount() == 0) {
                    ToastUtils.showShort("剩余礼物不足");
                    return;
                }
                mOnItemClickListener.onItemClick(String.valueOf(mData.get(sPosition).getGiftId()));
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemGiftDialogBinding binding;

        public ViewHolder(ItemGiftDialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String giftId);
    }
}
