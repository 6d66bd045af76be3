/*
 * Hosts a horizontal list of SpecialModel items inside one outer list row. The constructor builds
 * a HorizontalBlueTopicAdapter, a horizontal LinearLayoutManager and a spacing decoration once.
 * setData hands each bind's list to that same inner adapter. initPenetrates copies this holder's
 * Penetrate values, as they are at call time, into the adapter.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.ui.adapter.HorizontalBlueTopicAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecoration;

import java.util.List;

public class BlueTopicHolder extends RecyclerView.ViewHolder  implements Penetrate {
    RecyclerView rclTopic;
    HorizontalBlueTopicAdapter horizontalBlueTopicAdapter;
    public BlueTopicHolder(@NonNull View itemView, Context mContext) {
        super(itemView);
        rclTopic = itemView.findViewById(R.id.rcl_special);
        horizontalBlueTopicAdapter = new HorizontalBlueTopicAdapter(mContext);
        rclTopic.setAdapter(horizontalBlueTopicAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rclTopic.setLayoutManager(linearLayoutManager);

        // The decoration is added only here, once per holder, so rebinding with setData does not
        // stack extra spacing; the two values are 16 and 8 converted through
        // ScreenUtils.getTrueDp.
        rclTopic.addItemDecoration(new HorizontalItemDecoration(ScreenUtils.getTrueDp(mContext,16),ScreenUtils.getTrueDp(mContext,8)));
    }


    /**
     * Reuses the inner adapter built in the constructor on every bind instead of creating a new
     * one.
     */
    public void setData(List<SpecialModel> specialModels){
        horizontalBlueTopicAdapter.setData(specialModels);
    }

    public void initPenetrates() {
        horizontalBlueTopicAdapter.addPenetrates(getPenetrates());
    }
}
