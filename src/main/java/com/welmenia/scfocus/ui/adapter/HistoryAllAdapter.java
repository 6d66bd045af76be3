/*
 * Shows a browsing-history list for one content kind, fixed at construction, and opens the
 * matching player or page when a row is tapped. Every row uses the same layout, picked from that
 * content kind and not from the view type. Each bind compares the row's update date with the
 * previous row's. A row on a new date shows only the date header, and the others show only the
 * content. For the grid kinds that fall into the default branch, header rows stretch across every
 * column of the staggered grid.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.PageHistoryModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.data.Model.ScanHistoryModel;
import com.welmenia.scfocus.ui.activity.DVActivity;
import com.welmenia.scfocus.ui.activity.PodcastPlayActivity;
import com.welmenia.scfocus.ui.activity.ShortPlayActivity;
import com.welmenia.scfocus.ui.activity.ShortVideoActivity;
import com.welmenia.scfocus.ui.adapter.holder.OnItemInternalClick;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.utils.UrlUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HistoryAllAdapter extends BaseAdapter<HistoryAllAdapter.HistoryNewsHolder, PageHistoryModel<ScanHistoryModel>> {


    /**
     * Stored by setListener but never read within this class.
     */
    private CollectNewsAdapter.SelectListener mListener;

    /**
     * Content kind for the whole list; both view creation and click routing switch on it, so all
     * rows are treated as the same kind.
     */
    ItemTypeEnum itemType;

    private Context mContext;

    public HistoryAllAdapter(Context context, ItemTypeEnum itemTypeEnum) {
        mContext = context;
        itemType = itemTypeEnum;
    }

    public void setListener(CollectNewsAdapter.SelectListener listener) {
        mListener = listener;
    }

    @NonNull

    @Override

    public HistoryAllAdapter.HistoryNewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HistoryAllAdapter.HistoryNewsHolder holder = null;
        View view;
        // Only the inflated layout differs between branches; all of them share one holder class,
        // whose views are looked up by id and may be absent in some layouts.
        switch (itemType) {
            case NEWS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_news, parent, false);
                holder = new HistoryAllAdapter.HistoryNewsHolder(parent.getContext(), view);
                break;
            case AUDIO:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_audio, parent, false);
                holder = new HistoryAllAdapter.HistoryNewsHolder(parent.getContext(), view);
                break;
            case LIVE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_live, parent, false);
                holder = new HistoryAllAdapter.HistoryNewsHolder(parent.getContext(), view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_short, parent, false);
                holder = new HistoryAllAdapter.HistoryNewsHolder(parent.getContext(), view);
                break;
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull final HistoryAllAdapter.HistoryNewsHolder holder, final int position) {
        // Rows read from mData, the list inherited from BaseAdapter; each entry wraps the history
        // record returned by getItem.
        final ScanHistoryModel item = mData.get(position).getItem();
        Date dataTime = item.getUpdateTime();

        // Each bind creates new formatters using the default locale, so the weekday name follows
        // the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE");
        // Produces a day string such as "<date> <weekday name>", used both as the header text and
        // as the key for grouping.
        String serverTime = simpleDateFormat.format(dataTime) + " " + weekdayFormat.format(dataTime);

        holder.tvTimeTitle.setText(serverTime);

        boolean isSpan = false;
        // The first row always starts a group. Any later row starts one only when its formatted
        // day differs from the row above it. Two records from the same calendar day give equal
        // strings, so the second one is not a header.
        if (position == 0) {
            isSpan = true;
        } else {
            Date itemTime = mData.get(position - 1).getItem().getUpdateTime();
            String serverTimeItem = simpleDateFormat.format(itemTime) + " " + weekdayFormat.format(itemTime);
            if (serverTimeItem.equals(serverTime)) {
                isSpan = false;
            } else {
                isSpan = true;
            }
        }

        // A header row hides its own content block, so it shows only the date line.
        if (isSpan) {
            holder.llTimeTitle.setVisibility(View.VISIBLE);
            holder.rlContent.setVisibility(View.GONE);
        } else {
            holder.llTimeTitle.setVisibility(View.GONE);
            holder.rlContent.setVisibility(View.VISIBLE);
        }

        // The news, audio and live layouts need no extra layout work; only the default branch
        // adjusts grid parameters.
        switch (itemType) {
            case NEWS:

                break;
            case AUDIO:

                break;
            case LIVE:

                break;
            default:
                // This cast assumes the RecyclerView uses a StaggeredGridLayoutManager; any other
                // layout manager would make it fail here.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                layoutParams.setFullSpan(isSpan);
                // The text block is hidden on header rows and on every short-video row.
                holder.llTextContainer.setVisibility((isSpan || itemType == ItemTypeEnum.VOD_SHORTVIDEO) ? View.GONE : View.VISIBLE);
                if (!isSpan && itemType == ItemTypeEnum.VOD_SHORTVIDEO) {
                    // Only short-video content rows get an 8 dp bottom gap, converted by
                    // ScreenUtils. All other rows reset it to 0, because recycled holders keep the
                    // earlier margin.
                    layoutParams.bottomMargin = ScreenUtils.getTrueDp(mContext, 8);
                } else {
                    layoutParams.bottomMargin = 0;
                }
                break;
        }
        holder.setData(item);
        // The click reads the record captured at bind time. Any content kind not listed here does
        // nothing on tap.
        holder.itemView.setOnClickListener(v -> {
            switch (itemType) {
                case NEWS:
                    // News pages take a NewsItemModel, so the fields they need are copied over
                    // from the history record.
                    NewsItemModel model = new NewsItemModel();
                    model.setNewsId(item.getNewsId());
                    model.setNewsTitle(item.getNewsTitle());
                    model.setNewsUrl(item.getNewsUrl());
                    model.setNewsType(item.getNewsType());
                    SkipUtil.skipToNewsPage(mContext, model);
                    break;
                case AUDIO:
                    Intent intent = new Intent(mContext, PodcastPlayActivity.class);
                    intent.putExtra("id", item.getNewsId());
                    mContext.startActivity(intent);
                    break;
                case LIVE:
                    SkipUtil.skipToLivePage(mContext, item.getNewsId(), item.getNewsType());
                    break;
                case VOD_DOCUMENTARY: // 纪录片
                    // Documentaries and variety shows open the same activity with the news id
                    // passed twice; only the final flag differs, false here and true below.
                    DVActivity.startActivity(mContext, item.getNewsId(), item.getNewsId(), "", false);
                    break;
                case VOD_VARIETYSHOW: // 综艺
                    DVActivity.startActivity(mContext, item.getNewsId(), item.getNewsId(), "", true);
                    break;
                case VOD_SHORTDRAMA://短剧
                    ShortPlayActivity.startActivity(mContext, item.getNewsId(), null);
                    break;
                case VOD_SHORTVIDEO: // 短视频
                    ShortVideoActivity.startActivity(mContext, item.getNewsId());
                    break;
            }
        });

    }


    /**
     * Caches the row views so that binding does not repeat findViewById. The context is used for
     * string formatting and image loading.
     */
    static class HistoryNewsHolder extends RecyclerView.ViewHolder {

        protected TextView title;

        protected TextView time;

        protected TextView type;

        protected ImageView img;

        protected TextView newsModeTag;

        protected ImageView ivVideo;

        public LinearLayout llTimeTitle;

        public TextView tvTimeTitle;

        public LinearLayout llTextContainer;

        public RelativeLayout rlContent;


        private Context context;
        private OnItemInternalClick internalClick;
        private ScanHistoryModel history;

        /**
         * Each lookup can return null when the inflated layout lacks that id. Only ivVideo is
         * null-checked before use.
         */
        public HistoryNewsHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            title = itemView.findViewById(R.id.item_histories_title);
            time = itemView.findViewById(R.id.item_histories_time);
            type = itemView.findViewById(R.id.item_histories_type);
            img = itemView.findViewById(R.id.item_histories_img);

            llTimeTitle = itemView.findViewById(R.id.item_histories_ll_time_title);
            tvTimeTitle = itemView.findViewById(R.id.item_histories_time_title);
            llTextContainer = itemView.findViewById(R.id.ll_text_container);

            rlContent = itemView.findViewById(R.id.rl_content);
            newsModeTag = itemView.findViewById(R.id.item_news_mode_tag);
            ivVideo = itemView.findViewById(R.id.iv_video);
        }

        public void setInternalClick(OnItemInternalClick internalClick) {
            this.internalClick = internalClick;
        }

        /**
         * Fills the content views; the adapter decides separately whether the content block is
         * visible.
         */
        public void setData(ScanHistoryModel history) {
            this.history = history;
            title.setText(history.getNewsTitle());

            // Audio records reuse the comment count as a playback length formatted with hours.
            // Other records show it through the comment_num string.
            if (history.getType() == ItemTypeEnum.AUDIO.getValue()) {
                time.setText(TimeUtil.podDurationWithHour(history.getCommentNum()));
            } else {
                time.setText(context.getString(R.string.comment_num, history.getCommentNum()));
            }

            // The update time in milliseconds is formatted by TimeUtil into the display text of
            // the type view.
            type.setText(TimeUtil.formatAppText(history.getUpdateTime().getTime()));
            ImageUtil.setNewsImage(context, UrlUtils.linkUrls(history.getNewsImage()), img);

            if (ivVideo != null) {
                // News type 3 shows the video icon and type 2 the audio icon. Any other value sets
                // the view to INVISIBLE rather than GONE, so the space it takes stays.
                if (history.getNewsType() == 3) {
                    ivVideo.setVisibility(View.VISIBLE);
                    ivVideo.setImageResource(R.mipmap.ic_video);
                } else if (history.getNewsType() == 2) {
                    ivVideo.setVisibility(View.VISIBLE);
                    ivVideo.setImageResource(R.mipmap.ic_audio);
                } else {
                    ivVideo.setVisibility(View.INVISIBLE);

                }
            }

        }
    }
}
