/*
 * Binds hot news rows, each showing a title above a horizontal comment strip that scrolls by
 * itself. For each row, onBindViewHolder sets the title and hands the comments to the holder. The
 * holder's setData builds a fresh inner HotChatItemAdapter and layout manager. onBindViewHolder
 * also wires two click targets that open the news page and log a slot click. Each holder owns a
 * Handler that drives the animRun loop. Attaching to the window restarts the loop, while detaching
 * and recycling clear its queue, so a row off screen stops posting scroll steps.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.widget.TouchView;
import com.welmenia.scfocus.widget.decoration.ScrollLinearLayoutManager;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class HotChatAdapter extends RecyclerView.Adapter<HotChatAdapter.MyViewHolder> implements Penetrate {
    public interface OnItemClickListener {
        void onItemClick(NewsItemModel newsItemModel);
    }

    /**
     * Replaced wholesale by setData and may become null there, which getItemCount treats as zero
     * rows.
     */
    private List<NewsItemModel> mData = new ArrayList<>();

    private final Context mContext;

    public HotChatAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws every row.
     */
    public void setData(List<NewsItemModel> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_chat, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvTitle.setText(mData.get(position).getNewsTitle());
        // Rebuilds the inner adapter and restarts the scroll loop on every bind, so a recycled
        // holder never shows the previous row's comments.
        holder.setData(mData.get(position).getComments());
        // The strip area and the whole row both open the news page. The item is looked up by
        // layout position at click time, while the logged column and content fields use the
        // position captured at bind.
        holder.mLlRecommend.setOnClickListener(v -> {
            int pos = holder.getLayoutPosition();
            SkipUtil.skipToNewsPage(mContext, mData.get(pos));
            AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, "热门4连组件",
                    Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, 3,
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mData.get(position).getContentType()),
                    Tracking.ATTRIBUTE.getContentLabelById(mData.get(position).getContentType()), mData.get(position).getNewsId());
        });
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getLayoutPosition();
            SkipUtil.skipToNewsPage(mContext, mData.get(pos));
            AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, "热门4连组件",
                    Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, 3,
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mData.get(position).getContentType()),
                    Tracking.ATTRIBUTE.getContentLabelById(mData.get(position).getContentType()), mData.get(position).getNewsId());
        });
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public void onViewRecycled(@NonNull MyViewHolder holder) {
        Log.e("swdswd", "onViewRecycled");
        // Drops pending animRun posts before the holder is reused; otherwise the old loop would
        // keep scrolling the strip after it is rebound.
        holder.handler.removeCallbacksAndMessages(null);
        super.onViewRecycled(holder);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        RecyclerView rclComment;
        HotChatItemAdapter hotChatItemAdapter;
        TouchView mLlRecommend;
        private final LinearInterpolator mLinearInterpolator = new LinearInterpolator();  //平滑
        /**
         * Duration in milliseconds of one scroll step and also the delay before the next post, so
         * steps run back to back. With 1000, the strip makes one step of
         * ScreenUtils.getTrueDp(mContext, 6) pixels per second.
         */
        int mTime = 1000;      // 一次时间
        /**
         * Created with no Looper argument on the thread that builds the holder, so its posts run
         * on that thread. It is shared by the attach listener, setData and animRun.
         */
        public final Handler handler = new Handler();     //delay 发送消息


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_news_title);
            rclComment = itemView.findViewById(R.id.rcl_comment);
            mLlRecommend = itemView.findViewById(R.id.rl_rcl);
            // Attach clears the queue and then waits 100 ms before starting, so re-attaching never
            // starts a second loop next to the first.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(animRun, 100);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    handler.removeCallbacksAndMessages(null);
                }
            });
        }

        private void setData(List<NewsCommentBean> comments) {
            hotChatItemAdapter = new HotChatItemAdapter(mContext, comments);
            ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            layoutManager.setScrollTime(mTime);
            rclComment.setLayoutManager(layoutManager);
            rclComment.setAdapter(hotChatItemAdapter);
            // The delayed block clears anything queued in the meantime, including an animRun
            // posted by the attach listener, and then posts animRun once, leaving one loop.
            handler.postDelayed(() -> {
                handler.removeCallbacksAndMessages(null);  //把在队列未发送的消息停止
                handler.post(animRun);   //执行animRun
            }, 100);
        }

        /**
         * 循环执行runnable, 每次平滑滚动评论列表一小段距离
         */
        private final Runnable animRun = new Runnable() {
            @Override
            public void run() {
                // A failure in one scroll step is printed and swallowed, so the repost below still
                // runs and the loop keeps going.
                try {
                    Log.e("swdswd", "smoothScrollBy");
                    rclComment.smoothScrollBy(ScreenUtils.getTrueDp(mContext, 6), 0, mLinearInterpolator, mTime);
                } catch (Exception e) {
                    Log.e("swdswd", "printStackTrace");
                    e.printStackTrace();
                }
                // Reposting itself makes the loop endless until removeCallbacksAndMessages runs on
                // detach, on recycle or in the next setData.
                handler.postDelayed(animRun, mTime);
            }
        };


    }
}
