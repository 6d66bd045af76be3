/*
 * Shows creator search results for the keyword held in ConstantHolder as a paged list, loading
 * through AllVcPresenter and receiving replies in its AllVcContract.View callbacks. An
 * auto-refresh in initView fires the refresh listener, which requests page 0; each non-empty reply
 * is appended to mVcModelList and advances mPage, and load-more asks for the next page. Subscribe
 * and unsubscribe taps go to the presenter, whose success callbacks set the model's flag and post
 * an event_vc_subscribe bus event; the receiver's handler for that event is where the matching row
 * is redrawn. The receiver is registered in onCreateView and removed in onDestroyView.
 */
package com.welmenia.scfocus.ui.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.VcType;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.databinding.FragmentSearchResultVcBinding;
import com.welmenia.scfocus.ui.activity.VcDetailActivity;
import com.welmenia.scfocus.ui.adapter.VcItemAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPFragment;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.presenter.AllVcPresenter;
import com.welmenia.scfocus.ui.presenter.contract.AllVcContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 搜索会客
 */
public class SearchVcFragment extends BaseMVPFragment<AllVcPresenter> implements AllVcContract.View {

    /**
     * Page size sent with every search request; a reply is treated as the last page only when it
     * is empty, not when it holds fewer items than this.
     */
    private static int SIZE = 20;
    /**
     * Index of the next page to request: reset to 0 by a pull-down refresh and raised by one only
     * when a reply carries items, so after a failed load-more the next attempt asks for the same
     * page again.
     */
    private int mPage = 0;
    /**
     * All results received since the last page-0 reply, in arrival order; the adapter is given
     * this list, and the subscription callbacks search it by vcId.
     */
    private List<CreatorModel> mVcModelList;
    FragmentSearchResultVcBinding binding;
    /**
     * 搜索结果列表适配器
     */
    private VcItemAdapter mSearchItemAdapter;

    private LinearLayoutManager mLlCommentManager;
    @Override
    protected AllVcPresenter bindPresenter() {
        return new AllVcPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSearchResultVcBinding.inflate(inflater,container,false);
        // Registered here and unregistered in onDestroyView, so bus events reach this fragment
        // only between those two lifecycle points.
        EventBus.registerReceiver(mEventReceiver);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        mSearchItemAdapter = new VcItemAdapter(getActivity(), null );
        mLlCommentManager = new LinearLayoutManager(getActivity());
        mSearchItemAdapter.setPenetrate(Tracking.ATTRIBUTE.RESULT_CATEGORY, String.valueOf(ItemTypeEnum.VC.getValue()));
        binding.rclShortVideo.setLayoutManager(mLlCommentManager);
        binding.rclShortVideo.setAdapter(mSearchItemAdapter);
        // Triggers the refresh listener set in initListener, which requests page 0; the first load
        // needs no direct presenter call.
        binding.srlRefresh.autoRefresh();
    }

