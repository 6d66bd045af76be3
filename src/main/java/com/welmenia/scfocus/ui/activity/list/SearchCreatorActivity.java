/*
 * Searches creators by keyword and lets the user subscribe to or unsubscribe from them in the
 * results. Confirming a non-empty keyword stores it and triggers the refresh layout's auto
 * refresh. That calls loadHttp, which asks AllVcPresenter for page 0 with SIZE items. Subscription
 * changes first check login and then go through the presenter. On success the matching model in
 * mData is updated and an "event_vc_subscribe" event is posted. The receiver registered in
 * onCreate picks that event up, from this screen or any other poster, to update the data and the
 * visible subscribe button.
 */
package com.welmenia.scfocus.ui.activity.list;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.VcType;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.databinding.ActivitySearchCreatorBinding;
import com.welmenia.scfocus.ui.activity.VcDetailActivity;
import com.welmenia.scfocus.ui.adapter.VcItemAdapter;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.newbase.BaseListActivity;
import com.welmenia.scfocus.ui.presenter.AllVcPresenter;
import com.welmenia.scfocus.ui.presenter.contract.AllVcContract;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;

/**
 * 搜索
 */
public class SearchCreatorActivity extends BaseListActivity<AllVcPresenter, CreatorModel, VcItemAdapter>
        implements AllVcContract.View {

    /**
     * The page size used for both the first page and load-more.
     */
    private static final int SIZE = 20;
    ActivitySearchCreatorBinding binding;
    /**
     * Set only when a confirmed keyword is non-empty after trimming. Load-more reuses it, so it
     * always refers to the last search that was submitted.
     */
    private String mKeyword;
    /**
     * Kept as a field so the receiver can look up the views of visible rows.
     */
    private LinearLayoutManager mLlCommentManager;

    @Override
    public View getLayoutRes() {
        binding = ActivitySearchCreatorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mReceiver is a field initializer, so it is already assigned here. The matching
        // unregister is in onDestroy.
        EventBus.registerReceiver(mReceiver);
        setStatusBarTextBlack();
    }

    @Override
    protected void retryHttp() {
        initData();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new VcItemAdapter(this, null);
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();
        StateAppBar.setStatusBarColor(this,
                ContextCompat.getColor(this, R.color.bg_gray));
        binding.etSearchContent.requestFocus();
        // Posting defers the keyboard request until after the current layout pass, once the
        // focused field is attached. The flag 1 is InputMethodManager.SHOW_IMPLICIT.
        binding.etSearchContent.post(() -> {
            InputMethodManager inputManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.showSoftInput(binding.etSearchContent, 1);
            }
        });

        mLlCommentManager = new LinearLayoutManager(this);
        binding.rcl.setLayoutManager(mLlCommentManager);
        binding.rcl.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(this, 8)));
        binding.rcl.setAdapter(mAdapter);
        binding.srlRefresh.setVisibility(View.VISIBLE);
    }


    /**
     * Nothing loads when the screen opens, and retryHttp, which calls this method, does nothing
     * either. The first request waits for a confirmed search.
     */
    @Override
    protected void initData() {

    }

    private void loadHttp() {
        // A new search or a pull-to-refresh restarts at page 0 with the stored keyword.
        mPage = 0;
        mPresenter.getSearchVc(mPage, SIZE, mKeyword);
    }

    @Override
    protected void initListener() {
        binding.etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString().trim();
                // The delete icon uses INVISIBLE, so it keeps its space. Text made only of spaces
                // trims to "" and also hides it.
                if (content.equals("")) {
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
            // IME actions can arrive with a null KeyEvent, so the event is null-checked before a
            // hardware Enter is tested. Returning true consumes both cases, even when the keyword
            // is empty and no search starts.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                InputMethodManager inputManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                String keyword = binding.etSearchContent.getText().toString().trim();
                // For example, "  art " becomes "art" and triggers a search, while "   " trims to
                // an empty string and changes nothing.
                if (keyword.length() > 0) {
                    mKeyword = keyword;
                    // autoRefresh fires the refresh listener set below, so a typed search runs
                    // through loadHttp just like a pull-to-refresh.
                    binding.srlRefresh.autoRefresh();
                }
                return true;
            }
            return false;
        });

        binding.ivDelete.setOnClickListener(v -> {
            // Clearing the text fires onTextChanged, which hides the delete icon. The current
            // results and mKeyword stay as they are.
            binding.etSearchContent.setText("");
        });

        binding.srlRefresh.setOnRefreshListener(refreshLayout -> loadHttp());
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout ->
                mPresenter.getSearchVc(mPage, SIZE, mKeyword));

        binding.ivBack.setOnClickListener(v -> finish());

        mAdapter.setVcItemClickListener(new VcItemAdapter.VcItemClickListener() {
            @Override
            public void onItemClick(CreatorModel creatorModel, int position) {
                VcDetailActivity.startActivity(SearchCreatorActivity.this, creatorModel.getVcId());
            }

            @Override
            public void onCancelSubscribe(CreatorModel creatorModel) {
                // A user who is not logged in is sent to login and no request is made. The same
                // rule applies to subscribing.
                if (isLogin()) {
                    showCancelDialog(creatorModel.getVcId());
                } else {
                    toLogin();
                }
            }

            @Override
            public void onSubscribe(CreatorModel creatorModel, int position) {
                if (isLogin()) {
                    // position is passed through to subSuccess, but the model is matched there by
                    // vcId.
                    mPresenter.subVcreator(creatorModel.getVcId(), position);
                } else {
                    toLogin();
                }
            }
        });
    }

    @Override
    protected AllVcPresenter bindPresenter() {
        return new AllVcPresenter();
    }

    @Override
    public void getSearchVc(List<CreatorModel> vcList) {
        getDataSuccess(vcList);
    }

    @Override
    public void getSearchVcFail(String msg) {
        getDataFail();
    }


    @Override
    public void cancelSuccess(String vcId) {
        // Only the first model with a matching vcId is updated, because of the break. The row
        // itself is redrawn by mReceiver when it handles the posted event.
        if (ListUtils.isListValued(mData)) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getVcId().equals(vcId)) {
                    CreatorModel creatorModel = mData.get(i);
                    creatorModel.setIsSubscribe(0);
                    EventBus.postEvent("event_vc_subscribe", creatorModel);
                    break;
                }
            }
        }
    }

    @Override
    public void cancelFail(String msg) {
        toast(getString(R.string.cancel_follow_fail));
    }

    @Override
    public void subSuccess(String vcId, int position) {
        if (ListUtils.isListValued(mData)) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getVcId().equals(vcId)) {
                    CreatorModel creatorModel = mData.get(i);
                    // Same flow as cancelSuccess, with 1 marking the model as subscribed.
                    creatorModel.setIsSubscribe(1);
                    EventBus.postEvent("event_vc_subscribe", creatorModel);
                    break;
                }
            }
        }
    }

    @Override
    public void subFail(String msg) {
        toast(getString(R.string.follow_fail));
    }

    private void showCancelDialog(String vcId) {
        AskDialog dialog = new AskDialog(this, getString(R.string.dia_cancel_subscribe));
        // The cancel request is sent only on onYes; choosing cancel just closes the dialog.
        dialog.setOnResult(new AskDialog.OnResult() {
            @Override
            public void onYes() {
                mPresenter.cancelSubVcreator(vcId);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregisterReceiver(mReceiver);
    }


    EventReceiver mReceiver = new EventReceiver() {
        @Override
        public void onEvent(String s, Object o) {
            // Any poster's subscription change is copied onto the matching entry in mData. If that
            // row is not laid out, only the data changes and the loop stops.
            if (s.equals("event_vc_subscribe")) {//订阅
                if (!ListUtils.isListValued(mData)) {
                    return;
                }
                // The payload of this event is cast to CreatorModel.
                CreatorModel creatorModel = (CreatorModel) o;
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getVcId().equals(creatorModel.getVcId())) {
                        mData.get(i).setIsSubscribe(creatorModel.getIsSubscribe());
                        View view = mLlCommentManager.findViewByPosition(i);
                        if (view == null) {
                            break;
                        }
                        TextView tvSubscribe = view.findViewById(R.id.tv_subscribe);
                        int isSubscribe = creatorModel.getIsSubscribe();
                        // A value of 1 shows the subscribed text and the bg_corner100_blue_8fd
                        // background. Any other value shows the subscribe style.
                        if (isSubscribe == 1) {//订阅或者取消订阅
                            tvSubscribe.setText(getString(R.string.subscribed));
                            tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
                        } else {
                            tvSubscribe.setText(getString(R.string.subscribe));
                            tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue);
                        }
                        break;
                    }
                }
            }
        }
    };

    @Override
    protected int showFloatPod() {
        return 1;
    }

    /**
     * These contract callbacks for creator types and type lists have empty bodies here.
     */
    @Override
    public void getFatherTypeSuccess(List<VcType> types) {

    }

    @Override
    public void getFatherTypeFail(String msg) {

    }

    @Override
    public void getVcByTypeSuccess(List<CreatorModel> list) {

    }

    @Override
    public void getVcByTypeFail(String msg) {

    }
}
