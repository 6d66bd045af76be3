/*
 * Full-screen news video screen. The static startActivity helpers pack a NewsItemModel and a
 * videoOnly flag into the Intent, and initView reads them back and pushes the title bar below the
 * translucent status bar. initData then puts a ShortVideoFragment seeded with that item into
 * fl_content. The activity is tied to a SimpleNewsDetailPresenter through bindPresenter, but every
 * contract callback it implements has an empty body, so results the presenter delivers to this
 * activity change nothing on screen.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.response.VoteResponse;
import com.welmenia.scfocus.databinding.ActivityFullNewsBinding;
import com.welmenia.scfocus.ui.fragment.videocontainer.ShortVideoFragment;
import com.welmenia.scfocus.ui.newbase.NewBaseActivity;
import com.welmenia.scfocus.ui.presenter.SimpleNewsDetailPresenter;
import com.welmenia.scfocus.ui.presenter.contract.SimpleNewsDetailContract;
import com.welmenia.scfocus.utils.ScreenUtils;

import java.util.List;

public class FullNewsActivity extends NewBaseActivity<SimpleNewsDetailPresenter> implements SimpleNewsDetailContract.View {
    ActivityFullNewsBinding binding;
    private NewsItemModel mNewsItemModel;
    private boolean videoOnly;

    /**
     * The two-argument form launches with videoOnly false.
     */
    public static void startActivity(Context activity, NewsItemModel newsItemModel) {
        startActivity(activity, newsItemModel, false);
    }

    public static void startActivity(Context activity, NewsItemModel newsItemModel, boolean videoOnly) {
        Intent intent = new Intent(activity, FullNewsActivity.class);
        // Stored as the "data" extra, which initView later reads with getSerializableExtra and
        // casts back to NewsItemModel.
        intent.putExtra("data", newsItemModel);
        intent.putExtra("videoOnly", videoOnly);
        activity.startActivity(intent);
    }

    @Override
    public View getLayoutRes() {
        binding = ActivityFullNewsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        StateAppBar.translucentStatusBar(this, true);
        setStatusBarTextWhite();
        setTranslucentNavigation();

        // Both fields stay null and false if the extras are absent, for example on a launch not
        // made through startActivity. A null model is then passed on to the fragment as
        // "firstNews".
        mNewsItemModel = (NewsItemModel) getIntent().getSerializableExtra("data");
        videoOnly = getIntent().getBooleanExtra("videoOnly", false);

        // With the status bar translucent, the content draws under it, so the title's top margin
        // is set to the status bar height; for example, a 24 px status bar gives a 24 px margin.
        // The cast requires rlTitle's parent to be a RelativeLayout.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rlTitle.getLayoutParams();
        params.topMargin = statusBarHeight;
        binding.rlTitle.setLayoutParams(params);
    }


    @Override
    protected void initData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        ShortVideoFragment fragment = new ShortVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("firstNews", mNewsItemModel);
        bundle.putSerializable("isActivity", true);
        fragment.setArguments(bundle);
        // replace removes whatever is already in fl_content, so calling initData again leaves a
        // single ShortVideoFragment rather than stacking them.
        fragmentTransaction.replace(R.id.fl_content, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected View bindContentView() {
        // The fragment container is returned to the base class as the content view.
        return binding.flContent;
    }

    @Override
    protected int showFloatPod() {
        return 3;
    }

    @Override
    protected SimpleNewsDetailPresenter bindPresenter() {
        return new SimpleNewsDetailPresenter();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void retryHttp() {

    }

    @Override
    public void getRelatedVideosSuccess(List<NewsItemModel> newsItemModelList) {

    }

    @Override
    public void getRelatedVideoFail(String s) {

    }

    @Override
    public void getH5StringSuccess(String mh5Url) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void subFail(String s) {

    }

    @Override
    public void collect(int status) {

    }

    @Override
    public void collectFail(String s) {

    }

    @Override
    public void getNewsDetailSuccess(NewsDetailBean newsDetailBean) {

    }

    @Override
    public void getCreatorDetailsSuccess(CreatorModel creatorModel) {

    }

    @Override
    public void getVoteSuccess(VoteResponse voteResponse) {

    }

    @Override
    public void getVoteFail() {

    }

    @Override
    public void getSocialSuccess(NewsSocialBean newsSocialBean) {

    }

    @Override
    public void commentSuccess() {

    }

    @Override
    public void commentFail(String s) {

    }
}
