/*
 * Binds a list of podcast recommendation entries into cards. Each entry wraps an episode plus a
 * line of text, and the card shows the cover, description, program name and episode name. The
 * description's text colour comes from the episode's background colour: it is white in dark mode
 * and a darkened version of that colour otherwise. Tapping a card opens the play screen for the
 * entry's episode and logs a slot click, and every bind also registers an exposure event on the
 * card. Both events carry the row index given through setPoint and a 1-based column index.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.beans.pod.PodFragmentModel;
import com.welmenia.scfocus.ui.activity.PodcastPlayActivity;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ColorUtil;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class PodTogetherAdapter extends RecyclerView.Adapter<PodTogetherAdapter.MyViewHolder> {


    /**
     * Used for inflating layouts, loading images, looking up colours and starting the play screen.
     */
    private final Activity mContext;
    private List<PodFragmentModel.PodRecommendModel> mData = new ArrayList<>();
    /**
     * Row position reported in both tracking events. It stays 0 until setPoint is called, and
     * changing it does not rebind cards already on screen.
     */
    private int point = 0;

    public PodTogetherAdapter(Activity context) {
        mContext = context;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list appear on the next
     * rebind. A null list gives an item count of 0.
     */
    public void setData(List<PodFragmentModel.PodRecommendModel> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pod_together, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder,   final  int position) {
        // Entries must carry an episode, because its fields are read directly for the texts, the
        // cover, the colour and the tracking id.
        final PodEpisodeModel episode = mData.get(position).getEpisode();
        holder.tvDesc.setText(mData.get(position).getText());
        holder.tvProgramName.setText(episode.getProgramName());
        holder.tvEpisode.setText(episode.getName());
        ImageUtil.setNewsImage(mContext, episode.getCoverImg(), holder.ivIcon, 5);

        int color;
        // With no background colour the card falls back to the app's main colour. Otherwise the
        // string goes through Color.parseColor, which accepts forms such as #RRGGBB or #AARRGGBB
        // and throws IllegalArgumentException for anything else.
        if (TextUtils.isEmpty(episode.getBackgroundColor())){
            color = ContextCompat.getColor(mContext, R.color.main_color);
        }else {
            color = Color.parseColor(episode.getBackgroundColor());
        }

        if (ConstantHolder.getInstance().isDarkMode()) {
            holder.tvDesc.setTextColor(ContextCompat.getColor(mContext, R.color.text_white));
        } else {
            // In light mode the description uses a darker HSV variant of the card colour, computed
            // by ColorUtil.
            int colorDark = ColorUtil.calcHsvColorDark(color);
            holder.tvDesc.setTextColor(colorDark);
        }
        holder.itemView.setOnClickListener(item -> {
            // At tap time the entry is read again at the holder's current layout position, and
            // that entry's episode is passed to the play screen.
            int adapterPosition = holder.getLayoutPosition();
            PodcastPlayActivity.startActivity(mContext, mData.get(adapterPosition).getEpisode());
            // The column is position + 1, so the first card reports 1. The content id comes from
            // the episode captured when the card was bound.
            AppLogUtils.builder().eventSlotClick(
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, point,
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                    Tracking.ATTRIBUTE.CONTENT_TYPE,
                    ItemTypeEnum.getDspByValue(ItemTypeEnum.PODCAST_EPISODE.getValue()),
                    Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.PODCAST_EPISODE.getValue()),
                    episode.getId()
            );
        });
        // An exposure event is registered on every bind, with the same attributes as the click
        // event.
        AppLogUtils.builder().sendExposureSimple(
                holder.itemView,
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, point,
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                Tracking.ATTRIBUTE.CONTENT_TYPE,
                ItemTypeEnum.getDspByValue(ItemTypeEnum.PODCAST_EPISODE.getValue()),
                Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.PODCAST_EPISODE.getValue()),
                episode.getId());
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    static
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvDesc;
        TextView tvProgramName;
        TextView tvEpisode;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Hands the card view to the tracking SDK's click instrumentation as soon as the
            // holder is created.
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            ivIcon = itemView.findViewById(R.id.iv_cover);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvProgramName = itemView.findViewById(R.id.tv_program_name);
            tvEpisode = itemView.findViewById(R.id.tv_episode_name);
        }
    }
}
