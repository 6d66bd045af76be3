/*
 * Shows the detail screen for one short-play series passed in the launching intent. It fills in
 * the cover, the title, a line giving completion status and episode count, a wrapping row of tag
 * chips, and a two-tab pager with an info page and an episode-choice page. initView reads the
 * series bean, the starting episode index and the episode count from the intent, and initData and
 * the pager rely on all three. chooseEpisode hands a picked index back to the caller as an OK
 * result and then closes the screen.
 */
package com.welmenia.scfocus.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.beans.BaseContentBean;
import com.welmenia.scfocus.beans.VideoGroupBean;
import com.welmenia.scfocus.databinding.ActivityShortPlayDetailBinding;
import com.welmenia.scfocus.superwidget.adapter.FlagAdapter;
import com.welmenia.scfocus.ui.fragment.fragment.SPChooseFragment;
import com.welmenia.scfocus.ui.fragment.fragment.SPInfoFragment;
import com.welmenia.scfocus.ui.newbase.NewBaseActivity;
import com.welmenia.scfocus.ui.presenter.ShortPlayDetailPresenter;
import com.welmenia.scfocus.ui.presenter.contract.ShortPlayDetailContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.widget.MagicIndicator.MyColorTransitionPagerTitleView;
import com.welmenia.scfocus.widget.MagicIndicator.MyViewPagerHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ShortPlayDetailActivity extends NewBaseActivity<ShortPlayDetailPresenter> implements ShortPlayDetailContract.View {

    ActivityShortPlayDetailBinding binding;

    /**
     * Tab titles; the list size also sets both the pager's page count and the navigator's tab
     * count, so the two always match.
     */
    private List<String> listTabs = Arrays.asList("基本信息","选集");

    private VideoGroupBean data;

    /**
     * Starting episode index from the intent, defaulting to 0; it is handed to the episode-choice
     * page.
     */
    private int index;
    /**
     * Episode count declared by the series bean, which can differ from how many episodes the bean
     * actually holds.
     */
    private int total;

    @Override
    public View getLayoutRes() {
        binding = ActivityShortPlayDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected ShortPlayDetailPresenter bindPresenter() {
        return new ShortPlayDetailPresenter();
    }

    @Override
    protected View bindContentView() {
        return binding.viewContent;
    }

    @Override
    protected void retryHttp() {
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();
        // The caller must put a VideoGroupBean under "data", because every later step dereferences
        // it.
        data = (VideoGroupBean) getIntent().getSerializableExtra("data");
        index = getIntent().getIntExtra("index", 0);
        total = data.getEpisodeCount();
    }

    @Override
    protected void initData() {
        ImageUtil.setNewsImage(this,data.getCoverUrl(),binding.imgCover,0);
        binding.tvTitle.setText(data.getSeasonName());

        // A full episode list gives the completed label, otherwise the unfinished label; e.g.
        // total 30 with 30 episodes loaded gives the completed label.
        String content = total == data.getEpisodes().size() ?
                "已完结 " : "未完结 ";
        // The suffix is empty when ShortPlayActivity's static totalCount equals updateCount; e.g.
        // totalCount 30 and updateCount 20 give "/更新至20集", so the line reads "未完结 30集全/更新至20集".
        String sub = ShortPlayActivity.totalCount == ShortPlayActivity.updateCount ? "" :
                "/更新至"+ShortPlayActivity.updateCount+"集";
        binding.tvContent.setText(content+total+"集全"+sub);

        // A row direction with wrapping lets the tag chips flow onto further lines instead of
        // scrolling sideways.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.rv.setLayoutManager(layoutManager);
        FlagAdapter adapter = new FlagAdapter(this,data.getTags());
        binding.rv.setAdapter(adapter);

        initVp();
        // Runs on every initData call, so each retry logs another detail-view event.
        tracking(data.getId());
    }

    @Override
    protected void initListener() {
        binding.imgBack.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void getDataSuccess(List<BaseContentBean> list) {

    }
    @Override
    public void getDataFail(String error) {
        // Any load failure replaces the content view with the empty view.
        showEmptyView(0);
    }
    private void initVp() {
        // A new fragment is built each time the pager asks for a page. Position 0 is the info page,
        // and every other position is the choose page.
        FragmentStateAdapter pagerAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    return new SPInfoFragment(data);
                } else {
                    // The choose page gets the starting index, the number of episodes actually
                    // loaded, and an int array stored in SharedPreferences under the series id,
                    // with null as the default.
                    return new SPChooseFragment(index,data.getEpisodes().size(), SharedPreferencesUtil.getIntArray(ShortPlayDetailActivity.this,data.getId(),null));
                }
            }

            @Override
            public int getItemCount() {
                return listTabs.size();
            }
        };
        binding.vp.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return listTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Titles are gray normally and black when selected; the lambda's index is the tab
                // position, which shadows the field, and tapping switches pages without animation.
                MyColorTransitionPagerTitleView colorTransitionPagerTitleView = new MyColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.gray8C8));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.text_black));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(listTabs.get(index));
                colorTransitionPagerTitleView.setOnClickListener(v -> binding.vp.setCurrentItem(index, false));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator, so only the title colors mark the selected
                // tab.
                return null;
            }
        });
        binding.tab.setNavigator(commonNavigator);

        // Called only after both the pager adapter and the navigator are set, so the tab strip and
        // the pager are tied together once both exist.
        MyViewPagerHelper.bind(binding.tab, binding.vp);
    }

    /**
     * Waits 200 ms on the single scheduler, then on the main thread sets RESULT_OK with the chosen
     * "index" extra and finishes.
     */
    public void chooseEpisode(int index) {
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    Intent intent = new Intent(this,ShortPlayActivity.class);
                    intent.putExtra("index",index);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                });
    }

    private void tracking(String seriesId){
        AppLogUtils.builder().event("ContentDetailView",
                Tracking.ATTRIBUTE.CONTENT_TYPE,ItemTypeEnum.VOD_SHORTDRAMA.getDescription(),
                Tracking.ATTRIBUTE.SERIESID,seriesId);
    }

    @Override
    protected int showFloatPod() {
        return 3;
    }

}
