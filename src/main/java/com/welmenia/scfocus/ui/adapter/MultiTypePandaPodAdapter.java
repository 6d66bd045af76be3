/*
 * Shows a radio-style feed where the node type of each PandaPodFragmentModel row picks one of six
 * row layouts: banner, single-image kidney, channel strip, album strip, program and a fallback.
 * getItemViewType maps the node type to a view type, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder fills it. Before each bind, the row's name, type and 1-based row
 * are stored as penetrate values on the adapter. Holders copy these with addPenetrates and read
 * them back when they log exposures and clicks. Program rows read and drive the shared
 * MediaPlayerHelper singleton, and album and channel rows each host a nested horizontal adapter.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.blankj.utilcode.util.ActivityUtils;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.pod.PandaPodFragmentModel;
import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.databinding.ItemHomeBannerMarginBinding;
import com.welmenia.scfocus.player.MediaPlayerHelper;
import com.welmenia.scfocus.server.thread.UploadBehaviorThread;
import com.welmenia.scfocus.superwidget.item.BannerBigHolder1;
import com.welmenia.scfocus.ui.activity.PandaPodAlbumActivity;
import com.welmenia.scfocus.ui.activity.PandaPodPlayActivity;
import com.welmenia.scfocus.ui.activity.list.PandaAllAlbumActivity;
import com.welmenia.scfocus.ui.adapter.holder.PandaPodProgramHolder;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecoration;

import java.util.List;

/**
 * 熊猫电台模块
 */
public class MultiTypePandaPodAdapter extends BaseAdapter<RecyclerView.ViewHolder, PandaPodFragmentModel> {

    /**
     * Each constant is both a node type sent with the data and the view type returned for it, so a
     * value here must equal the node type the data uses.
     */
    public static final int SC_POD_BANNER = 3;//Banner
    public static final int SC_POD_PROGRAM = -20;//电台节目
    public static final int SC_POD_ALBUM = 202;//电台专辑
    public static final int SC_POD_CHANNEL = 203;//熊猫频道
    public static final int SC_POD_KIDNEY = 204;

    /**
     * Stands for every node type not listed above, so an unknown type still gets a plain row
     * instead of no holder.
     */
    private static final int OTHER = 999;//其他未定义的栏目

    /**
     * Used to inflate layouts and start pages; the inner album and channel holders read it too.
     */
    private final Activity mContext;

    public MultiTypePandaPodAdapter(Activity context) {
        this.mContext = context;
    }

