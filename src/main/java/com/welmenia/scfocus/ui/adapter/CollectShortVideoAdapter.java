/*
 * Binds a list of collected video entries, each wrapping a VideoGroupBean, to cards that show a
 * cover image and, for every item type except VOD_SHORTVIDEO, a title and description. The item
 * type is fixed at construction and decides both how the card looks and which screen a tap opens:
 * short videos, short dramas, or DVActivity for variety shows and documentaries. The rows are read
 * from mData, which BaseAdapter holds.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.PageCollectModel;
import com.welmenia.scfocus.beans.VideoGroupBean;
import com.welmenia.scfocus.ui.activity.DVActivity;
import com.welmenia.scfocus.ui.activity.ShortPlayActivity;
import com.welmenia.scfocus.ui.activity.ShortVideoActivity;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.Objects;

public class CollectShortVideoAdapter extends BaseAdapter<CollectShortVideoAdapter.CollectShortVideoHolder, PageCollectModel<VideoGroupBean>> {
    private Context mContext;

    private SelectListener mListener;
    /**
     * Compared through getValue() with the VOD_* constants both when binding and when clicking.
     * Any other value shows the text block, and a tap on it does nothing.
     */
    ItemTypeEnum itemType;


    public CollectShortVideoAdapter(Context context, ItemTypeEnum type) {
        mContext = context;
        itemType = type;

    }

    public void setListener(SelectListener listener) {
        mListener = listener;
    }

    @Override
    public CollectShortVideoAdapter.CollectShortVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectShortVideoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_collect_short_video, parent, false));
    }

    @Override
    public void onBindViewHolder(CollectShortVideoAdapter.CollectShortVideoHolder holder, int position) {
        PageCollectModel<VideoGroupBean> info = mData.get(position);
        VideoGroupBean videoInfo = info.getItem();
        ImageUtil.setNewsImage(mContext, videoInfo.getCoverUrl(), holder.ivAvatar);
        // The text block is only ever made visible here. Because itemType is the same for every
        // row, each holder is either always handled by this branch or never.
        if (!Objects.equals(itemType.getValue(), ItemTypeEnum.VOD_SHORTVIDEO.getValue())) {
            holder.llTextContaner.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(videoInfo.getSeasonName());
            holder.tvTime.setText(videoInfo.getDescription());
        }
        // Every branch launches with ids read from videoInfo, the entry bound to this holder when
        // this listener was set.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getLayoutPosition();
            VideoGroupBean curInfo = mData.get(pos).getItem();
            if (Objects.equals(itemType.getValue(), ItemTypeEnum.VOD_SHORTVIDEO.getValue())) {
                ShortVideoActivity.startActivity(mContext, videoInfo.getId());

            } else if (Objects.equals(itemType.getValue(), ItemTypeEnum.VOD_SHORTDRAMA.getValue())) {
                ShortPlayActivity.startActivity(mContext, videoInfo.getId(), null);
            } else if (Objects.equals(itemType.getValue(), ItemTypeEnum.VOD_VARIETYSHOW.getValue())) {
                // Variety shows and documentaries both open DVActivity with the program id and
                // this entry's id, and only the last flag differs (true here, false below).
                // getProgram() must not be null for these two types.
                DVActivity.startActivity(mContext, videoInfo.getProgram().getId(), videoInfo.getId(), "", true);

            } else if (Objects.equals(itemType.getValue(), ItemTypeEnum.VOD_DOCUMENTARY.getValue())) {
                DVActivity.startActivity(mContext, videoInfo.getProgram().getId(), videoInfo.getId(), "", false);
            }
        });

    }

    /**
     * Looks up the views in item_collect_short_video once per created holder. The cover image goes
     * into ivAvatar (id iv_news), and the title and description go into tvTitle and tvTime.
     */
    static class CollectShortVideoHolder extends RecyclerView.ViewHolder {
        public ImageView ivVideo;
        public ImageView ivAvatar;
        public TextView tvTitle;
        public TextView tvTime;
        public View llTextContaner;

        CollectShortVideoHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_news);
            tvTitle = view.findViewById(R.id.tv_news_title);
            tvTime = view.findViewById(R.id.tv_news_time);
            ivVideo = view.findViewById(R.id.iv_video);
            llTextContaner = view.findViewById(R.id.ll_text_container);
        }
    }

    /**
     * Long-click callback that takes a document id. An implementation is stored by setListener in
     * mListener.
     */
    public interface SelectListener {
        void onLongClick(String docId);
    }
}
