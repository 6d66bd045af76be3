/*
 * Searches items inside one special, given by the "id" extra, by keyword and lists the results
 * with paging. Nothing loads when the screen opens. Submitting a non-blank query from the keyboard
 * stores it and starts a refresh, whose listener resets to page 0 and asks the presenter for
 * results, while load-more repeats the same request with the current page. Results and failures go
 * back to the base list handling, and a text-size event recreates the screen.
 */
package com.welmenia.scfocus.ui.activity.list;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.beans.model.SpecialItemModel;
import com.welmenia.scfocus.databinding.ActivitySearchSpecialBinding;
import com.welmenia.scfocus.ui.adapter.SpecialListAdapter;
import com.welmenia.scfocus.ui.newbase.BaseListActivity;
import com.welmenia.scfocus.ui.presenter.SearchSpecialPresenter;
import com.welmenia.scfocus.ui.presenter.contract.SearchSpecialContract;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;

/**
 * Description: 专题中的搜索
 */
public class SearchSpecialActivity extends BaseListActivity<SearchSpecialPresenter, SpecialItemModel, SpecialListAdapter> implements SearchSpecialContract.View {
    /**
     * Page size sent with every search request, for both refresh and load-more.
     */
    private static final int SIZE = 20;
    ActivitySearchSpecialBinding binding;

    /**
     * Stays null until a non-blank search is submitted; loadHttp and load-more both send whatever
     * value it holds.
     */
    private String mKeyword;   /*搜索关键词*/
    /**
     * Read once in initView from the "id" extra, and null if the caller did not supply it.
     */
    private String mSpecialId; /*专题id*/

    @Override
    public View getLayoutRes() {
        binding = ActivitySearchSpecialBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*注册改变字体的事件*/
        EventBus.registerReceiver(mReceiver);
    }

    @Override
    protected void retryHttp() {
        // Retry keeps the current keyword and special id, so it repeats the last search instead of
        // starting a new one.
        showLoadingView();
        loadHttp();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new SpecialListAdapter(this);
    }

    /**
     * Left empty so the screen opens with no request; the first load comes from the search action.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        super.initView();
        mSpecialId = getIntent().getStringExtra("id");
        setStatusBarTextBlack();
        binding.rclList.setLayoutManager(new LinearLayoutManager(this));
        binding.rclList.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(this, 8), 0));
        binding.rclList.setAdapter(mAdapter);
        binding.srlRefresh.setVisibility(View.VISIBLE);
    }

    private void loadHttp() {
        // Resetting to page 0 makes this a fresh search, while the load-more listener sends mPage
        // as it stands.
        mPage = 0;
        // The adapter gets the keyword before the request, so the results are bound with the same
        // keyword that was searched.
        mAdapter.setKeyword(mKeyword);
        mPresenter.search(mPage, SIZE, mKeyword, mSpecialId);
    }

    @Override
    protected SearchSpecialPresenter bindPresenter() {
        return new SearchSpecialPresenter();
    }

    @Override
    protected void initListener() {
        binding.etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /*输入内容为空时隐藏删除按钮*/
                if (s.toString().trim().equals("")) {
                    // Whitespace-only input such as "   " trims to empty and counts as empty;
                    // INVISIBLE keeps the button's space in the layout.
                    binding.ivDelete.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.etSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            // The event can be null for IME actions, so it is null-checked before its key code is
            // read; both the search action and the Enter key run the search.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                //隐藏键盘
                ((InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(v.getWindowToken(), 0);
                //逻辑处理
                String s = binding.etSearchContent.getText().toString().trim();
                // A blank query still hides the keyboard and consumes the action, but starts no
                // search and keeps the previous keyword.
                if (s.length() > 0) {
                    mKeyword = s;
                    // autoRefresh starts the refresh layout's refresh, which reaches loadHttp
                    // through the refresh listener set below.
                    binding.srlRefresh.autoRefresh();
                }
                // Returning true marks the action handled, and other actions return false and get
                // default handling.
                return true;
            }
            return false;
        });
        // Clearing the text fires onTextChanged above, which hides this button again.
        binding.ivDelete.setOnClickListener(v -> binding.etSearchContent.setText(""));
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> loadHttp());
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.search(mPage, SIZE, mKeyword, mSpecialId));
        binding.ivBack.setOnClickListener(v -> finish());
    }

    /**
     * 获取到返回信息
     */
    @Override
    public void getSearchSuccess(List<SpecialItemModel> searchModels) {
        getDataSuccess(searchModels);
    }

    @Override
    public void getListFail(String desc) {
        getDataFail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregisterReceiver(mReceiver);
    }

    /**
     * Created with the instance, so it exists before onCreate registers it, and onDestroy
     * unregisters the same object. A text-size change recreates the activity so its views are
     * built again.
     */
    EventReceiver mReceiver = (key, s) -> {
        if (key.equals("event_change_text_size")) {
            recreate();
        }
    };

    @Override
    protected int showFloatPod() {
        return 1;
    }
}
