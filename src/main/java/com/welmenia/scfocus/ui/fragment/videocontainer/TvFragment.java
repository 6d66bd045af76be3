/*
 * Shows a horizontal strip of live TV channels above a two-column grid of programs, and plays the
 * selected channel in one embedded Tencent VOD player when the user is logged in and the channel
 * is playable. Loading starts when the view is created, and getTvLivingListSuccess stores the
 * channels and selects channel 0. For a playable channel the presenter is asked for a secret;
 * getLiveSecretSuccess builds the final URL and hands it to setUpVideo, which creates the player
 * on first use and reuses it after that. mTvModels and mCurTvPos are shared by the click, login,
 * scroll and lifecycle paths, and each of these pauses, resumes or stops that one player.
 */
package com.welmenia.scfocus.ui.fragment.videocontainer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.SecretBean;
import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.beans.program.Program;
import com.welmenia.scfocus.databinding.FragmentTvBinding;
import com.welmenia.scfocus.superwidget.adapter.TvListAdapter;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.MainActivity;
import com.welmenia.scfocus.ui.activity.PlayBackActivity;
import com.welmenia.scfocus.ui.activity.TvDetailActivity;
import com.welmenia.scfocus.ui.adapter.TVProgramAdapter;
import com.welmenia.scfocus.ui.adapter.listener.VideoContainerFragmentAdapter;
import com.welmenia.scfocus.ui.fragment.VideoContainerFragment;
import com.welmenia.scfocus.ui.listener.FragmentCallback;
import com.welmenia.scfocus.ui.newbase.NewBaseFragment;
import com.welmenia.scfocus.ui.presenter.TvPresenter;
import com.welmenia.scfocus.ui.presenter.contract.TvContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.decoration.GridItemDecoration;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecorationNew;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import java.util.List;

public class TvFragment extends NewBaseFragment<TvPresenter> implements TvContract.View, FragmentCallback {

    /**
     * View binding inflated in onCreateView; every view reference in this fragment goes through
     * it, so it is only usable between onCreateView and the view's destruction.
     */
    FragmentTvBinding binding;

    /**
     * Channel list from the last successful load, indexed both by mCurTvPos and by adapter
     * positions; click, login and resume handlers read it, so it must hold data before they run.
     */
    private List<TvDetailModel> mTvModels;
    private TvListAdapter mAdapter;
    private TVProgramAdapter mProgramAdapter;
    /**
     * The single player, created by the first playable setUpVideo call and released in
     * onDestroyView; null means nothing has played in the current view yet.
     */
    private TXVodPlayer mPlayer;

    /**
     * Index of the selected channel in mTvModels; reset to 0 on each successful load, and read by
     * the secret request, the tracking events and the detail screen.
     */
    private int mCurTvPos = 0;
    /**
     * Mute state the user chose; starts muted, and is reapplied to the player by its play listener
     * so it carries over to each newly started stream.
     */
    private boolean isMute = true;
    private LinearLayoutManager tvLayoutManager;
    /**
     * Registered in initView, which runs during onViewCreated and so before the fragment starts,
     * as the Activity Result API requires.
     */
    private ActivityResultLauncher<Intent> loginResult;


    @Override
    protected TvPresenter bindPresenter() {
        return new TvPresenter();
    }

    @Override
    protected View bindContentView() {
        return binding.llContent;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTvBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: initListener attaches listeners to mAdapter, mProgramAdapter and
        // loginResult, which initView creates.
        initView();
        initData();
        initListener();

    }

    @Override
    protected void retryHttp() {
        // The answer arrives in getTvLivingListSuccess or getTvLivingListFail.
        showLoadingView();
        mPresenter.getTvLivingList();
    }


    private void initView() {
        // Pushes the content below the status bar plus a 44 dp bar.
        binding.topMarginView.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getActivity()) + ScreenUtils.getTrueDp(getActivity(), 44);
        mAdapter = new TvListAdapter(getActivity());
        tvLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.rclTv.setLayoutManager(tvLayoutManager);
        binding.rclTv.addItemDecoration(new HorizontalItemDecorationNew(getActivity(), 16, 8));
        binding.rclTv.setAdapter(mAdapter);

