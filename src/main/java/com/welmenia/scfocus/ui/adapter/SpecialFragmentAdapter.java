/*
 * Builds a two-row page of special topics: row 0 is a horizontal strip of pinned topics and row 1
 * is a two-column grid of normal topics. Each outer row owns a nested RecyclerView. The inner
 * adapter, layout manager and spacing for that list are created once, in the holder's constructor.
 * Binding then only pushes the matching list from the shared SpecialFragmentModel into the inner
 * adapter. No rows appear until setData supplies a model, and tapping a grid item opens
 * SpecialListActivity with that topic's id.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.SpecialFragmentModel;
import com.welmenia.scfocus.ui.activity.SpecialListActivity;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.GridItemDecoration;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecorationNew;

public class SpecialFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    public static final int TYPE_TOP = 1; // 置顶专题
    public static final int TYPE_LIST = 2; // 专题列表

    /**
     * Both inner lists are read from this model on every bind, so it must be non-null whenever
     * getItemCount reports rows.
     */
    private SpecialFragmentModel mData;

    public SpecialFragmentAdapter(Context context) {
        mContext = context;
    }

    public void setData(SpecialFragmentModel data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TOP:
                return new RecyclerViewHolder(mContext,LayoutInflater.from(mContext).inflate(R.layout.item_special_top_outer, parent, false));
            case TYPE_LIST:
                return new SpecialListHolder(mContext,LayoutInflater.from(mContext).inflate(R.layout.item_special_normal_outer, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position with the same rule used when the holder was
        // created, so each cast below matches the holder built for that type.
        switch (getItemViewType(position)) {
            case TYPE_TOP:
                RecyclerViewHolder specialHolder = (RecyclerViewHolder) holder;
                // The whole pinned list is handed to the inner adapter each time, so rebinding row
                // 0 always reflects the model's current top list.
                specialHolder.getSpecialTopAdapter().setData(mData.getTopList());
                break;

            case TYPE_LIST:
                SpecialListHolder specialListHolder = (SpecialListHolder) holder;
                specialListHolder.getSpecialItemAdapter().setData(mData.getNormalList());
                break;

            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Once any model is set the count is fixed at two, even if both of its lists are empty.
        // The inner adapters then decide what an empty list shows.
        if (mData==null){
            return 0;
        }
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the pinned strip; position 1, and any other position, is treated as
        // the grid.
        if (position ==0){
            return TYPE_TOP;
        }else{
            return TYPE_LIST;
        }
    }



    static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        RecyclerView mRclSpecial;
        Context mContext;

        SpecialTopAdapter specialTopAdapter;

        /**
         * The inner list is wired once per holder, so rebinding replaces only data and not the
         * adapter or decoration. RecyclerView stacks every decoration it is given, so adding one
         * during binding would grow the spacing with each bind.
         */
        public RecyclerViewHolder(Context context, View view) {
            super(view);
            mContext=context;
            mRclSpecial = view.findViewById(R.id.rcl_data);
            // 置顶专题
            specialTopAdapter = new SpecialTopAdapter(mContext);
            mRclSpecial.setAdapter(specialTopAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRclSpecial.setLayoutManager(linearLayoutManager);
            // HorizontalItemDecorationNew receives 16 and 8 as raw numbers. The grid below instead
            // converts its spacing through ScreenUtils.getTrueDp first.
            mRclSpecial.addItemDecoration(new HorizontalItemDecorationNew(mContext, 16, 8));
        }

        public SpecialTopAdapter getSpecialTopAdapter() {
            return specialTopAdapter;
        }
    }

    static class SpecialListHolder extends RecyclerView.ViewHolder{

        RecyclerView mRclSpecial;
        Context mContext;
        SpecialNormalAdapter mSpecialNormalAdapter;

        public SpecialListHolder(Context context, View view) {
            super(view);
            mContext=context;
            mRclSpecial = view.findViewById(R.id.rcl_data);

            mSpecialNormalAdapter = new SpecialNormalAdapter(mContext);
            mRclSpecial.setAdapter(mSpecialNormalAdapter);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2); // 2 indicates the number of columns
            mRclSpecial.setLayoutManager(gridLayoutManager);
            // A spacing of 16 and 8 is converted with ScreenUtils.getTrueDp before use, and 0 is
            // passed as the middle argument.
            mRclSpecial.addItemDecoration(new GridItemDecoration(ScreenUtils.getTrueDp(mContext,16), 0, ScreenUtils.getTrueDp(mContext,8)));
            // The topic id comes from the tapped SpecialModel, and the activity is started from
            // the context the outer adapter was built with.
            mSpecialNormalAdapter.setOnItemClickListener((specialModel, pos) -> {
                SpecialListActivity.startActivity(mContext,specialModel.getId());
            });
        }

        public SpecialNormalAdapter getSpecialItemAdapter(){
            return mSpecialNormalAdapter;
        }

    }

}
