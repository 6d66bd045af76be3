/*
 * Shows the news detail layout through the ContentView annotation. The back click is bound to an
 * empty handler, and onCreate adds nothing to the base setup.
 */
package com.welmenia.scfocus.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.basic.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

/**
 * 新闻详情页面
 */

@ContentView(R.layout.activity_detail_main)
public class DetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Event(R.id.back)
    public void click(View v) {

    }
}