        mProgramAdapter = new TVProgramAdapter(getActivity());
        binding.rclData.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.rclData.addItemDecoration(new GridItemDecoration(ScreenUtils.getTrueDp(getActivity(), 16), 0, ScreenUtils.getTrueDp(getActivity(), 8)));
        binding.rclData.setAdapter(mProgramAdapter);

        // After a successful login, the current channel is handled the same way as in
        // getTvLivingListSuccess: a non-playable channel shows the can't-play panel and stops the
        // player, and a playable one requests a new secret. Any other result code leaves the login
        // prompt showing.
        loginResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // 直播列表页登录成功，切换内容显示状态
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (mTvModels.get(mCurTvPos).getPlay() == 0) {
                            // 不可播放
                            binding.cardPlayer.setVisibility(View.INVISIBLE);
                            binding.llCantPlay.setVisibility(View.VISIBLE);
                            binding.rlNews.setVisibility(View.INVISIBLE);
                            if (mPlayer != null) {
                                mPlayer.stopPlay(false);
                            }
                        } else {
                            // 可播放
                            binding.cardPlayer.setVisibility(View.VISIBLE);
                            binding.llCantPlay.setVisibility(View.INVISIBLE);
                            binding.rlNews.setVisibility(View.INVISIBLE);
                            requestLiveSecret();
                        }
                    }
                });
    }

    /**
     * Requests the live secret for the channel at `mCurTvPos`. The request path is the text
     * between the first and second "com" in the live URL. The timestamp is in whole seconds.
     */
    private void requestLiveSecret() {
        String url = mTvModels.get(mCurTvPos).getLiveUrl();
        if (url.contains("com")) {
            String path = url.split("com")[1];
            mPresenter.getLiveSecret(mTvModels.get(mCurTvPos), path, String.valueOf(System.currentTimeMillis() / 1000));
        } else {
            ToastUtils.showShort("播放地址不合法");
        }
    }

    /**
     * Assuming equal item widths, item p starts at p × width. Example: items 200 px wide, strip
     * 1000 px, position 5: target offset is 1000 − 500 + 100 = 600, and the strip scrolls by 600
     * minus its current offset.
     */
    private void scrollToCenter(int position) {
        // 获取第一个子View的宽度，这里假设所有子View的宽度相同
        int childWidth = tvLayoutManager.getChildAt(0).getWidth();
        // 计算需要滚动到的位置，使得选中的ItemView居中
        int scrollOffset = (position * childWidth) - (binding.rclTv.getWidth() / 2) + (childWidth / 2);
        binding.rclTv.smoothScrollBy(scrollOffset - binding.rclTv.computeHorizontalScrollOffset(), 0);
    }

    private void initData() {
        retryHttp();
    }

    private void initListener() {
        // Logged-out taps only change the selection and keep the login prompt. Logged-in taps on a
        // non-playable channel stop the player. On a playable channel, a new position either
        // requests a secret or replays the cached URL; tapping the current channel again only
        // fixes visibility. The strip then recentres on mCurTvPos.
        mAdapter.setOnItemClickListener(pos -> {
            // 未登录，显示中间选台
            if (!UserManager.getInstance().isLoginS()) {
                mCurTvPos = pos;
                binding.cardPlayer.setVisibility(View.INVISIBLE);
                binding.llCantPlay.setVisibility(View.INVISIBLE);
                binding.rlNews.setVisibility(View.VISIBLE);
            } else {
                // 已登录时
                if (mTvModels.get(pos).getPlay() == 0) {
                    // 不可播放
                    mCurTvPos = pos;
                    binding.cardPlayer.setVisibility(View.INVISIBLE);
                    binding.llCantPlay.setVisibility(View.VISIBLE);
                    binding.rlNews.setVisibility(View.INVISIBLE);
                    if (mPlayer != null) {
                        mPlayer.stopPlay(false);
                    }
                } else {
                    // 可播放
                    binding.cardPlayer.setVisibility(View.VISIBLE);
                    binding.llCantPlay.setVisibility(View.INVISIBLE);
                    binding.rlNews.setVisibility(View.INVISIBLE);

                    if (pos != mCurTvPos) {
                        // 尚无播放地址时先获取密钥
                        if (TextUtils.isEmpty(mTvModels.get(pos).getFinalUrl())) {
                            // `mCurTvPos` must be set before the request, because
                            // `requestLiveSecret` reads it to choose the model that gets the
                            // URL.
                            mCurTvPos = pos;
                            requestLiveSecret();
                        } else {
                            //切换台
                            mCurTvPos = pos;
                            // The URL cached on the model by an earlier secret response is reused,
                            // so no new request is made.
                            setUpVideo(mTvModels.get(mCurTvPos));
                        }
                    }
                }
            }
            scrollToCenter(mCurTvPos);
        });

        // Program taps open playback with an empty first argument; the title, subtitle, status and
        // expiry values from the adapter are not passed on.
        mProgramAdapter.setOnItemClickListener((program, title, subtitle, status, expired) -> PlayBackActivity.startActivity(getActivity(), "", program));

        // The login prompt opens LoginActivity through loginResult and logs a click at row 1,
        // column mCurTvPos + 1 (one-based).
        binding.rlNews.setOnClickListener(v -> {
            loginResult.launch(new Intent(getActivity(), LoginActivity.class));

            AppLogUtils.builder().eventSlotClick(
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, 1,
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, mCurTvPos+1,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.TV.getValue()),
                    Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.TV.getValue()), mTvModels.get(mCurTvPos).getChannelId()
            );
        });


        // Tapping the player opens the channel's detail screen, passing 4, and logs the same slot
        // click as the login prompt.
        binding.cardPlayer.setOnClickListener(v -> {
            TvDetailActivity.startActivity(getActivity(), mTvModels.get(mCurTvPos), 4);

            AppLogUtils.builder().eventSlotClick(
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, 1,
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, mCurTvPos+1,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.TV.getValue()),
                    Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.TV.getValue()), mTvModels.get(mCurTvPos).getChannelId()
            );
        });

        // Does nothing until a player exists, so isMute only changes when there is a player to
        // apply it to; the icon follows the new state.
        binding.ivMute.setOnClickListener(v -> {
            if (mPlayer == null) {
                return;
            }
            isMute = !isMute;
            if (isMute) {
                mPlayer.setMute(true);
                binding.ivMute.setImageResource(R.mipmap.player_mute_out);
            } else {
                mPlayer.setMute(false);
                binding.ivMute.setImageResource(R.mipmap.player_unmute_out);
            }
        });

        // Pauses once the page scrolls past the player height plus 8 dp, and resumes below that
        // point only for logged-in users. Example: player 600 px, 8 dp = 24 px, so scrollY 625
        // pauses and 624 resumes. resume is called on every scroll event below the threshold.
        binding.llContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (mPlayer != null) {
                    if (scrollY > binding.player.getHeight() + ScreenUtils.getTrueDp(getActivity(), 8)) {
                        mPlayer.pause();
                    } else {
                        if (UserManager.getInstance().isLoginS()) {
                            mPlayer.resume();
                        }
                    }
                }
            }
        });
    }


    @Override
    public void getTvLivingListSuccess(List<TvDetailModel> beans, List<Program> programs) {
        // A non-empty list resets the selection to channel 0 and uses the same logged-in and
        // playable branches as a channel tap. An empty or null list hides the player area and the
        // strip. In both cases the programs are set and the result view is shown.
        if (ListUtils.isListValued(beans)) {
            mTvModels = beans;
            mCurTvPos = 0;
            mAdapter.setData(beans);
            binding.rlPlayer.setVisibility(View.VISIBLE);
            binding.rclTv.setVisibility(View.VISIBLE);

            if (!UserManager.getInstance().isLoginS()) {
                // 未登录，显示中间的选台
                binding.cardPlayer.setVisibility(View.INVISIBLE);
                binding.llCantPlay.setVisibility(View.INVISIBLE);
                binding.rlNews.setVisibility(View.VISIBLE);

            } else {
                // 已登录时
                if (mTvModels.get(mCurTvPos).getPlay() == 0) {
                    binding.cardPlayer.setVisibility(View.INVISIBLE);
                    binding.llCantPlay.setVisibility(View.VISIBLE);
                    binding.rlNews.setVisibility(View.INVISIBLE);
                    if (mPlayer != null) {
                        mPlayer.stopPlay(false);
                    }
                } else {
                    binding.cardPlayer.setVisibility(View.VISIBLE);
                    binding.llCantPlay.setVisibility(View.INVISIBLE);
                    binding.rlNews.setVisibility(View.INVISIBLE);
                    requestLiveSecret();
                }
            }
        } else {
            binding.rlPlayer.setVisibility(View.GONE);
            binding.rclTv.setVisibility(View.GONE);
        }
        mProgramAdapter.setData(programs);

        showResultView();
    }

    @Override
    public void getTvLivingListFail(String msg) {
        showEmptyView(0);
    }

    @Override
    public void getLiveSecretFail(String s) {
        // Only the message is shown; the visibility state and the player are left unchanged.
        ToastUtils.showShort(s);
    }

    @Override
    public void getLiveSecretSuccess(TvDetailModel model, SecretBean data) {
        // The final URL is the live URL, then "?", then the secret. It is stored on the model the
        // request was made for, so that switching back to this channel reuses it, and played only
        // while that channel is still the current one.
        String url = model.getLiveUrl() + "?" + data.getSecret();
        model.setFinalUrl(url);
        // Reference comparison: a response for a channel the user has since left only caches its
        // URL.
        if (model == mTvModels.get(mCurTvPos)) {
            setUpVideo(model);
        }
    }

    /**
     * The player is built and given its listener only once. Later calls give it a fresh config
     * with the referer headers and start the new URL, which replaces the current stream. A
     * non-playable bean shows the can't-play panel and stops playback instead.
     */
    private void setUpVideo(TvDetailModel bean) {
        if (bean.getPlay() == 0) {
            binding.llCantPlay.setVisibility(View.VISIBLE);
            if (mPlayer != null) {
                mPlayer.stopPlay(false);
            }
        } else {
            binding.llCantPlay.setVisibility(View.GONE);
            if (mPlayer == null) {
                mPlayer = new TXVodPlayer(getActivity());
                mPlayer.setPlayerView(binding.player);

                mPlayer.setVodListener(new ITXVodPlayListener() {
                    @Override
                    public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                        // On event code 2013 the stored isMute is applied, so the user's mute
                        // choice holds across channel switches.
                        if (i == 2013) {
                            mPlayer.setMute(isMute);
                        }
                    }

                    @Override
                    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

                    }
                });
            }
            String url = UrlUtils.linkVideoUrls(bean.getFinalUrl());
            TXVodPlayConfig playConfig = new TXVodPlayConfig();
            playConfig.setHeaders(ConstantHolder.getInstance().getRefererHeader());
            mPlayer.setConfig(playConfig);
            mPlayer.startVodPlay(url);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    @Override
    public void onDestroyView() {
        if (mPlayer != null) {
            // Clearing mPlayer means the next view builds a new player, because binding.player
            // belongs to the view being destroyed.
            mPlayer.stopPlay(true);
            mPlayer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when the main tab index is 1, a player exists, and the page is scrolled
        // less than the player height plus 8 dp, which is the same threshold the scroll listener
        // uses. Logged-in users on a playable channel get the player card back and playback
        // resumes; logged-out users see the card hidden and the login prompt.
        if (MainActivity.CUR_FRAGMENT_POS == 1
                && mPlayer != null
                && binding.llContent.getScrollY() < binding.player.getHeight() + ScreenUtils.getTrueDp(getActivity(), 8)) {
            if (UserManager.getInstance().isLoginS()) {
                if (mTvModels.get(mCurTvPos).getPlay() != 0) {
                    binding.cardPlayer.setVisibility(View.VISIBLE);
                    binding.rlNews.setVisibility(View.INVISIBLE);
                    mPlayer.resume();
                }
            } else {
                binding.cardPlayer.setVisibility(View.GONE);
                binding.rlNews.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registering with a VideoContainerFragment parent makes it deliver
        // onContainerVisibilityChanged; onDetach removes the registration.
        if (getParentFragment() instanceof VideoContainerFragment) {
            ((VideoContainerFragment) getParentFragment()).addCallbackFragment(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getParentFragment() instanceof VideoContainerFragment) {
            ((VideoContainerFragment) getParentFragment()).removeCallbackFragment(this);
        }
    }

    @Override
    public void onContainerVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            if (ColumnUtil.checkVideoColumnType(VideoContainerFragmentAdapter.TYPE_TV)) {
                // Calls the lifecycle methods directly. The resume path happens only when
                // `ColumnUtil.checkVideoColumnType(TYPE_TV)` holds, but the pause path always runs.
                onResume();
            }
        } else {
            onPause();
        }
    }
}
