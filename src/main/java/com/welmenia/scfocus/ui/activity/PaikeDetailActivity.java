/*
 * Shows one feed post, passed in the launching intent as a serialized DynamicModel, together with
 * its likes, comments, share, report and delete actions. initView builds the header, text, image
 * banner or video cover and the comment list from that model, so it must run before initData and
 * initListener, which use the model and the comment adapter it creates. initData reads the local
 * like record and asks SocialPresenter for the live counts, and the presenter's callbacks then
 * refresh the like bar and the comment list. Like taps change mLikeHistoryModel and
 * mNewsSocialBean locally and queue a request in SuperLikeHttpHelper. onBackPressed writes the
 * like, count and delete state back into the model, returns it as the activity result and uploads
 * how long the post was viewed.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.beans.model.MediaModel;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.databinding.ActivityPaikeDetailBinding;
import com.welmenia.scfocus.server.thread.AddScoreThread;
import com.welmenia.scfocus.server.thread.UploadBehaviorThread;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.adapter.FatherCommentAdapter;
import com.welmenia.scfocus.ui.adapter.PaikeDetailAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.dialog.CommentDetailDialog;
import com.welmenia.scfocus.ui.dialog.CommentDialog;
import com.welmenia.scfocus.ui.dialog.CopyAndReportDialog;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.ui.presenter.SocialPresenter;
import com.welmenia.scfocus.ui.presenter.contract.SocialContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.superlike.SuperLikeHttpHelper;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.MagicIndicator.CircleNavigator;
import com.welmenia.scfocus.widget.ReportHelper;
import com.welmenia.scfocus.widget.decoration.LinearItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PaikeDetailActivity extends BaseMVPActivity<SocialPresenter> implements SocialContract.View, View.OnClickListener {

    /**
     * Read from the "data" extra in initView and dereferenced almost everywhere without a null
     * check, so the extra must be present; it is also the object sent back in the result.
     */
    private DynamicModel mPaikeModel;
    /**
     * Set once in initView; onBackPressed turns the elapsed milliseconds into whole seconds by
     * integer division, so 12,500 ms is reported as 12.
     */
    private long mStartReadTime;
    MagicIndicator mMagicIndicator;
    CircleNavigator scaleCircleNavigator;
    /**
     * Stays null until getAttitudesSuccess; while null, likeContent and setLikeUi do nothing and
     * onBackPressed leaves the model's like fields untouched.
     */
    private NewsSocialBean mNewsSocialBean;
    /**
     * Either the stored record for this post or a fresh instance, so later code can read and
     * toggle its like flag without a null check.
     */
    private LikeHistoryModel mLikeHistoryModel;
    private CommentDialog mCommentDialog;

    /**
     * Page size used when the comment list is reloaded after a successful comment.
     */
    private static final int SIZE = 20;

    private FatherCommentAdapter mFatherCommentAdapter;
    private LinearLayoutManager mLlCommentManager;
    private List<NewAllCommentsListVo> mNewAllCommentsListVos;

    private CommentDetailDialog commentDetailDialog;

    /**
     * Becomes true only in the delete request's success callback, and is copied into the returned
     * model in onBackPressed.
     */
    private boolean isDelete;
    private ActivityResultLauncher<Intent> videoResult;
    /**
     * Set when the full-screen player returns RESULT_OK; while true, onBackPressed skips the video
     * exit event.
     */
    private boolean lastExitTracking = false;

    @Override
    public View getLayoutRes() {
        // The binding field is assigned here, so every later use of binding depends on this
        // running first.
        binding = ActivityPaikeDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    ActivityPaikeDetailBinding binding;

    @Override
    protected int showFloatPod() {
        return 1;
    }

    /**
     * Returns false whenever nobody is logged in; otherwise compares the author's user id with the
     * current user's id. The result chooses between delete and report on the more button.
     */
    boolean checkIsOwnPaike() {
        boolean isOwn = false;
        if (!UserManager.getInstance().isLoginS()) {
            return false;
        }
        // equals is called on the author's id, so the post's user and user id must be non-null.
        if (mPaikeModel.getUser().getUserId().equals(UserManager.getInstance().getUser().getUserId())) {
            isOwn = true;
        }
        return isOwn;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();
        mMagicIndicator = binding.magicIndicator;
        mStartReadTime = System.currentTimeMillis();
        // If the extra is missing, the tracking call on the next line throws on the null model.
        mPaikeModel = (DynamicModel) getIntent().getSerializableExtra("data");
        tracking(mPaikeModel.getId());
        // The more button is always shown; own posts get the delete icon, and onClick repeats the
        // same ownership check to decide what a tap does.
        binding.title.ivMore.setVisibility(View.VISIBLE);
        if (checkIsOwnPaike()) {
            binding.title.ivMore.setImageResource(R.mipmap.ic_paike_delete);
        }
        binding.tvContent.setMaxLines(100);
        if (TextUtils.isEmpty(mPaikeModel.getLocation())) {
            binding.llLocation.setVisibility(View.GONE);
        } else {
            binding.llLocation.setVisibility(View.VISIBLE);
            binding.tvLocation.setText(mPaikeModel.getLocation());
        }
        binding.llLocation.setVisibility(View.GONE);
        binding.tvName.setText(mPaikeModel.getUser().getNickName());
        // The time line is the converted create time, a space and the location; with no location
        // it ends in a trailing space.
        String time = TimeUtil.string2text(mPaikeModel.getCreateTime());
        String location = TextUtils.isEmpty(mPaikeModel.getLocation()) ? "" : mPaikeModel.getLocation();
        binding.tvTime.setText("编辑于 " + time + " " + location);
        ImageUtil.setAvatorImage(this, mPaikeModel.getUser().getAvatar(), binding.ivAvatar);
        if (mPaikeModel.isLike()) {
            binding.imgLikeFlag.setImageResource(R.mipmap.ic_dv_like_checked);
            binding.pagLike.setLastFrame();
        } else {
            binding.imgLikeFlag.setImageResource(R.mipmap.ic_like);
            binding.pagLike.setFirstFrame();
        }
        // Counts from the passed-in model are shown first and are replaced by setLikeUi once the
        // live numbers arrive.
        binding.tvLikeNumBottom.setText(String.valueOf(mPaikeModel.getLikeCount()));
        binding.tvCommentNumBottom.setText(String.valueOf(mPaikeModel.getCommentCount()));

        //标签
        String topic = "";
        // Only the first topic is shown, even when the list holds several.
        if (ListUtils.isListValued(mPaikeModel.getTopicList())){
            topic = mPaikeModel.getTopicList().get(0).getName();
        }
        binding.tvTopicContent.setVisibility(ListUtils.isListValued(mPaikeModel.getTopicList()) ? View.VISIBLE : View.GONE);
        // The text is HTML-escaped before newlines become <br>, so a "<" typed by the user shows
        // literally; doing it the other way round would escape the inserted <br> tags as well.
        String content = TextUtils.isEmpty(mPaikeModel.getContent()) ? "" : parseContent(TextUtils.htmlEncode(mPaikeModel.getContent()));
        // Dark mode changes only the body text colour; the topic colour is the same in both
        // branches.
        if (isDarkMode()) {
            binding.tvContent.setText(Html.fromHtml("<font color=\"#FFFFFF\">" + content + "</font>"));
            binding.tvTopicContent.setText(Html.fromHtml("<font color=\"#14A0FF\">" + topic + "</font>"));
        } else {
            binding.tvContent.setText(Html.fromHtml("<font color=\"#222222\">" + content + "</font>"));
            binding.tvTopicContent.setText(Html.fromHtml("<font color=\"#14A0FF\">" + topic + "</font>"));
        }

        // Image posts log a start event at once and an effective event after 5 seconds. The timer
        // is registered through addDisposable, and video posts log only a play-start event.
        if (mPaikeModel.getVideo() == null) {
            AppLogUtils.builder().event("FeedContentStart", Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.FEED.getDescription(), Tracking.ATTRIBUTE.FEEDID, mPaikeModel.getId());
            addDisposable(Observable.timer(5000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        AppLogUtils.builder().event("FeedContentEffective", Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.FEED.getDescription(), Tracking.ATTRIBUTE.FEEDID, mPaikeModel.getId());
                    }));
        } else {
            AppLogUtils.builder().event("FeedContentPlayStart", Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.FEED.getDescription(), Tracking.ATTRIBUTE.FEEDID, mPaikeModel.getId());
        }
        // A post without a video shows the image banner; a post with a video shows only the cover,
        // and tapping it opens the player.
        if(mPaikeModel.getVideo() == null){
            binding.flMedia.setVisibility(View.VISIBLE);
            binding.bannerLiveSub.setVisibility(View.VISIBLE);
            binding.rlVideo.setVisibility(View.GONE);
            binding.bannerLiveSub.setScrollTime(600);
            binding.bannerLiveSub.setLoopTime(5000);
            binding.bannerLiveSub.setUserInputEnabled(true);
            binding.bannerLiveSub.isAutoLoop(false);
            List<MediaModel> images = new ArrayList<>();
            // getImages must be non-null. An empty list is replaced by one item with an empty URL,
            // so the banner still has a page to show.
            if (mPaikeModel.getImages().isEmpty()){
                MediaModel model = new MediaModel();
                model.setMediaUrl("");
                images.add(model);
            } else {
                images = mPaikeModel.getImages();
            }
            PaikeDetailAdapter socialViewPager = new PaikeDetailAdapter(images);
            socialViewPager.setContext(this);
            socialViewPager.setmPaikeModel(mPaikeModel);
            binding.bannerLiveSub.setAdapter(socialViewPager);
            binding.bannerLiveSub.setOrientation(Banner.HORIZONTAL);
            binding.bannerLiveSub.start();
            // Forwards each banner page event to the dot indicator so the dots follow swipes; only
            // the selection call is wrapped in a try/catch.
            binding.bannerLiveSub.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    try {
                        mMagicIndicator.onPageSelected(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    mMagicIndicator.onPageScrollStateChanged(state);
                }
            });
            scaleCircleNavigator = new CircleNavigator(this);
            scaleCircleNavigator.setRadius(0);
            scaleCircleNavigator.setFollowTouch(false);
            // The dot count comes from the real image list, not the placeholder list, so a post
            // with no images gets zero dots.
            scaleCircleNavigator.setCircleCount(mPaikeModel.getImages().size());
            scaleCircleNavigator.setNormalCircleColor(getResources().getColor(R.color.white50));
            scaleCircleNavigator.setSelectedCircleColor(getResources().getColor(R.color.white));
            mMagicIndicator.setNavigator(scaleCircleNavigator);
            // Dots are shown only with two or more images, e.g. three images show three dots and
            // one image shows none.
            if(mPaikeModel.getImages().size()>1) {
                mMagicIndicator.setVisibility(View.VISIBLE);
            } else {
                mMagicIndicator.setVisibility(View.GONE);
            }
        } else {
            binding.flMedia.setVisibility(View.VISIBLE);
            binding.bannerLiveSub.setVisibility(View.GONE);
            binding.rlVideo.setVisibility(View.VISIBLE);
            ImageUtil.setNewsImage(this, mPaikeModel.getVideo().getCover().getMediaUrl(), binding.ivVideoCover);
            ViewGroup.LayoutParams layoutParams = binding.ivVideoCover.getLayoutParams();
            // The cover ratio keeps the layout width and multiplies it by the model's ratio for
            // height, e.g. width 1000 with ratio 0.5625 gives 562.5.
            binding.ivVideoCover.setOuterRatioType(-1, new CustomEXImageView.InternalRatio(layoutParams.width, layoutParams.width * mPaikeModel.getViewRatioForFirst()));
        }
        Drawable drawable= ContextCompat.getDrawable(this, R.mipmap.ic_ai_notice);
        // setCompoundDrawables uses the bounds set here, and the top of 2 moves the icon down by 2
        // px next to the text.
        drawable.setBounds(0, 2, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        binding.tvAiImg.setCompoundDrawables(drawable, null, null, null);
        binding.tvAiImg.setCompoundDrawablePadding(ScreenUtils.getTrueDp(this, 4));
        // Each of the values 1, 2 and 3 picks its own notice string; any other value hides the
        // notice.
        if(mPaikeModel.getIncludeAi() == 2) {
            binding.tvAiImg.setText(R.string.paikecard_ai_may);
            binding.tvAiImg.setVisibility(View.VISIBLE);
        } else if(mPaikeModel.getIncludeAi() == 3){
            binding.tvAiImg.setText(R.string.paikecard_ai_possible);
            binding.tvAiImg.setVisibility(View.VISIBLE);
        } else if (mPaikeModel.getIncludeAi() == 1) {
            binding.tvAiImg.setText(R.string.paikecard_ai_have);
            binding.tvAiImg.setVisibility(View.VISIBLE);
        } else {
            binding.tvAiImg.setVisibility(View.GONE);
        }

        // The adapter is created here because initListener attaches its item listener and
        // getCommentListSuccess fills it later.
        mFatherCommentAdapter = new FatherCommentAdapter(this, ItemTypeEnum.FEED.getValue(),mPaikeModel.getId());
        mLlCommentManager = new LinearLayoutManager(this);
        binding.rclComment.setLayoutManager(mLlCommentManager);
        binding.rclComment.addItemDecoration(new LinearItemDecoration(ScreenUtils.getTrueDp(this, 0)));
        binding.rclComment.setAdapter(mFatherCommentAdapter);
    }

    @Override
    protected void initData() {
        // Also called again when the no-data view is tapped, which re-reads the local record and
        // asks for the counts again.
        getLocalLikeHistory();
    }

    private void getLocalLikeHistory() {
        // Looks up the record by post id and FEED type. On the first call mNewsSocialBean is still
        // null, so setLikeUi returns at once and the record is only applied when the counts
        // arrive.
        mLikeHistoryModel = DbService.getInstance().getLikeHistoryDao().queryById(String.valueOf(mPaikeModel.getId()), ItemTypeEnum.FEED.getValue());
        if (mLikeHistoryModel != null) {
            setLikeUi(false);
        } else {
            mLikeHistoryModel = new LikeHistoryModel();
        }
        // The result comes back through getAttitudesSuccess, which redraws the like bar.
        mPresenter.getSocialNum(String.valueOf(mPaikeModel.getId()), ItemTypeEnum.FEED.getValue());
    }

    @Override
    protected void initListener() {
        // The launcher is registered while the activity is being set up, as the Activity Result
        // API requires before the activity is started.
        videoResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                lastExitTracking = true;
            }
        });
        binding.title.ivBack.setOnClickListener(this);
        binding.tvInputComment.setOnClickListener(this);
        binding.title.ivMore.setOnClickListener(this);
        binding.rlVideo.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.rlAvatarContainer.setOnClickListener(this);
        mLlNoData.setOnClickListener(this);

        // The animation view and the static icon both call likeContent, so either can toggle the
        // like.
        binding.pagLike.setOnClickListener(v -> {
            likeContent();
        });

        binding.imgLikeFlag.setOnClickListener(v -> {
            likeContent();
        });

        mFatherCommentAdapter.setOnItemClickListener(new FatherCommentAdapter.OnItemClickListener() {
            @Override
            public void onMoreLongClick(NewAllCommentsListVo item) {
                // A long press opens a copy/report dialog for that comment's text and id.
                CopyAndReportDialog shareDialog = new CopyAndReportDialog(PaikeDetailActivity.this, item.getComment().getContent(), item.getComment().getId());
                shareDialog.show();
            }

            @Override
            public void onSendCommentClick(NewAllCommentsListVo social) {
                String hint = getString(R.string.answer_to, social.getComment().getUser().getUserName());
                // A reply to a top-level comment passes that comment's id as both of the first two
                // arguments, with the post id and FEED type.
                mCommentDialog = new CommentDialog(PaikeDetailActivity.this, hint, input -> {
                    mPresenter.sendComment(social.getComment().getId(), social.getComment().getId(), String.valueOf(mPaikeModel.getId()), ItemTypeEnum.FEED.getValue(), input);
                });
                mCommentDialog.show();
            }

            @Override
            public void onCommentSonClick(String number, NewsCommentBean social) {
                String hint = getString(R.string.answer_to, social.getUser().getUserName());
                new CommentDialog(PaikeDetailActivity.this, hint, input -> {
                    // A reply to a nested comment sends the clicked comment's id, the number
                    // string from the adapter and a literal type of 1.
                    mPresenter.sendComment(social.getId(), number, String.valueOf(mPaikeModel.getId()), 1, input);
                }).show();
            }

            @Override
            public void onCommentSonMoreClick(NewAllCommentsListVo newAllCommentsListVo) {
                // Opens the full thread of one top-level comment in a dialog, scoped to this post
                // and FEED type.
                commentDetailDialog = new CommentDetailDialog(PaikeDetailActivity.this, newAllCommentsListVo, String.valueOf(mPaikeModel.getId()), ItemTypeEnum.FEED.getValue());
                commentDetailDialog.show();
            }
        });
    }

    /**
     * Nothing happens until the live counts have loaded. Each tap flips the local flag and moves
     * the count by one, e.g. 10 unliked becomes liked with 11; setLikeUi(true) then redraws and
     * queues the request.
     */
    private void likeContent() {
        if (mNewsSocialBean != null) {
            if (mLikeHistoryModel.getIsLike()) {
                mLikeHistoryModel.setIsLike(false);
                mNewsSocialBean.setLikeCount(mNewsSocialBean.getLikeCount() - 1);
            } else {
                mLikeHistoryModel.setIsLike(true);
                mNewsSocialBean.setLikeCount(mNewsSocialBean.getLikeCount() + 1);
            }
            setLikeUi(true);
        }
    }

    @Override
    protected SocialPresenter bindPresenter() {
        return new SocialPresenter();
    }

    @Override
    public void onClick(View view) {
        // Every click is passed to the tracking instrument before it is dispatched.
        TrackInstrument.trackViewOnClick(view);
        if (view == binding.title.ivBack) {
            finish();
        } else if (view == binding.tvInputComment) {
            // A top-level comment on the post, with no reply hint.
            mCommentDialog = new CommentDialog(this, null, input -> {
                mPresenter.sendComment(String.valueOf(mPaikeModel.getId()), ItemTypeEnum.FEED.getValue(), input);
            });
            mCommentDialog.show();
        } else if (view == binding.title.ivMore) {
            // Both delete and report need a logged-in user; otherwise the login flow opens
            // instead.
            if (!isLogin()) {
                toLogin();
            } else if (checkIsOwnPaike()) {
                //删除
                AskDialog dialog = new AskDialog(this, getString(R.string.delete_warning));
                dialog.setOnResult(new AskDialog.OnResult() {
                    @Override
                    public void onYes() {
                        // Deletes the post on an IO thread and handles the reply on the main
                        // thread; the subscription is registered with addDisposable in
                        // onSubscribe.
                        RemoteTokenRepository.getInstance()
                                .deleteDynamic(mPaikeModel.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SingleObserver<CommonResponse<String>>() {
                                    @Override
                                    public void onSubscribe(@NonNull Disposable d) {
                                        addDisposable(d);
                                    }

                                    @Override
                                    public void onSuccess(@NonNull CommonResponse<String> commonResponse) {
                                        // On success it shows the response's error text as a
                                        // toast, then leaves through onBackPressed so the set
                                        // delete flag is returned to the caller.
                                        ToastUtils.showShort(commonResponse.getError());
                                        isDelete = true;
                                        onBackPressed();
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {
                                        // A 401 goes to the shared on401 handling; any other error
                                        // is shown as a toast.
                                        if (ErrorUtil.isOn401(e)) {
                                            PaikeDetailActivity.this.on401();
                                        } else {
                                            ToastUtils.showShort(ErrorUtil.getError(e));
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
            } else {
                //举报
                ReportHelper.getInstance().showReportDialog(this, String.valueOf(mPaikeModel.getId()), 8);
            }
        } else if (view == binding.rlVideo) {
            // The player is started through videoResult so that its RESULT_OK can set
            // lastExitTracking.
            Intent intent11 = new Intent(new Intent(PaikeDetailActivity.this, FullPlayerActivity.class));
            intent11.putExtra("img", mPaikeModel.getVideo().getCover().getMediaUrl());
            intent11.putExtra("url", mPaikeModel.getVideo().getMediaUrl());
            intent11.putExtra("paike", mPaikeModel);
            videoResult.launch(intent11);
        } else if (view == binding.ivShare) {
            // An empty share URL stops the share with a toast, and no dialog opens.
            if (TextUtils.isEmpty(mPaikeModel.getShareUrl())) {
                toast("审核未通过，分享失败");
            } else {
                // The avatar and share URL go through UrlUtils.linkUrls, and the title names the
                // author.
                ShareModel shareModel = new ShareModel(7, mPaikeModel.getId(), "分享" + mPaikeModel.getUser().getNickName() + "的动态", UrlUtils.linkUrls(mPaikeModel.getUser().getAvatar()), UrlUtils.linkUrls(mPaikeModel.getShareUrl()));
                shareModel.setShareContent(mPaikeModel.getContent());
                new ShareDialog(this, true, shareModel).show();
            }
        } else if (view == binding.rlAvatarContainer) {
            // Opens the author's profile.
            UserSocialActivity.startActivity(this, mPaikeModel.getUser());
        } else if (view == mLlNoData) {
            initData();
        }
    }

    @Override
    public void getAttitudesSuccess(NewsSocialBean social) {
        // Keeps the live counts and redraws without a click, so no request is queued and no
        // animation plays.
        mNewsSocialBean = social;
        setLikeUi(false);
    }

    /**
     * Returns early until the counts are loaded. A click queues a CommentRequest for every toggle,
     * both like and unlike, and the like animation plays only when a click ends in the liked
     * state; a non-click jumps to the last frame instead.
     */
    private void setLikeUi(boolean click) {
        if (mNewsSocialBean == null) {
            return;
        }
        if (click) {
            CommentRequest commentRequest = new CommentRequest(ItemTypeEnum.FEED.getValue(), String.valueOf(mPaikeModel.getId()));
            SuperLikeHttpHelper.getInstance().addData(commentRequest);
        }
        if (mLikeHistoryModel.getIsLike()) {
            if (click) {
                binding.pagLike.start();
            } else {
                binding.pagLike.setLastFrame();
            }
            binding.imgLikeFlag.setImageResource(R.mipmap.ic_dv_like_checked);
            binding.tvLikeNumBottom.setTextColor(getResources().getColor(R.color.red));
        } else {
            // Unliking always resets the animation to its first frame.
            binding.pagLike.setFirstFrame();
            binding.imgLikeFlag.setImageResource(R.mipmap.ic_like);
            binding.tvLikeNumBottom.setTextColor(getResources().getColor(R.color.text_black));
        }
        // Both numbers now come from mNewsSocialBean, which replaces the counts set in initView.
        binding.tvLikeNumBottom.setText(String.valueOf(mNewsSocialBean.getLikeCount()));
        binding.tvCommentNumBottom.setText(String.valueOf(mNewsSocialBean.getCommentCount()));
    }

    @Override
    public void getCommentListSuccess(List<NewAllCommentsListVo> data) {
        // A null or empty list shows the no-data view in mode 2 and hides the comment list.
        if(!ListUtils.isListValued(data)) {
            showNoData(2);
            binding.rclComment.setVisibility(View.GONE);
            return;
        }
        mLlNoData.setVisibility(View.GONE);
        binding.rclComment.setVisibility(View.VISIBLE);
        mNewAllCommentsListVos = data;
        //获取评论的点赞信息
        for (int i = 0; i < mNewAllCommentsListVos.size(); i++) {
            LikeHistoryModel commonLikeHistoryModel = DbService.getInstance().getLikeHistoryDao().queryById(mNewAllCommentsListVos.get(i).getComment().getId(), ItemTypeEnum.COMMENT.getValue());
            if (commonLikeHistoryModel != null) {
                mNewAllCommentsListVos.get(i).getComment().setLike(commonLikeHistoryModel.getIsLike());
            }
        }
        mFatherCommentAdapter.setData(mNewAllCommentsListVos);
    }

    @Override
    public void getCommentListFail() {
        // On failure the no-data view is shown in mode 0, and tapping it runs initData again.
        binding.rclComment.setVisibility(View.GONE);
        showNoData(0);
    }

    @Override
    public void commentSuccess() {
        // Reloads the first page of comments with an empty first argument and SIZE items, then
        // starts an AddScoreThread for each successful comment.
        mPresenter.getComment("", SIZE, ItemTypeEnum.FEED.getValue(), String.valueOf(mPaikeModel.getId()));
        toast(getString(R.string.comment_suc));
        AddScoreThread addScoreThread = new AddScoreThread(2);
        addScoreThread.start();
    }

    @Override
    public void commentFail(String error) {
        toast(error);
    }

    /**
     * The like state and counts are copied into the model only when the social numbers loaded;
     * the delete flag is always copied. setResult runs
     * before super.onBackPressed so the result is in place when the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (mNewsSocialBean != null) {
            mPaikeModel.setLike(mLikeHistoryModel.getIsLike());
            mPaikeModel.setLikeCount(mNewsSocialBean.getLikeCount());
            mPaikeModel.setCommentCount(mNewsSocialBean.getCommentCount());
        }
        mPaikeModel.isDelete = isDelete;
        //保存当前点赞数据
        Intent intent = new Intent();
        intent.putExtra("paikeModel", mPaikeModel);
        setResult(RESULT_OK, intent);

        //上传日志
        TrackLogRequest request = new TrackLogRequest(mPaikeModel.getId(), 7, (System.currentTimeMillis() - mStartReadTime) / 1000);
        UploadBehaviorThread thread = new UploadBehaviorThread("watch", request);
        thread.start();
        // Image posts always log the exit event; video posts log the play-exit event only when the
        // player did not return RESULT_OK.
        if (mPaikeModel.getVideo() == null) {
            AppLogUtils.builder().event("FeedContentExit", Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.FEED.getDescription(), Tracking.ATTRIBUTE.FEEDID, mPaikeModel.getId(), Tracking.ATTRIBUTE.PLAY_DURATION, (System.currentTimeMillis() - mStartReadTime) / 1000);
        } else {
            if (!lastExitTracking) {
                AppLogUtils.builder().event("FeedContentPlayExit", Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.FEED.getDescription(), Tracking.ATTRIBUTE.FEEDID, mPaikeModel.getId(), Tracking.ATTRIBUTE.PLAY_DURATION, (System.currentTimeMillis() - mStartReadTime) / 1000);
            }
        }
        super.onBackPressed();
    }

    private String parseContent(String mContent) {
        // Only "\n" is replaced, so a "\r" before it stays in the text.
        return mContent.replace("\n", "<br>");
    }

    private void tracking(String id) {
        // Called once from initView with the post id, before any of the content is shown.
        AppLogUtils.builder().event("ContentDetailView", Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.FEED.getDescription(), Tracking.ATTRIBUTE.FEEDID, id);
    }
}
