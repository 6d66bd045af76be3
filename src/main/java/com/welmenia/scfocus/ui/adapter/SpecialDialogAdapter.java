/*
 * Shows SpecialModel entries as a list of titles. The entry whose id equals the id given to the
 * constructor is painted in main_color, and all others are painted in text_black. That selected id
 * is fixed once the adapter is built, so setData only swaps the list and redraws every row. A tap
 * reports the row's adapter position to an optional listener, and that listener must already be
 * set when a row is bound for the row to respond.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.SpecialModel;

import java.util.List;

public class SpecialDialogAdapter extends RecyclerView.Adapter<SpecialDialogAdapter.MyViewHolder> {

    private Context mContext;
    private List<SpecialModel> mData;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Each row's id is compared against this value during binding. A null value highlights no row,
     * because equals returns false for a null argument.
     */
    private String mSelectedId;


    public SpecialDialogAdapter(Context context, List<SpecialModel> data , String id) {
        mContext = context;
        mSelectedId = id;
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The selection is not re-checked here, so a new list keeps highlighting whichever of its rows
     * carries the original id.
     */
    public void setData(List<SpecialModel> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_special_dialog, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvTitle.setText(mData.get(position).getName());

        if(mData.get(position).getId().equals(mSelectedId)){
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.main_color));
        }else{
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.text_black));

        }
        // The handler is attached only if a listener exists at bind time. Rows bound before
        // setOnItemClickListener is called stay unclickable until they are rebound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read when the row is tapped, not captured when it was bound, so
                // the reported index matches where the row sits at the moment of the tap.
                int layoutPosition = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(layoutPosition);
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built or reset with null.
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        LinearLayout llBg;


        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_text);
            llBg=(LinearLayout)itemView.findViewById(R.id.ll_bg);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
