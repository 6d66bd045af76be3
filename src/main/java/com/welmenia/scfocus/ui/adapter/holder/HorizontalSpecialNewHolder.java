/*
 * Holds a titled card with a horizontal list of special items. Unlike the news card, the
 * constructor only sets the layout manager and decoration. init passes the penetrate values to the
 * adapter and attaches it, and until init runs the list has no adapter and shows nothing.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.ui.adapter.HorizontalSpecialNewAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecoration;

public class HorizontalSpecialNewHolder extends RecyclerView.ViewHolder implements Penetrate {
    Context mContext;
    RecyclerView mRclSpecial;
    HorizontalSpecialNewAdapter mHorizontalSpecialAdapter;
    TextView mTvTitle;
    public LinearLayout ivDeleteRecommend;

    public HorizontalSpecialNewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mRclSpecial = itemView.findViewById(R.id.rcl_special);
        mTvTitle = itemView.findViewById(R.id.tv_item_name);
        ivDeleteRecommend = itemView.findViewById(R.id.ll_delete_new);
        mHorizontalSpecialAdapter = new HorizontalSpecialNewAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mRclSpecial.setLayoutManager(manager);
        // The side and gap spacings are converted through getTrueDp from 16 and 8 before reaching
        // the decoration.
        mRclSpecial.addItemDecoration(new HorizontalItemDecoration(ScreenUtils.getTrueDp(mContext, 16), ScreenUtils.getTrueDp(mContext, 8)));

    }

    /**
     * Call once, after this holder's penetrate values are set; a second call runs addPenetrates
     * again and re-sets the same adapter.
     */
    public void init(){
        mHorizontalSpecialAdapter.addPenetrates(getPenetrates());
        mRclSpecial.setAdapter(mHorizontalSpecialAdapter);
    }

    public HorizontalSpecialNewAdapter getHorizontalSpecialAdapter() {
        return mHorizontalSpecialAdapter;
    }

    public void setTvTitle(String title) {
        mTvTitle.setText(title);
    }
}
