/*
 * Shows the detail panel for one variety-show or documentary program: season labels, an episode
 * strip, season title, description and tags, like, collect, share, comment, cast and download
 * actions, and a grid of recommendations. The arguments give the program and optional season and
 * episode ids, which are resolved into indexGroup and indexEpisode; the later steps read these two
 * positions. Choosing an episode calls start(), which refreshes the season UI, has the hosting
 * DVActivity play the episode and asks the presenter for its like state. Presenter results come
 * back through the contract callbacks, which store the SocialBean fields that the like and collect
 * handlers then toggle locally.
 */
package com.welmenia.scfocus.ui.fragment.fragment;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.DVRecommendBean;
import com.welmenia.scfocus.beans.SocialBean;
import com.welmenia.scfocus.beans.VideoEpisodeBean;
import com.welmenia.scfocus.beans.VideoGroupBean;
import com.welmenia.scfocus.beans.VideoProgramBean;
import com.welmenia.scfocus.beans.VideoTagBean;
import com.welmenia.scfocus.beans.VideoUrlBean;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.NewCollectionModel;
import com.welmenia.scfocus.databinding.FragmentDvInfoBinding;
import com.welmenia.scfocus.server.thread.UploadBehaviorThread;
import com.welmenia.scfocus.superwidget.adapter.FlagAdapter;
import com.welmenia.scfocus.ui.activity.DVActivity;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.adapter.DvLabelAdapter;
import com.welmenia.scfocus.ui.adapter.DvLikeAdapter;
import com.welmenia.scfocus.ui.adapter.DvVideoAdapter;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.ui.newbase.NewBaseMVPFragment;
import com.welmenia.scfocus.ui.presenter.DVInfoPresenter;
import com.welmenia.scfocus.ui.presenter.contract.DVInfoContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.XPermissionUtils;
import com.welmenia.scfocus.utils.superlike.SuperLikeHttpHelper;
import com.welmenia.scfocus.widget.decoration.GridItemDecoration;
import com.welmenia.scfocus.widget.preview.tool.download.VideoSaveUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DVInfoFragment extends NewBaseMVPFragment<DVInfoPresenter> implements DVInfoContract.View {
    FragmentDvInfoBinding binding;

    private VideoProgramBean data;
    /**
     * Chooses between the variety-show and documentary item types for the requests, local
     * bookmarks and tracking events below.
     */
    private boolean isVariety;
    /**
     * Set only in start(), so it stays null until the first episode plays; share() and the
     * download callback check for that.
     */
    private VideoEpisodeBean curPlayBean;
    private VideoGroupBean curPlayGroup;

    /**
     * Holds the episodes of the selected season; the same list instance is given to
     * DvVideoAdapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<VideoEpisodeBean> listVideo = new ArrayList<>();

    private DvVideoAdapter videoAdapter;
    /**
     * Positions into data.getCollections() and into that season's episodes; both stay 0 when no
     * matching id is passed.
     */
    private int indexGroup, indexEpisode;

    /**
     * Both stay null until the presenter answers, and like() and collection() ignore taps until
     * then.
     */
    private SocialBean likeSocialBean;
    private SocialBean collectionSocialBean;

    @Override
    protected DVInfoPresenter bindPresenter() {
        return new DVInfoPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDvInfoBinding.inflate(inflater, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            data = (VideoProgramBean) bundle.getSerializable("data");
            isVariety = bundle.getBoolean("isVariety");
            String groupId = bundle.getString("groupId");
            String episodeId = bundle.getString("episodeId");
            if (!TextUtils.isEmpty(groupId)) {
                for (int i = 0,length = data.getCollections().size(); i < length; i++) {
                    if (groupId.equals(data.getCollections().get(i).getId())) {
                        indexGroup = i;
                        break;
                    }
                }
            }
            // The season is resolved first because the episode search looks only inside the season
            // at indexGroup; an unmatched groupId leaves that at 0.
            if (!TextUtils.isEmpty(episodeId)) {
                for (int i = 0,length = data.getCollections().get(indexGroup).getEpisodes().size(); i < length; i++) {
                    if (episodeId.equals(data.getCollections().get(indexGroup).getEpisodes().get(i).getId())) {
                        indexEpisode = i;
                        break;
                    }
                }
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView() must run before start(), since start() decides everything from listVideo,
        // which initView() fills.
        initView();
        start();
    }

    private void initView() {
        showGroupUI();
        //ui-部
        binding.rvPart.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        List<String> groups = new ArrayList<>();
        // Label text is the season name with the program name and then every space removed, e.g.
        // program "Tea Road" and season "Tea Road Season 2" give "Season2".
        for (int i = 0,length = data.getCollections().size(); i < length; i++) {
            //1、去掉季名称中的节目名
            //2、去空格
            groups.add(data.getCollections().get(i).getSeasonName().replace(data.getProgramName(), "").replace(" ", ""));
        }
        // Tapping a season swaps listVideo to that season's episodes and refreshes the strip while
        // keeping indexEpisode; it does not call start(), so playback and the season title change
        // only once an episode is chosen.
        binding.rvPart.setAdapter(new DvLabelAdapter(getActivity(), groups, indexGroup, position -> {
            indexGroup = position;
            listVideo.clear();
            listVideo.addAll(data.getCollections().get(indexGroup).getEpisodes());
            videoAdapter.setIndex(indexGroup, indexEpisode);//部选择刷新集列表
            binding.tvNoEpisode.setVisibility(listVideo.size() == 0 ? View.VISIBLE : View.GONE);
        }));
        //ui-集
        binding.rvVideo.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // With no seasons the list stays empty, which start() treats as nothing to play.
        if (data.getCollections().size() != 0) {
            listVideo.addAll(data.getCollections().get(indexGroup).getEpisodes());
        }
        videoAdapter = new DvVideoAdapter(getActivity(), listVideo, indexGroup, indexEpisode,
                position -> {
                    indexEpisode = position;
                    // Records the tapped position within the currently selected season and
                    // restarts playback from it.
                    start();
                });
        binding.rvVideo.setAdapter(videoAdapter);
        // Posted so the scroll runs after the adapter is attached, bringing the preselected
        // episode into view.
        binding.rvVideo.post(() -> binding.rvVideo.scrollToPosition(indexEpisode));
        binding.tvNoEpisode.setVisibility(listVideo.size() == 0 ? View.VISIBLE : View.GONE);

        binding.llLike.setOnClickListener(v -> like());
        binding.llCollection.setOnClickListener(v -> collection());
        binding.llShare.setOnClickListener(v -> share());
        binding.llComment.setOnClickListener(v -> ((DVActivity) getActivity()).toCommentPage());
        binding.llScreen.setOnClickListener(v -> ((DVActivity) getActivity()).toPlayerCast());
        binding.llDownload.setOnClickListener(v -> XPermissionUtils.requestPermissions(getActivity(), 8, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Only the first play URL of the current episode is passed to VideoSaveUtils,
                // along with the current time in milliseconds as a string.
                if (curPlayBean != null && ListUtils.isListValued(curPlayBean.getPlayUrls())) {
                    VideoSaveUtils.saveVideoFromUrlWithService(getActivity(), curPlayBean.getPlayUrls().get(0).getPlayUrl(), String.valueOf(System.currentTimeMillis()), "callbackAction");
                }
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                ToastUtils.showShort("您拒绝了存储权限，下载失败！");
            }
        }));

        // Recommendations are requested by program type, not by this program; the result arrives
        // in getRecommendSuccess or getRecommendFail.
        mPresenter.getRecommend((isVariety ? ItemTypeEnum.VOD_VARIETYSHOW : ItemTypeEnum.VOD_DOCUMENTARY).getValue());
        tracking(data.getId());
    }

    /**
     * Needs curPlayBean, so it is called from start() after the episode is picked.
     */
    private void checkDownload() {
        // Download is offered only when the episode's collection reports allowDownload equal to 1;
        // any other value hides the button and its divider.
        if (curPlayBean.getCollection().getAllowDownload() == 1) {
            binding.downloadDivider.setVisibility(View.VISIBLE);
            binding.llDownload.setVisibility(View.VISIBLE);
        } else {
            binding.downloadDivider.setVisibility(View.GONE);
            binding.llDownload.setVisibility(View.GONE);
        }
    }

    private void showGroupUI() {
        // Without seasons nothing is filled and no collection state is requested, so
        // collectionSocialBean stays null.
        if (data.getCollections().size() == 0) {
            return;
        }

        binding.tvTitle.setText(data.getCollections().get(indexGroup).getSeasonName());
        String detail = data.getCollections().get(indexGroup).getDescription();
        binding.etv.setText(detail);
        binding.etv.setVisibility(TextUtils.isEmpty(detail) ? View.GONE : View.VISIBLE);

        List<VideoTagBean> list = data.getCollections().get(indexGroup).getTags();
        binding.rvLabel.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        FlagAdapter tagAdapter = new FlagAdapter(getActivity(), list);
        binding.rvLabel.setAdapter(tagAdapter);
        binding.rvLabel.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);

        // Collection state belongs to the season, not the episode; it is requested again on every
        // start(), because start() calls this method.
        mPresenter.getCollection(data.getCollections().get(indexGroup).getId(), isVariety ? ItemTypeEnum.VOD_VARIETYSHOW : ItemTypeEnum.VOD_DOCUMENTARY);
    }

    /**
     * The player and the action bar are shown only when the selected season has episodes.
     */
    private void start() {
        ((DVActivity) getActivity()).isShowPlayer(listVideo.size() != 0);
        binding.llAction.setVisibility(listVideo.size() == 0 ? View.GONE : View.VISIBLE);
        if (listVideo.size() == 0) return;

        showGroupUI();
        // The episode is read from data at indexGroup and indexEpisode, which lines up with
        // listVideo because both track the same season.
        curPlayGroup = data.getCollections().get(indexGroup);
        curPlayBean = curPlayGroup.getEpisodes().get(indexEpisode);
        ((DVActivity) getActivity()).play(curPlayBean, curPlayBean.getId());
        checkDownload();
        // Like state is per episode; the reply reaches getLikeSuccess, which also passes the
        // comment count to the activity.
        mPresenter.getLike(curPlayBean.getId(), isVariety ? ItemTypeEnum.VOD_VARIETYSHOW_EPISODE : ItemTypeEnum.VOD_DOCUMENTARY_EPISODE);
    }

    @Override
    public void getRecommendSuccess(List<DVRecommendBean> list) {
        // Two-column grid with 8dp spacing; tapping an item asks the activity to load that program
        // and item and logs a detail view for the item id.
        binding.rvLike.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 2));
        binding.rvLike.addItemDecoration(new GridItemDecoration(0, 0, ScreenUtils.getTrueDp(getActivity(), 8)));
        binding.rvLike.setAdapter(new DvLikeAdapter(getActivity(), list, position -> {
            ((DVActivity) getActivity()).newDV(list.get(position).getProgramId(), list.get(position).getId());
            tracking(list.get(position).getId());
        }));
    }

    @Override
    public void getRecommendFail() {
        // The header and the grid are hidden together so no empty section remains.
        binding.tvGuessLike.setVisibility(View.GONE);
        binding.rvLike.setVisibility(View.GONE);
    }

    @Override
    public void getLikeSuccess(SocialBean data) {
        likeSocialBean = data;
        binding.imgLike.setImageResource(likeSocialBean.isLike() ? R.mipmap.ic_dv_like_checked : R.mipmap.ic_dv_like);// 喜欢
        // A count of zero shows the word label instead of the digit 0.
        binding.tvLike.setText(likeSocialBean.getLikeCount() == 0 ? "喜欢" : "" + likeSocialBean.getLikeCount());
        ((DVActivity) getActivity()).showCommentCount(data.getCommentCount());
    }

    @Override
    public void getCollectionSuccess(SocialBean data) {
        collectionSocialBean = data;
        binding.imgCollection.setImageResource(collectionSocialBean.isCollection() ? R.mipmap.ic_dv_collection_checked : R.mipmap.ic_dv_collection);// 收藏
        binding.tvCollection.setText(data.isCollection() ? "已收藏" : "收藏");
    }

    private void like() {
        if (likeSocialBean == null) return;
        if (listVideo.size() == 0) {
            ToastUtils.showShort("没有可播放的单集");
            return;
        }
        // Local toggle: the flag flips first and the count follows it, e.g. 5 unliked becomes 6
        // liked and a second tap returns to 5; the UI changes before the request is handed to
        // SuperLikeHttpHelper.
        likeSocialBean.setLike(!likeSocialBean.isLike());
        likeSocialBean.setLikeCount(likeSocialBean.isLike() ? likeSocialBean.getLikeCount() + 1 : likeSocialBean.getLikeCount() - 1);
        binding.imgLike.setImageResource(likeSocialBean.isLike() ? R.mipmap.ic_dv_like_checked : R.mipmap.ic_dv_like);
        binding.tvLike.setText(likeSocialBean.getLikeCount() == 0 ? "喜欢" : "" + likeSocialBean.getLikeCount());

        VideoEpisodeBean episode = curPlayBean;
        ItemTypeEnum ite = isVariety ? ItemTypeEnum.VOD_VARIETYSHOW_EPISODE : ItemTypeEnum.VOD_DOCUMENTARY_EPISODE;
        CommentRequest request = new CommentRequest(ite.getValue(), episode.getId());
        SuperLikeHttpHelper.getInstance().addData(request);
    }

    private void collection() {
        if (collectionSocialBean == null) return;
        // Unlike liking, collecting needs a signed-in user; otherwise the login screen opens and
        // nothing is changed.
        if (!UserManager.getInstance().isLoginS()) {
            LoginActivity.startActivity((Activity) binding.getRoot().getContext());
            return;
        }
        collectionSocialBean.setCollection(!collectionSocialBean.isCollection());
        binding.imgCollection.setImageResource(collectionSocialBean.isCollection() ? R.mipmap.ic_dv_collection_checked : R.mipmap.ic_dv_collection);
        binding.tvCollection.setText(collectionSocialBean.isCollection() ? "已收藏" : "收藏");
        collectionSocialBean.setCollectionCount(collectionSocialBean.getCollectionCount() + (collectionSocialBean.isCollection() ? 1 : -1));

        //保存到收藏数据库
        VideoGroupBean group = data.getCollections().get(indexGroup);
        // The bookmark uses the selected season id and the program type; it is written to the
        // local database first and then reported through the presenter.
        ItemTypeEnum ite = (isVariety ? ItemTypeEnum.VOD_VARIETYSHOW : ItemTypeEnum.VOD_DOCUMENTARY);
        NewCollectionModel model = new NewCollectionModel(ite);
        model.setId(group.getId());
        model.setUserId(UserManager.getInstance().getUser().getUserId());
        try {
            if (collectionSocialBean.isCollection()) {
                DbService.getInstance().getNewCollectionDao().addOrUpdate(model);
                mPresenter.collectionAdd(group.getId(), ite.getValue());
            } else {
                DbService.getInstance().getNewCollectionDao().deleteById(group.getId());
                mPresenter.collectionDelete(group.getId(), ite.getValue());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void share() {
        if (listVideo.size() == 0 || curPlayBean == null) {
            ToastUtils.showShort("没有可播放的单集");
            return;
        }
        VideoGroupBean group = curPlayGroup;
        VideoEpisodeBean episode = curPlayBean;
        // Logs a share event for the episode on a separate UploadBehaviorThread before the dialog
        // opens.
        TrackLogRequest trackLogRequest = new TrackLogRequest(episode.getId(), (isVariety ? ItemTypeEnum.VOD_VARIETYSHOW_EPISODE : ItemTypeEnum.VOD_DOCUMENTARY_EPISODE).getValue());
        UploadBehaviorThread uploadBehaviorTread = new UploadBehaviorThread("share", trackLogRequest);
        uploadBehaviorTread.start();
        // E.g. program p1, season g2 and episode e3 give the share path followed by
        // ?programId=p1&collectionId=g2&episodesId=e3.
        String url = (isVariety ? Constants.PROGRAM_SHARE_VARIETY_PATH : Constants.PROGRAM_SHARE_DOCUMENTARY_PATH) + "?programId=" + data.getId() + "&collectionId=" + group.getId() + "&episodesId=" + episode.getId();
        ShareModel model = new ShareModel(episode.getTitle(), episode.getCoverUrl(), url);
        ShareDialog dialog = new ShareDialog(getActivity(), true, model);
        dialog.show();
    }

    /**
     * Logs a ContentDetailView event with the program type description; called with the program id
     * on load and with a recommendation's id when one is tapped.
     */
    private void tracking(String seriesId) {
        AppLogUtils.builder().event("ContentDetailView"
                , Tracking.ATTRIBUTE.CONTENT_TYPE, (isVariety ? ItemTypeEnum.VOD_VARIETYSHOW : ItemTypeEnum.VOD_DOCUMENTARY).getDescription()
                , Tracking.ATTRIBUTE.SERIESID, seriesId);
    }
}
