/*
 * Shows a list of news items handed over by the launching screen in the Intent extras "list" and
 * "name", and makes no network call. onCreate reads those extras and turns the title bar into a
 * back button with the given name. It then binds the list to a vertical RecyclerView through
 * NewsRecylerAdapter, with this activity as the item-click listener. Tapping a row asks DataUtild
 * for a target Intent, and tapping the left title area closes the screen.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.basic.BaseActivity;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.ui.adapter.BaseRecylerAbsAdapter;
import com.welmenia.scfocus.ui.adapter.NewsRecylerAdapter;
import com.welmenia.scfocus.ui.adapter.OnRecylerItemClick;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.DataUtild;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_topic_more)
public class TopicMoreActivity extends BaseActivity implements OnRecylerItemClick<NewsData>{

    @ViewInject(R.id.titleLeftImg)
    ImageView titleLeftImg;
    @ViewInject(R.id.titleRightLayout)
    LinearLayout titleRightLayout;
    @ViewInject(R.id.titleName)
    CustomFontTextView titleName;

    @ViewInject(R.id.detailList)
    RecyclerView topicList;

    private NewsRecylerAdapter adapter;
    private ArrayList<NewsData> datas ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sender must put an ArrayList<NewsData> under "list"; this same list object is handed
        // to the adapter below, so it is the only source of rows.
        datas = (ArrayList<NewsData>) getIntent().getSerializableExtra("list");
        final String title = getIntent().getStringExtra("name");
        titleLeftImg.setImageResource(R.drawable.back);
        titleRightLayout.setVisibility(View.GONE);
        titleName.setText(title);
        topicList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        topicList.setItemAnimator(new DefaultItemAnimator());
        adapter = new NewsRecylerAdapter(TopicMoreActivity.this,datas);
        adapter.setItemClick(this);
        topicList.setAdapter(adapter);
    }

    @Override
    public void onRecylerItemClick(BaseRecylerAbsAdapter<?, NewsData> absAdapter, View v, int pos, long id) {
        // The row is read back from the adapter by position. A row with no news id shows an error
        // toast instead of navigating, and a null Intent from DataUtild starts nothing.
        NewsData data = adapter.getItem(pos);
        if (data!=null&&data.getNewsid()!=null){
            Intent intent = DataUtild.skipByNewsType(TopicMoreActivity.this, data, -1, null);
            if (intent!=null){
                startActivity(intent);
            }
        }else {
            toast("数据异常");
        }
    }

    /**
     * xUtils binds this private method to clicks on the title's left area; the switch has one
     * case, so any further id registered here would need its own case.
     */
    @Event(value = {R.id.titleLeftLayout},type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftLayout:
                this.finish();
                break;
        }
    }
}