    /**
     * The first call adopts the given list object itself, so later calls append into that same
     * list. Every call redraws the whole list, not just the added range.
     */
    public void addData(List<PandaPodFragmentModel> newsList) {
        if (mData == null) {
            this.mData = newsList;
        } else {
            this.mData.addAll(newsList);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so changes made through it show only after a notify call.
     */
    public List<PandaPodFragmentModel> getData() {
        return mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An exception while building a holder falls back to the plain row layout. getItemViewType
        // only returns the six handled types, so the default branch is not reached through it.
        try {
            switch (viewType) {
                case SC_POD_KIDNEY:
                    return new KidneyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_panda_kidney, parent, false));
                case SC_POD_CHANNEL:
                    return new ChannelHolder(LayoutInflater.from(mContext).inflate(R.layout.item_panda_channel, parent, false));
                case SC_POD_ALBUM:
                    return new AlbumHolder(LayoutInflater.from(mContext).inflate(R.layout.item_panda_album, parent, false));
                case SC_POD_PROGRAM:
                    return new PandaPodProgramHolder(LayoutInflater.from(mContext).inflate(R.layout.item_panda_program, parent, false));
                case SC_POD_BANNER:
                    // The banner holder is built from a view binding and also takes the activity,
                    // unlike the other rows, which get a bare inflated view.
                    return new BannerBigHolder1(mContext, ItemHomeBannerMarginBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case OTHER:
                    return new OtherHolder(LayoutInflater.from(mContext).inflate(R.layout.item_other, parent, false));
                default:
                    return null;
            }
        } catch (Exception e) {
            return new OtherHolder(LayoutInflater.from(mContext).inflate(R.layout.item_other, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // All binding sits in one try. A missing field, such as an empty contents list on a kidney
        // row, is printed and the holder's row click and kidney image are cleared.
        try {
            // These are set on the adapter before the switch, so each holder below copies values
            // that describe this row. The row is 1-based, so position 0 reports "1", and the type
            // is the node type as text, for example "204".
            setPenetrate(Tracking.PENETRATE.NAME, mData.get(position).getNodeItemName());
            setPenetrate(Tracking.PENETRATE.TYPE, mData.get(position).getNodeItemType() + "");
            setPenetrate(Tracking.PENETRATE.ROW, String.valueOf(position + 1));
            int viewType = getItemViewType(position);
            PandaPodFragmentModel item = mData.get(position);
            switch (viewType) {
                case SC_POD_KIDNEY:
                    KidneyHolder mKidneyHolder = (KidneyHolder) holder;
                    // Only the first content entry is shown, linked and logged for a kidney row;
                    // any other entries are ignored.
                    PandaPodModel contentsBean = item.getContents().get(0);
                    ImageUtil.setNewsImage(mContext, contentsBean.getCover(), mKidneyHolder.ivKidney, 2);
                    // The listener keeps the bean from this bind. It uploads a behaviour record,
                    // opens an album, a web page or a program page by content type, and then logs
                    // the click. Any other content type opens nothing but is still uploaded and
                    // logged.
                    mKidneyHolder.itemView.setOnClickListener(v -> {
                        //行为数据上报
                        TrackLogRequest trackLogRequest = new TrackLogRequest(contentsBean.getId(), 26);
                        new UploadBehaviorThread("watch", trackLogRequest).start();

                        if(contentsBean.getContentType() == ItemTypeEnum.PANDATT_ALBUM.getValue()){//跳转电台专辑详情
                            PandaPodAlbumActivity.startActivity(mContext, contentsBean.getId());
                        }else if (contentsBean.getContentType() == ItemTypeEnum.PANDATT_THIRDLINK.getValue()) {// h5页面
                            SkipUtil.skipToH5Page(mContext, contentsBean.getUrl());
                        } else if(contentsBean.getContentType() == ItemTypeEnum.PANDATT_PROGRAMME.getValue()){//跳转电台节目详情
                            PandaPodPlayActivity.startActivity(mContext, contentsBean.getId());
                        }
                        mKidneyHolder.onClickEvent(contentsBean);
                    });
                    // Must run before setLog, which reads the row name, type and row number back
                    // through getPenetrateKV.
                    mKidneyHolder.addPenetrates(getPenetrates());
                    mKidneyHolder.setLog(contentsBean);
                    break;
                case SC_POD_CHANNEL:
                    ChannelHolder mChannelHolder = (ChannelHolder) holder;
                    // Channel rows take their entries from getAllChannels, not from getContents as
                    // album rows do.
                    List<PandaPodModel> channels = item.getAllChannels();
                    mChannelHolder.tvName.setText(item.getNodeItemName());
                    mChannelHolder.setData(channels);
                    mChannelHolder.addPenetrates(getPenetrates());
                    break;
                case SC_POD_ALBUM://电台专辑
                    AlbumHolder mAlbumHolder = (AlbumHolder) holder;
                    mAlbumHolder.tvTitle.setText(item.getNodeItemName());
                    mAlbumHolder.setData(item.getContents());
                    mAlbumHolder.addPenetrates(getPenetrates());
                    break;
                case SC_POD_PROGRAM:
                    PandaPodProgramHolder mProgramHolder = (PandaPodProgramHolder) holder;
                    mProgramHolder.tvName.setText(item.getAudioProgram().getName());
                    // A zero duration hides the time. Both branches set visibility because a
                    // recycled holder may still show the previous row's state.
                    if (item.getAudioProgram().getDuration() == 0) {
                        mProgramHolder.tvTime.setVisibility(View.GONE);
                    } else {
                        mProgramHolder.tvTime.setText(TimeUtil.podDuration(item.getAudioProgram().getDuration()));
                        mProgramHolder.tvTime.setVisibility(View.VISIBLE);
                    }
                    if (ListUtils.isListValued(item.getAudioProgram().getAlbums())) {
                        // Each album name gets a leading space, so albums "A" and "B" give " A B".
                        String text = "";
                        for (int j = 0; j < item.getAudioProgram().getAlbums().size(); j++) {
                            text = text + " " + item.getAudioProgram().getAlbums().get(j).getName();
                        }
                        mProgramHolder.tvAlbums.setText(text);
                        mProgramHolder.tvAlbums.setVisibility(View.VISIBLE);
                    } else {
                        mProgramHolder.tvAlbums.setVisibility(View.GONE);
                    }
                    ImageUtil.setNewsImage(mContext, item.getAudioProgram().getCover(), mProgramHolder.ivCover);

                    // Every bind sets the button from the player state: ic_pod_play_circle while
                    // this row's audio is playing, otherwise ic_pod_pause_circle.
                    mProgramHolder.rlPlay.setVisibility(View.VISIBLE);
                    boolean playingThis = MediaPlayerHelper.getInstance().isPlaying()
                            && MediaPlayerHelper.getInstance().getPath().equals(item.getAudioProgram().getAudio());
                    mProgramHolder.ivPlay.setImageResource(playingThis ? R.mipmap.ic_pod_play_circle : R.mipmap.ic_pod_pause_circle);

                    // The row is read at click time so the current data entry is used. A different
                    // audio only hands the program to the player and logs the click, returning
                    // before the icon is touched. The same audio toggles between pause and start
                    // and flips the icon to match.
                    mProgramHolder.ivPlay.setOnClickListener(v -> {
                        int pos = mProgramHolder.getLayoutPosition();
                        //判断是否是同一个资源，如果是同一个资源，则继续
                        if(!MediaPlayerHelper.getInstance().getPath().equals(mData.get(pos).getAudioProgram().getAudio())) {
                            MediaPlayerHelper.getInstance().setPath(mData.get(pos).getAudioProgram());
                            mProgramHolder.onClickEvent(item.getAudioProgram());
                            return;
                        }

                        if (MediaPlayerHelper.getInstance().isPlaying()) {
                            MediaPlayerHelper.getInstance().pause(true);
                            mProgramHolder.ivPlay.setImageResource(R.mipmap.ic_pod_pause_circle);
                        } else {
                            MediaPlayerHelper.getInstance().startPlay(true);
                            mProgramHolder.ivPlay.setImageResource(R.mipmap.ic_pod_play_circle);
                        }
                    });
                    // Opens the player page with the whole program object, where kidney and banner
                    // clicks pass only an id.
                    mProgramHolder.itemView.setOnClickListener(v -> {
                        PandaPodPlayActivity.startActivity(mContext, item.getAudioProgram());
                        mProgramHolder.onClickEvent(item.getAudioProgram());
                    });

                    // As for kidney rows, the penetrate values are copied before setLog reads
                    // them.
                    mProgramHolder.addPenetrates(getPenetrates());
                    mProgramHolder.setLog(item.getAudioProgram());

                    break;
                case SC_POD_BANNER:
                    BannerBigHolder1 mBannerBigHolder = (BannerBigHolder1) holder;
                    mBannerBigHolder.setData(item.getBannerContents());
                    // Banner clicks route by content type like kidney clicks, but use the banner
                    // model's news id and url. The click event gets the banner page index, not a
                    // content model.
                    mBannerBigHolder.banner.setOnBannerListener((model, pos) -> {
                        //行为数据上报
                        TrackLogRequest trackLogRequest = new TrackLogRequest(model.getNewsId(), 25);
                        new UploadBehaviorThread("watch", trackLogRequest).start();
                        if (model.getContentType() == ItemTypeEnum.PANDATT_ALBUM.getValue()) {//电台专辑
                            PandaPodAlbumActivity.startActivity(mContext, model.getNewsId());
                        } else if (model.getContentType() == ItemTypeEnum.PANDATT_THIRDLINK.getValue()) {// h5页面
                            SkipUtil.skipToH5Page(mContext, model.getNewsUrl());
                        } else if (model.getContentType() == ItemTypeEnum.PANDATT_PROGRAMME.getValue()) {//电台节目
                            PandaPodPlayActivity.startActivity(mContext, model.getNewsId());
                        }
                        mBannerBigHolder.onClickEvent(pos);

                    });
                    mBannerBigHolder.addPenetrates(getPenetrates());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Clearing the click listener keeps a recycled holder from running the previous row's
            // handler after a failed bind. The kidney image is cleared so the previous row's cover
            // does not stay on screen.
            e.printStackTrace();
            holder.itemView.setOnClickListener(null);
            if (holder instanceof KidneyHolder) {
                ((KidneyHolder) holder).ivKidney.setImageDrawable(null);
            }
        }
    }

    /**
     * Called again inside onBindViewHolder, so the cast there always matches the holder made for
     * the same type; for example node type 7 maps to OTHER.
     */
    @Override
    public int getItemViewType(int i) {
        //设置不同类型
        int type = mData.get(i).getNodeItemType();
        if (type == SC_POD_BANNER) {
            return SC_POD_BANNER;
        } else if (type == SC_POD_KIDNEY) {
            return SC_POD_KIDNEY;
        } else if (type == SC_POD_CHANNEL) {
            return SC_POD_CHANNEL;
        } else if (type == SC_POD_ALBUM) {
            return SC_POD_ALBUM;
        } else if (type == SC_POD_PROGRAM) {
            return SC_POD_PROGRAM;
        } else {
            return OTHER;//其他
        }
    }

    /**
     * Inner, not static, so it can use the adapter's activity. The nested list, its layout manager
     * and its decoration are set up once per holder, so binds do not stack decorations. "See more"
     * opens the full album list whatever the row.
     */
    class AlbumHolder extends RecyclerView.ViewHolder implements Penetrate {
        RecyclerView rclList;
        TextView tvTitle;
        TextView tvSeeMore;

        HorizontalPandaAlbumAdapter horizontalPandaAlbumAdapter;

        public AlbumHolder(View inflate) {
            super(inflate);
            rclList = inflate.findViewById(R.id.rcl_program);
            tvTitle = inflate.findViewById(R.id.tv_program_name);
            tvSeeMore = inflate.findViewById(R.id.tv_see_more);
            horizontalPandaAlbumAdapter = new HorizontalPandaAlbumAdapter(mContext);
            rclList.setAdapter(horizontalPandaAlbumAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rclList.setLayoutManager(layoutManager);
            // Both spacing values are converted from dp to pixels by ScreenUtils.getTrueDp before
            // they reach the decoration.
            rclList.addItemDecoration(new HorizontalItemDecoration(ScreenUtils.getTrueDp(mContext, 16),
                    ScreenUtils.getTrueDp(mContext, 8)));

            tvSeeMore.setOnClickListener(view -> {
                ActivityUtils.startActivity(new Intent(mContext, PandaAllAlbumActivity.class));
            });
        }

        /**
         * Gives the list to the nested adapter and then passes along the penetrate values this
         * holder holds at that moment.
         */
        void setData(List<PandaPodModel> dataList) {
            horizontalPandaAlbumAdapter.setData(dataList);
            horizontalPandaAlbumAdapter.addPenetrates(getPenetrates());
        }
    }

    /**
     * Same nested horizontal setup as the album row, without a "see more" link.
     */
    class ChannelHolder extends RecyclerView.ViewHolder implements Penetrate {
        RecyclerView rclList;
        TextView tvName;

        HorizontalPandaChannelAdapter horizontalPandaChannelAdapter;

        public ChannelHolder(View inflate) {
            super(inflate);
            rclList = inflate.findViewById(R.id.rcl_channel);
            tvName = inflate.findViewById(R.id.tv_name);
            horizontalPandaChannelAdapter = new HorizontalPandaChannelAdapter(mContext);
            rclList.setAdapter(horizontalPandaChannelAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rclList.setLayoutManager(layoutManager);
            rclList.addItemDecoration(new HorizontalItemDecoration(ScreenUtils.getTrueDp(mContext, 16),
                    ScreenUtils.getTrueDp(mContext, 8)));

        }

        void setData(List<PandaPodModel> dataList) {
            horizontalPandaChannelAdapter.setData(dataList);
            horizontalPandaChannelAdapter.addPenetrates(getPenetrates());
        }
    }


    static class KidneyHolder extends RecyclerView.ViewHolder implements Penetrate {
        CustomEXImageView ivKidney;

        public KidneyHolder(View inflate) {
            super(inflate);
            TrackInstrument.trackViewOnClick(getClass(), inflate);
            ivKidney = inflate.findViewById(R.id.iv_cover);
        }

        /**
         * Third-link content is reported with the H5 content-type text instead of its own type;
         * any other item reports the display text of its own content type.
         */
        public void setLog(PandaPodModel item) {
            if(item.getContentType() == ItemTypeEnum.PANDATT_THIRDLINK.getValue()){//h5页面曝光
                AppLogUtils.builder().sendExposureSimple(itemView,
                        Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.H5.getValue()),
                        Tracking.ATTRIBUTE.ID, item.getId());
            }else{
                AppLogUtils.builder().sendExposureSimple(itemView,
                        Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(item.getContentType()),
                        Tracking.ATTRIBUTE.ID, item.getId());
            }
        }

        /**
         * Uses the same content-type mapping as setLog, so the exposure and the click of one item
         * carry matching attributes.
         */
        public void onClickEvent(PandaPodModel item) {
            if(item.getContentType() == ItemTypeEnum.PANDATT_THIRDLINK.getValue()){//h5页面点击
                AppLogUtils.builder().eventSlotClick(
                        Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.H5.getValue()),
                        Tracking.ATTRIBUTE.ID, item.getId()
                );
            }else{
                AppLogUtils.builder().eventSlotClick(
                        Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(item.getContentType()),
                        Tracking.ATTRIBUTE.ID, item.getId());
            }
        }
    }

    /**
     * Fallback row for unknown types and failed holder creation. Its title view is looked up but
     * never filled here.
     */
    static class OtherHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public OtherHolder(View inflate) {
            super(inflate);
            TrackInstrument.trackViewOnClick(getClass(), inflate);
            tvTitle = inflate.findViewById(R.id.tv_news_title);
        }
    }
}