    private void initListener() {
        // 下拉刷新
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
                // A pull-down refresh restarts at page 0, so the next reply
                // replaces earlier results instead of adding to them.
                mPage = 0;
                mPresenter.getSearchVc(mPage, SIZE, ConstantHolder.getInstance().getCurSearchKeyWord());
        });
        // 上拉加载更多
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getSearchVc(mPage, SIZE, ConstantHolder.getInstance().getCurSearchKeyWord()));
        // 点击加载无内容页面
        binding.llNoData.setOnClickListener(v -> binding.srlRefresh.autoRefresh());
        // A row tap logs a click and opens the detail screen, while subscribe and unsubscribe
        // reach the presenter only for a logged-in user; otherwise those taps do nothing.
        mSearchItemAdapter.setVcItemClickListener(new VcItemAdapter.VcItemClickListener() {
            @Override
            public void onItemClick(CreatorModel model, int position) {
                // Positions are logged 1-based, so the first row (position 0) is reported as 1.
                AppLogUtils.builder().event("SearchResultClick", Tracking.ATTRIBUTE.RESULT_POSITION, position + 1,
                        Tracking.ATTRIBUTE.RESULT_CATEGORY, ItemTypeEnum.VC.getDescription(),
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.VC.getDescription(),
                        Tracking.ATTRIBUTE.OBSERVE_ID, model.getVcId());
                TrackingExpendHelper.getInstance().setData("", "", position + 1, 1);
                VcDetailActivity.startActivity(getActivity(), model.getVcId());
            }

            @Override
            public void onCancelSubscribe(CreatorModel model) {
                if (UserManager.getInstance().isLoginS()) {
                    // Unsubscribing goes through a confirmation dialog; the presenter is called
                    // only if the user answers yes.
                    showCancelDialog(model.getVcId());
                }
            }

            @Override
            public void onSubscribe(CreatorModel model, int position) {
                if (UserManager.getInstance().isLoginS()) {
                    // The position is passed along, but subSuccess finds the row by vcId instead.
                    mPresenter.subVcreator(model.getVcId(), position);
                }
            }
        });
    }

    /**
     * Reacts to two bus events: a new search keyword clears the list and reloads from page 0, and
     * a subscription change updates the matching model and redraws only that row.
     */
    EventReceiver mEventReceiver = new EventReceiver() {
        @Override
        public void onEvent(final String event, final Object data) {
            if (event.equals("event_search_content")) {
                // Clears the displayed rows at once so results for the old keyword are not shown
                // while the new search loads.
                mSearchItemAdapter.setData(null);
                binding.srlRefresh.autoRefresh();
            } else if (event.equals("event_vc_subscribe")) {
                if (ListUtils.isListValued(mVcModelList)) {
                    // The payload is read as a CreatorModel, as posted by subSuccess and
                    // cancelSuccess; only its vcId and subscribe flag are used.
                    CreatorModel creatorModel = (CreatorModel) data;
                    for (int i = 0; i < mVcModelList.size(); i++) {
                        // Stops at the first row with the same vcId; if none matches, nothing is
                        // redrawn.
                        if (mVcModelList.get(i).getVcId().equals(creatorModel.getVcId())) {
                            CreatorModel vcListModel = mVcModelList.get(i);
                            vcListModel.setIsSubscribe(creatorModel.getIsSubscribe());
                            // 局部刷新adapter
                            mSearchItemAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        }
    };

    /**
     * Shows the empty-state panel: true selects the no-network image and text, false the
     * no-content ones. The panel is hidden again at the start of every successful reply.
     */
    private void showNoData(boolean b) {
        binding.llNoData.setVisibility(View.VISIBLE);
        if (b) {
            binding.ivNoData.setImageResource(R.mipmap.ic_no_net);
            binding.tvNoData.setText(getString(R.string.no_net));
        } else {
            binding.ivNoData.setImageResource(R.mipmap.ic_no_content);
            binding.tvNoData.setText(getString(R.string.no_content));
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.unregisterReceiver(mEventReceiver);
        super.onDestroyView();
    }

    @Override
    public void getVcByTypeSuccess(List<CreatorModel> creatorModelList) {

    }

    @Override
    public void getVcByTypeFail(String message) {

    }

    @Override
    public void getSearchVc(List<CreatorModel> list) {
        // Any reply, even an empty one, hides the empty-state panel and ends the refresh spinner;
        // the panel comes back below only if the adapter ends up with no rows.
        binding.llNoData.setVisibility(View.GONE);
        binding.srlRefresh.finishRefresh();
        // A reply for page 0 starts a new list, replacing earlier results.
        if (mPage == 0) {
            mVcModelList = new ArrayList<>();
        }
        // Example: replies of 20, 20 and then 0 items leave 40 models and mPage at 2, and the
        // empty reply switches load-more to its no-more-data state.
        if (ListUtils.isListValued(list)) {
            if (mVcModelList == null) {
                mVcModelList = new ArrayList<>();
            }
            mVcModelList.addAll(list);
            ++mPage;
            binding.srlRefresh.finishLoadMore();
        } else {
            binding.srlRefresh.finishLoadMoreWithNoMoreData();
        }
        // The keyword is handed to the adapter with every reply, so it always matches the query
        // ConstantHolder currently holds.
        mSearchItemAdapter.setKeyword(ConstantHolder.getInstance().getCurSearchKeyWord());
        mSearchItemAdapter.setData(mVcModelList);
        if (mSearchItemAdapter.getItemCount() == 0) showNoData(false);
    }

    @Override
    public void getSearchVcFail(String message) {
        // A failure leaves mPage unchanged, so a retry asks for the same page; the no-network
        // panel appears only when no rows are on screen, and finishLoadMore(false) ends load-more
        // as failed.
        ToastUtils.showShort(getString(R.string.load_data_fail));
        if (mSearchItemAdapter.getItemCount() == 0) showNoData(true);
        binding.srlRefresh.finishRefresh();
        binding.srlRefresh.finishLoadMore(false);
    }

    @Override
    public void getFatherTypeSuccess(List<VcType> vcTypeList) {

    }

    @Override
    public void getFatherTypeFail(String message) {

    }


    @Override
    public void subSuccess(String vcUid, int position) {
        // Marks the creator as subscribed (1) and broadcasts it; the row itself is redrawn by the
        // event_vc_subscribe handler in mEventReceiver, not here. If the list is empty or no vcId
        // matches, nothing happens.
        if (ListUtils.isListValued(mVcModelList)) {
            for (int i = 0; i < mVcModelList.size(); i++) {
                if (mVcModelList.get(i).getVcId().equals(vcUid)) {
                    CreatorModel creatorModel = mVcModelList.get(i);
                    creatorModel.setIsSubscribe(1);
                    // 通知所有界面刷新
                    EventBus.postEvent("event_vc_subscribe", creatorModel);
                    break;
                }
            }
        }
    }

    @Override
    public void subFail(String message) {
        ToastUtils.showShort(getString(R.string.follow_fail));
    }

    @Override
    public void cancelSuccess(String vcUid) {
        // Works like subSuccess but sets the flag to 0.
        if (ListUtils.isListValued(mVcModelList)) {
            for (int i = 0; i < mVcModelList.size(); i++) {
                if (mVcModelList.get(i).getVcId().equals(vcUid)) {
                    CreatorModel creatorModel = mVcModelList.get(i);
                    creatorModel.setIsSubscribe(0);
                    // 通知所有界面刷新
                    EventBus.postEvent("event_vc_subscribe", creatorModel);
                    break;
                }
            }
        }
    }

    @Override
    public void cancelFail(String message) {
        ToastUtils.showShort(getString(R.string.cancel_follow_fail));
    }
    private void showCancelDialog(String vcUid) {
        AskDialog askDialog = new AskDialog(getActivity(), getString(R.string.dia_cancel_subscribe));
        // onCancel does nothing, so dismissing the dialog leaves the subscription as it is.
        askDialog.setOnResult(new AskDialog.OnResult() {

            @Override
            public void onYes() {
                mPresenter.cancelSubVcreator(vcUid);
            }

            @Override
            public void onCancel() {
            }
        });
        askDialog.show();
    }

}
