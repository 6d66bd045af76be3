/*
 * Shows the hot-search ranking list under a collapsing header that plays an animation. initData
 * asks HotWordsPresenter for hot news. On success the adapter gets the list and the normal view is
 * shown; on failure the fail view is shown, and retryHttp simply repeats initData. As the app bar
 * collapses, the back and share icons switch from white to black and the title appears. The share
 * button opens a share dialog for the hot-search page.
 */
package com.welmenia.scfocus.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.google.android.material.appbar.AppBarLayout;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.databinding.ActivityHotSearchListBinding;
import com.welmenia.scfocus.ui.adapter.HotSearchAllAdapter;
import com.welmenia.scfocus.ui.base.BaseActivity;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.ui.presenter.HotWordsPresenter;
import com.welmenia.scfocus.ui.presenter.contract.HotWordsContract;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.AppBarStateChangeListener;
import com.welmenia.scfocus.widget.ViewPag;
import com.welmenia.scfocus.widget.decoration.LinearItemDecoration;

import java.util.List;

public class HotSearchListActivity extends BaseActivity<HotWordsPresenter> implements HotWordsContract.View {

    /**
     * Created in getLayoutRes and used by all the other methods, so it has to be inflated first.
     */
    ActivityHotSearchListBinding binding;
    private HotSearchAllAdapter mHotSearchAllAdapter;

    @Override
    public View getLayoutRes() {
        binding = ActivityHotSearchListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected HotWordsPresenter bindPresenter() {
        return new HotWordsPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        StateAppBar.translucentStatusBar(this, true);
        binding.rclHotList.setLayoutManager(new LinearLayoutManager(this));
        // Spacing between rows is 16 converted by ScreenUtils.getTrueDp, so it scales with screen
        // density.
        binding.rclHotList.addItemDecoration(new LinearItemDecoration(ScreenUtils.getTrueDp(this, 16)));
        mHotSearchAllAdapter = new HotSearchAllAdapter(this);
        binding.rclHotList.setAdapter(mHotSearchAllAdapter);
        // 添加动画
        ViewPag pagView = new ViewPag(this);
        // The PAG animation is loaded from the asset path and started, then added into the header
        // layout.
        pagView.setPagRes("pag/search_hot_list_bg.pag");
        pagView.start();
        binding.llHeader.addView(pagView);
    }

    @Override
    protected void retryHttp() {
        // A retry reloads by running initData again, which repeats the presenter request.
        initData();
    }

    @Override
    protected View bindContentView() {
        // The list is the content view handed to the base class.
        return binding.rclHotList;
    }

    @Override
    protected void initData() {
        mPresenter.getHotNews();
    }

    @Override
    protected void initListener() {
        mIvBack.setOnClickListener(view -> finish());
        binding.ivShare.setOnClickListener(view -> {
            // A new ShareModel is built on each click with a fixed title, a null second argument
            // and the hot-search share path.
            String url = Constants.PROGRAM_SHARE_HOT_SEARCH_PATH;
            mShareModel = new ShareModel("观观热门榜", null, url);
            new ShareDialog(this, true, mShareModel).show();
        });
        binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // EXPANDED gives white icons and a hidden title, and COLLAPSED gives black icons
                // and a visible title. Any other state, such as mid-scroll, looks like EXPANDED,
                // so the title shows only once the bar is fully collapsed.
                if (state == State.EXPANDED) {
                    mIvBack.setImageResource(R.mipmap.ic_arrow_left_white);
                    binding.ivShare.setImageResource(R.mipmap.ic_share);
                    binding.tvTitle.setVisibility(View.INVISIBLE);
                } else if (state == State.COLLAPSED) {
                    mIvBack.setImageResource(R.mipmap.ic_arrow_left_black);
                    binding.ivShare.setImageResource(R.mipmap.ic_share_black);
                    binding.tvTitle.setVisibility(View.VISIBLE);
                } else {
                    mIvBack.setImageResource(R.mipmap.ic_arrow_left_white);
                    binding.ivShare.setImageResource(R.mipmap.ic_share);
                    binding.tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void getHotWordSuccess(List<NewsItemModel> list) {
        // The adapter is filled before showNormalView so the list already holds the data when it
        // is shown.
        mHotSearchAllAdapter.setData(list);
        showNormalView(list);
    }

    @Override
    public void getHotWordFail(String error) {
        showFailView();
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

}
