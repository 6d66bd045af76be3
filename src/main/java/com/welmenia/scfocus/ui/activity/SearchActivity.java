/*
 * Runs the search screen, which shows hot search tags, up to 20 stored history keywords and a hot
 * news ranking. It resolves a keyword from the typed text, the hint, a tapped tag or a history
 * entry, saves it to local search history, and opens the results screen. Presenter callbacks fill
 * the hot lists, while ConstantHolder caches hot words and records which entry point started each
 * search. initView builds the lists and fires the requests; initData reloads history and runs
 * again after every search, after clearing, and on each resume.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.SearchHistoryModel;
import com.welmenia.scfocus.databinding.ActivitySearchBinding;
import com.welmenia.scfocus.ui.adapter.HistoryAdapter;
import com.welmenia.scfocus.ui.adapter.HotSearchNewsAllAdapter;
import com.welmenia.scfocus.ui.adapter.TagAdapter;
import com.welmenia.scfocus.ui.base.BaseActivity;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.ui.presenter.SearchPresenter;
import com.welmenia.scfocus.ui.presenter.contract.SearchContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.FlexItemDecoration;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecoration;
import com.welmenia.scfocus.widget.decoration.LinearItemDecoration;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements View.OnClickListener, SearchContract.View {

    /**
     * Inflated in getLayoutRes; every other method reaches its views through this binding, so it
     * must exist before they run.
     */
    ActivitySearchBinding binding;

    TagAdapter mHotSearchListAdapter;
    HistoryAdapter mRecordsAdapter;
    private HotSearchNewsAllAdapter mHotSearchAllAdapter;

    /**
     * Keyword waiting to be searched: seeded from the intent extra, replaced by typed text or a
     * tapped tag or history entry, and reset to "" once doSearch opens the results, so a later
     * empty search falls back to the hint.
     */
    private String mKeyword;

    /**
     * The "keyword" extra is read back in initView; a null or empty value leaves the layout's
     * default hint in place.
     */
    public static void startActivity(Context context, String keyword){
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutRes() {
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

    @Override
    protected SearchPresenter bindPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();

        mKeyword = getIntent().getStringExtra("keyword");
        // Only a non-empty keyword replaces the hint; onClick treats a hint equal to
        // please_input_keyword as carrying no keyword.
        if(!TextUtils.isEmpty(mKeyword)){
            binding.etSearchContent.setHint(mKeyword);
        }
        //热搜词
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexWrap(FlexWrap.WRAP);
        mHotSearchListAdapter = new TagAdapter();
        binding.rclHotList.addItemDecoration(new FlexItemDecoration(8, 8, this));
        binding.rclHotList.setLayoutManager(manager);
        binding.rclHotList.setAdapter(mHotSearchListAdapter);
        //历史搜索
        mRecordsAdapter = new HistoryAdapter();
        LinearLayoutManager recordsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rclSearchHistory.setLayoutManager(recordsLayoutManager);
        binding.rclSearchHistory.setAdapter(mRecordsAdapter);
        // Horizontal gap of 8 converted through getTrueDp before it is handed to the decoration.
        binding.rclSearchHistory.addItemDecoration(new HorizontalItemDecoration(0, ScreenUtils.getTrueDp(this, 8)));

        // Asks the presenter for 6 hot words, which arrive in getHotWordSuccess.
        mPresenter.getHotWords(6);
        //热搜榜单
        binding.ggHotList.setLayoutManager(new LinearLayoutManager(this));
        binding.ggHotList.addItemDecoration(new LinearItemDecoration(ScreenUtils.getTrueDp(this, 16)));
        mHotSearchAllAdapter = new HotSearchNewsAllAdapter(this);
        binding.ggHotList.setAdapter(mHotSearchAllAdapter);
        // The hot news result arrives in getHotNewsSuccess; retryHttp reissues only this request,
        // not the hot words one.
        mPresenter.getHotNews();

        AppLogUtils.builder().event("SearchPageView");
    }

    @Override
    protected void retryHttp() {
        mPresenter.getHotNews();
    }

    @Override
    protected View bindContentView() {
        // The hot news list is the content area handed to the base class, which showNormalView and
        // the no-data state toggle.
        return binding.ggHotList;
    }

    @Override
    protected void initData() {
        binding.rclSearchHistory.removeAllViews();
        List<String> s = new ArrayList<>();
        List<SearchHistoryModel> searchRecords = DbService.getInstance().getSearchHistoryDao().queryAllData();
        // When history is empty or null, both history views are hidden but the adapter keeps
        // whatever list it last had.
        if(ListUtils.isListValued(searchRecords)){
            binding.rlHistoryTitle.setVisibility(View.VISIBLE);
            binding.rclSearchHistory.setVisibility(View.VISIBLE);
            for (int i = 0;i<searchRecords.size(); i++){
                // Keeps the first 20 records in the order the query returns them; with 25 records,
                // indices 0 to 19 are shown and the loop stops at 20.
                if(i < 20){
                    s.add(searchRecords.get(i).getKeyword());
                }else {
                    break;
                }
            }
            if(mRecordsAdapter != null)
                mRecordsAdapter.setData(s);
        }else {
            binding.rlHistoryTitle.setVisibility(View.GONE);
            binding.rclSearchHistory.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        binding.tvSearching.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        binding.ivDeleteHistory.setOnClickListener(this);
        binding.ivShareHotNews.setOnClickListener(this);
        binding.etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty; INVISIBLE keeps the delete icon's space so
                // the layout does not shift.
                if(s.toString().trim().equals("")){
                    binding.ivDelete.setVisibility(View.INVISIBLE);
                }else {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.etSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            // Only the key down of a hardware Enter key searches; the key up is consumed.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            // Handles the keyboard search action or a hardware Enter key down; typed text wins,
            // otherwise the pending mKeyword is reused, and unlike the search button the hint is
            // never read. Returning true consumes the event and false lets the default handling
            // run.
            if(actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                String keyword = binding.etSearchContent.getText().toString().trim();
                if(keyword.length() > 0){
                    mKeyword = keyword;
                    ConstantHolder.getInstance().setSearchInitiator("输入框搜索");
                    doSearch();
                }else {
                    if(!TextUtils.isEmpty(mKeyword)){
                        ConstantHolder.getInstance().setSearchInitiator("输入框搜索");
                        doSearch();
                    }
                }
                return true;
            }
            return false;
        });

        // The lambda parameter shadows the field, so this.mKeyword names the field; the selection
        // puts the cursor after the filled-in keyword, and the length check skips empty entries.
        mRecordsAdapter.setOnItemClickListener(mKeyword -> {
            this.mKeyword = mKeyword;
            binding.etSearchContent.setText(this.mKeyword);
            binding.etSearchContent.setSelection(this.mKeyword.length());
            if(this.mKeyword.length() > 0){
                ConstantHolder.getInstance().setSearchInitiator("历史搜索");
                doSearch();
            }
        });

        // Same flow as history clicks but tagged as a hot search; the delete callback does
        // nothing.
        mHotSearchListAdapter.setOnItemClickListener(new TagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String keyword) {
                mKeyword = keyword;
                binding.etSearchContent.setText(mKeyword);
                binding.etSearchContent.setSelection(mKeyword.length());
                if(mKeyword.length() > 0){
                    ConstantHolder.getInstance().setSearchInitiator("热门搜索");
                    doSearch();
                }
            }

            @Override
            public void onItemDeleteClick(String s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The click is reported to tracking before it is dispatched by view identity.
        TrackInstrument.trackViewOnClick(v);
        if(v == binding.tvSearching){
            // Keyword order: trimmed typed text, else the hint unless it is the default prompt,
            // else the previous mKeyword; for example, an empty field with hint "abc" searches
            // "abc", and a default hint with an empty mKeyword shows the toast.
            String keyword = binding.etSearchContent.getText().toString().trim();
            if(!StringUtils.isEmpty(keyword)){
                mKeyword = keyword;
            }else{
                String keywordHint = binding.etSearchContent.getHint().toString().trim();
                if(!getString(R.string.please_input_keyword).equals(keywordHint)) {
                    mKeyword = binding.etSearchContent.getHint().toString().trim();
                }
            }

            if(!StringUtils.isEmpty(mKeyword)){
                binding.etSearchContent.setText(mKeyword);
                binding.etSearchContent.setSelection(mKeyword.length());
                if(mKeyword.length() > 0){
                    ConstantHolder.getInstance().setSearchInitiator("输入框搜索");
                    doSearch();
                }
            }else {
                toast(getString(R.string.please_input_keyword));
            }
        }else if (v == binding.ivDelete){
            binding.etSearchContent.setText("");
        }else if (v == binding.ivShareHotNews){
            shareHotNews();
        }else if (v == binding.ivDeleteHistory){
            showDeleteHistoriesDialog();
        }else if (v == binding.ivBack){
            onBackPressed();
        }
    }

    //清除历史的确认
    private void showDeleteHistoriesDialog() {
        // On confirm, every stored history record is deleted and initData runs again, which hides
        // the history section.
        AskDialog dialog = new AskDialog(this, getString(R.string.clear_history_search));
        dialog.setOnResult(new AskDialog.OnResult() {
            @Override
            public void onYes() {
                DbService.getInstance().getSearchHistoryDao().delete();
                initData();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * 处理搜索操作
     */
    private void doSearch() {
        // A user who is not logged in is sent to login with nothing saved, and mKeyword is not
        // reset, so a later attempt can reuse it.
        if(!isLogin()) {
            toLogin();
            return;
        }

        // Looks up an existing record for the keyword so a repeated search updates that row
        // instead of adding another.
        SearchHistoryModel history = DbService.getInstance().getSearchHistoryDao().queryRecordsByKeyword(mKeyword);
        if(history == null){
            history = new SearchHistoryModel();
        }
        history.setKeyword(mKeyword);
        // A database failure is only printed; the search still goes ahead without the history
        // entry.
        try {
            DbService.getInstance().getSearchHistoryDao().addOrUpdate(history);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // History is refreshed before leaving, so returning from the results already shows the new
        // keyword.
        initData();
        SearchResultActivity.startActivity(this ,mKeyword);
        mKeyword="";
    }

    @Override
    public void getHotWordSuccess(List<String> mWordList) {
        // Non-empty hot words are cached in ConstantHolder so onResume can refill the tags; both
        // hot sections become visible even when the list is empty or null.
        if(ListUtils.isListValued(mWordList)){
            mHotSearchListAdapter.setData(mWordList);
            ConstantHolder.getInstance().setHotWordModels(mWordList);
        }
        binding.llHot.setVisibility(View.VISIBLE);
        binding.rlHotSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void getHotWordFail(String errorMsg) {
    }


    @Override
    public void getHotNewsSuccess(List<NewsItemModel> newsModels) {
        // The adapter always takes the list, and showNormalView(List) switches to the no-data
        // state when it is empty.
        mHotSearchAllAdapter.setData(newsModels);
        showNormalView(newsModels);
    }

    @Override
    public void getHotNewsFail(String errorMsg) {
    }

    @Override
    public void getSearchSpecialSuccess(int searchMainType , List<SpecialModel> itemModels) {
    }

    @Override
    public void getSearchNewsSuccess(int searchMainType , List<NewsItemModel> newsModels) {
    }

    @Override
    public void getSearchLiveSuccess(int searchMainType, List<LiveModel> liveModels) {

    }

    @Override public void getSearchFail(String msg) {
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads history each time the screen returns, for example after coming back from the
        // results screen.
        initData();

        //使用已缓存的热搜词
        if(ListUtils.isListValued(ConstantHolder.getInstance().getHotWordModels())){
            mHotSearchListAdapter.setData(ConstantHolder.getInstance().getHotWordModels());
        }

        // Posting defers focus and the implicit keyboard request until the queued view work has
        // run, since showing the keyboard right away during resume may not take effect.
        binding.etSearchContent.post(()->{
            binding.etSearchContent.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.etSearchContent, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    @Override
    public void showNormalView(List list) {
        // An empty or null list shows the no-data state instead of the content.
        if(ListUtils.isListValued(list)){
            showNormalView();
        }else {
            showNoData(1);
        }
    }

    @Override
    public void showNormalView() {
        // The loading view is checked for null; the no-data view is hidden and the content view is
        // shown.
        if(vpLoading != null)
            vpLoading.setVisibility(View.GONE);
        mLlNoData.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
    }

    /**
     * 分享热门榜
     */
    public void shareHotNews(){
        // The share target is the path from Constants under a fixed title; the model is kept in
        // the inherited mShareModel field as well as passed to the dialog.
        String pathurl = Constants.PROGRAM_SHARE_HOT_SEARCH_PATH;
        mShareModel = new ShareModel("观观热门榜", null, pathurl);
        ShareDialog dialog = new ShareDialog(this, true, mShareModel);
        dialog.show();
    }

}
