/*
 * Shows the user's saved news items in a list and lets them switch into an edit mode to select and
 * delete some or all of them. getCollects loads the saved items asynchronously through
 * CollectUtils and either builds the CollectAdapter on the first load or swaps in new data on
 * later loads. onResume reloads only on the first show or when the application's collect-change
 * flag is set. In edit mode the adapter reports selection changes to onSelectedChange, which keeps
 * the delete count and the select-all icon in step. A deletion runs asynchronously; on success it
 * leaves edit mode and reloads the list.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.basic.BaseActivity;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.db.DBUtils;
import com.welmenia.scfocus.ui.adapter.CollectAdapter;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.CollectUtils;
import com.welmenia.scfocus.utils.DataUtild;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 收藏展示
 */
@ContentView(R.layout.activity_my_collect)
public class MyCollectActivity extends BaseActivity implements CollectAdapter.OnSelectedChangedListener, AdapterView.OnItemClickListener{
    @ViewInject(R.id.titleLeftLayout)
    ViewGroup titleLeftLayout;
    @ViewInject(R.id.mycollect_list)
    ListView collectList;
    @ViewInject(R.id.selAllImg)
    ImageView selAllImg;
    @ViewInject(R.id.selAllLayout)
    ViewGroup selAllLayout;
    @ViewInject(R.id.deleteCount)
    CustomFontTextView deleteCount;
    @ViewInject(R.id.titleRightText)
    CustomFontTextView titleRightText;
    @ViewInject(R.id.deleteLayout)
    ViewGroup deleteLayout;

    private CollectAdapter adapter;
    /**
     * True until the first onResume finishes, so the initial load happens even when the
     * application's change flag is false.
     */
    private boolean isFirstResume = true;
    /**
     * Tracks whether the select-all icon currently shows the selected drawable, so
     * onSelectedChange swaps the image only when that state actually flips.
     */
    private boolean hasSelectAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Item taps open the item; rows exist only after getCollects has set the adapter, so
        // onItemClick can rely on it.
        collectList.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        // The flag is cleared once the reload has been started, so a later resume with no new
        // changes skips the database query.
        if(isFirstResume || application.isCollectChange()){
            getCollects();
            application.setCollectChange(false);
        }
        isFirstResume = false;
        super.onResume();
    }

    @Event(type = View.OnClickListener.class, value = {R.id.titleLeftLayout,R.id.titleRightLayout,R.id.selAllLayout,R.id.selAllImg,R.id.deleteLayout,R.id.deleteCount})
    private void onClick(View view){
        switch (view.getId()) {
            case R.id.titleLeftLayout:
                //左上角点击
                if(adapter !=null && adapter.isEditing()){
                    adapter.setEditing(false);
                    hasSelectAll = false;
                    deleteLayout.setVisibility(View.GONE);
                }else {
                    finish();
                }
                break;
            case R.id.titleRightLayout:
                //右上角点击
                if(adapter!=null&&adapter.getCount()>0){
                    adapter.setEditing(!adapter.isEditing());
                    titleLeftLayout.setVisibility(adapter.isEditing()?View.GONE:View.VISIBLE);
                    selAllLayout.setVisibility(adapter.isEditing()?View.VISIBLE:View.GONE);
                    deleteLayout.setVisibility(adapter.isEditing()?View.VISIBLE:View.GONE);
                    titleRightText.setText(adapter.isEditing()?"取消":"编辑");
                    deleteCount.setText("删除 ("+adapter.getSelectedSize()+")");

                }
                break;
            case R.id.selAllImg:
            case R.id.selAllLayout:
                //全选
                JLog.e("in select all ");
                if(adapter!=null){
                    // Toggles between all and none, then sets the icon and count from the
                    // adapter's resulting state. For example, with 5 items and 2 selected,
                    // selectAll runs and the button reads 删除 (5).
                    if(adapter.hasSelectedAll()){
                        adapter.unSelectAll();
                    }else {
                        adapter.selectAll();
                    }
                    if(adapter.hasSelectedAll()){
                        selAllImg.setImageResource(R.drawable.ic_sel);
                        hasSelectAll = true;
                        deleteCount.setText("删除 ("+adapter.getSelectedSize()+")");
                    }else {
                        selAllImg.setImageResource(R.drawable.icon_sel_all);
                        hasSelectAll = false;
                        deleteCount.setText("删除 (0)");
                    }
                }
                break;
            case R.id.deleteCount:
            case R.id.deleteLayout:
                JLog.e("in delete");
                //取消收藏
                if(adapter!=null&& adapter.getSelectedSize()>0){
                    CollectUtils.unCollectListAsync(adapter.getSelecteds(), new DBUtils.DBListAsyncCallBack<Integer>() {
                        @Override
                        public void findListInDB(List<Integer> result) {
                            if(result.size()>0){
                                adapter.setEditing(false);
                                titleLeftLayout.setVisibility(View.VISIBLE);
                                selAllLayout.setVisibility(View.GONE);
                                deleteLayout.setVisibility(View.GONE);
                                titleRightText.setText("编辑");
                                selAllImg.setImageResource(R.drawable.icon_sel_all);
                                hasSelectAll = false;
                                toast("删除成功");
                                getCollects();
                            }else {
                                toast("删除失败");
                            }
                        }
                    });
                }
                break;
        }
    }

    private void getCollects(){
        CollectUtils.findCollectList(new DBUtils.DBListAsyncCallBack<NewsData>() {
            @Override
            public void findListInDB(List<NewsData> result) {
                // The adapter and its selection listener are wired only on the first load; every
                // later load only replaces the adapter's data.
                if(result == null){
                    toast("获取收藏失败或无收藏");
                }
                if(adapter == null){
                    adapter = new CollectAdapter(MyCollectActivity.this,result);
                    adapter.setSelectedChangedListener(MyCollectActivity.this);
                    collectList.setAdapter(adapter);
                }else {
                    adapter.setDatas(result);
                }
            }
        });
    }

    @Override
    public void onSelectedChange(int afterChangeSize) {
        // Selection changes update the views only in edit mode. The icon is swapped only when the
        // adapter's all-selected state differs from hasSelectAll.
        if(adapter.isEditing()){
            deleteCount.setText("删除 ("+adapter.getSelectedSize()+")");
            if(adapter.hasSelectedAll()){
                if(!hasSelectAll){
                    selAllImg.setImageResource(R.drawable.ic_sel);
                    hasSelectAll = true;
                }
            }else {
                if(hasSelectAll){
                    selAllImg.setImageResource(R.drawable.icon_sel_all);
                    hasSelectAll = false;
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewsData nd = adapter.getItem(position);
        JLog.e("nd "+nd);
        // The -1 and null arguments are passed as they stand; a null intent means nothing is
        // opened.
        Intent intent = DataUtild.skipByNewsType(this,nd,-1,null);
        if (null!=intent){
            startActivity(intent);
        }
    }
}
