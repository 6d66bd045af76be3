/*
 * Holds a titled card whose RecyclerView scrolls news items sideways. The constructor builds the
 * adapter, hands it this holder's penetrate values, and attaches it with a horizontal
 * LinearLayoutManager and spacing decoration. Callers fill the data through
 * getHorizontalNewsAdapter and set the heading with setTvTitle.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.ui.adapter.HorizontalNewsAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecorationNew;

public class HorizontalNewsHolder extends RecyclerView.ViewHolder implements Penetrate {
    Context mContext;
    RecyclerView mRclSpecial;
    HorizontalNewsAdapter mHorizontalSpecialAdapter;
    TextView mTvTitle;
    public LinearLayout ivDeleteRecommend;

    /**
     * Everything is wired once per holder, so a recycled holder keeps its adapter and single
     * decoration. The penetrate values are copied into the adapter here at construction, not at
     * bind time.
     */
    public HorizontalNewsHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mRclSpecial = itemView.findViewById(R.id.rcl_special);
        mTvTitle = itemView.findViewById(R.id.tv_item_name);
        ivDeleteRecommend = itemView.findViewById(R.id.ll_delete_new);
        mHorizontalSpecialAdapter = new HorizontalNewsAdapter(mContext);
        mHorizontalSpecialAdapter.addPenetrates(getPenetrates());
        mRclSpecial.setAdapter(mHorizontalSpecialAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mRclSpecial.setLayoutManager(manager);
        mRclSpecial.addItemDecoration(new HorizontalItemDecorationNew(mContext, 16, 12));
    }


    public HorizontalNewsAdapter getHorizontalNewsAdapter() {
        return mHorizontalSpecialAdapter;
    }

    public void setTvTitle(String title) {
        mTvTitle.setText(title);
    }
}
