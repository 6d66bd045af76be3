/*
 * Renders a channel's mix of audio episodes and albums in one layout and chooses, for each item,
 * between an audio row with a play button and an album row. Audio rows read the shared
 * MediaPlayerHelper instance to set their icon. Their button pauses or resumes playback, or
 * switches the player to another track. Tapping a row opens PandaPodPlayActivity for audio or
 * PandaPodAlbumActivity for an album.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.pod.PandaPodChannelItem;
import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.player.MediaPlayerHelper;
import com.welmenia.scfocus.ui.activity.PandaPodAlbumActivity;
import com.welmenia.scfocus.ui.activity.PandaPodPlayActivity;
import com.welmenia.scfocus.ui.adapter.holder.PandaPodProgramHolder;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.TimeUtil;

public class PandaPodChannelItemAdapter extends BaseAdapter<PandaPodProgramHolder, PandaPodChannelItem> {
    /**
     * The context is held as an Activity and passed straight to the start helpers of the play and
     * album screens.
     */
    private final Activity mContext;

    public PandaPodChannelItemAdapter(Activity context) {
        mContext = context;
    }

    public interface OnItemClickListener {
        void onItemClick(PodEpisodeModel episodeModel);
    }

    @Override
    public PandaPodProgramHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_panda_channel_item, parent, false);
        return new PandaPodProgramHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PandaPodProgramHolder holder, int position) {

        try {
            // Both item kinds inflate the same layout, so each branch sets the visibility of the
            // album label and the play area itself.
            int type = getItemViewType(position);
            PandaPodChannelItem item = mData.get(position);
            switch (type) {
                // audio item
                case 21:
                    holder.tvAlbum.setVisibility(View.GONE);
                    holder.tvName.setText(item.getItem().getName());
                    // The duration divided by 60 gives the minute count, and TimeUtil.string2text
                    // turns the publish time into text after it.
                    holder.tvTime.setText(item.getItem().getDuration() / 60 + "分钟 · 发布于" + TimeUtil.string2text(item.getItem().getPubTime()));
                    ImageUtil.setNewsImage(mContext, item.getItem().getCover(), holder.ivCover);
                    holder.rlPlay.setVisibility(View.VISIBLE);
                    // The icon follows the player: play-circle while this item's audio is playing, pause-circle otherwise.
                    boolean playingThis = TextUtils.equals(MediaPlayerHelper.getInstance().getPath(), item.getItem().getAudio())
                            && MediaPlayerHelper.getInstance().isPlaying();
                    holder.ivPlay.setImageResource(playingThis ? R.mipmap.ic_pod_play_circle : R.mipmap.ic_pod_pause_circle);
                    holder.ivPlay.setOnClickListener(v -> {
                        // The button looks up the item again by layout position at click time,
                        // unlike the row click below, which uses the item captured at bind.
                        int pos = holder.getLayoutPosition();
                        PandaPodModel itemDetail = mData.get(pos).getItem();
                        // When the player already holds this item's audio, the button toggles
                        // between pause and play and swaps the icon to match the new state.
                        if (MediaPlayerHelper.getInstance().getPath().equals(itemDetail.getAudio())) {
                            if (MediaPlayerHelper.getInstance().isPlaying()) {
                                MediaPlayerHelper.getInstance().pause(true);
                                holder.ivPlay.setImageResource(R.mipmap.ic_pod_pause_circle);
                            } else {
                                MediaPlayerHelper.getInstance().startPlay(true);
                                holder.ivPlay.setImageResource(R.mipmap.ic_pod_play_circle);
                            }
                        } else {
                            // A different item only hands its model to the player through setPath,
                            // and the icon here does not change until the row is bound again.
                            MediaPlayerHelper.getInstance().setPath(itemDetail);
                        }
                    });
                    holder.itemView.setOnClickListener(v -> PandaPodPlayActivity.startActivity(mContext, item.getItem()));
                    break;
                // album item
                case 22:
                    holder.tvAlbum.setVisibility(View.VISIBLE);
                    holder.tvName.setText(item.getItem().getName());
                    holder.tvTime.setVisibility(View.INVISIBLE);
                    ImageUtil.setNewsImage(mContext, item.getItem().getCover(), holder.ivCover);
                    holder.rlPlay.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(v -> PandaPodAlbumActivity.startActivity(mContext, item.getItem().getId()));
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Item type 21 is an audio row; every other value, not just 22, is treated as an album
        // row.
        if (mData.get(position).getItemType() == 21) {
            return 21;
        } else {
            return 22;
        }
    }

}
