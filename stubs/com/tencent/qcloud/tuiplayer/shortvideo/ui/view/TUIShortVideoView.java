// Stand-in for TUIPlayer's short-video list view (not served): a real vertical pager (ViewPager2) over the entries.
// Each page gets the app's layers (onCreateVodLayer by the entry's view type) and its entry (onBindData). The page
// on screen is the one that plays: the app hears onPageChanged and onVodPlayerReady, its layers get the controller
// and the player's events; the page left gets onControllerUnBind. One player serves the list.
package com.tencent.qcloud.tuiplayer.shortvideo.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerVodStrategy;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIBaseVideoView;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.vod.TUIVodLayerManager;

import java.util.ArrayList;
import java.util.List;

public class TUIShortVideoView extends FrameLayout {
    /** What the list holds and which entry plays. */
    public class DataManager {
        public int getCurrentDataCount() {
            return models.size();
        }

        public TUIPlaySource getCurrentModel() {
            return TUIShortVideoView.this.getCurrentModel();
        }

        public int getCurrentIndex() {
            return currentIndex;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TUIPlaySource> models = new ArrayList<>();
    private final TUIVodPlayer player = new TUIVodPlayer();
    private final DataManager dataManager = new DataManager();
    private final ViewPager2 pager;
    private TUIShortVideoListener listener;
    private TUIPlayerVodStrategy strategy;
    private int playMode;
    private int currentIndex = -1;
    private int targetIndex;
    private TUIBaseVideoView boundPage;
    private boolean paused;

    public TUIShortVideoView(Context context) {
        this(context, null);
    }

    public TUIShortVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TUIShortVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager2(context);
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pager.setAdapter(new PageAdapter());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setListener(TUIShortVideoListener listener) {
        this.listener = listener;
    }

    public void setVodStrategy(TUIPlayerVodStrategy strategy) {
        this.strategy = strategy;
        player.setRenderMode(strategy.getRenderMode());
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    /** Replaces the entries and plays the first; returns 0. */
    public int setModels(List<TUIPlaySource> list) {
        return setModels(list, 0);
    }

    /** Replaces the entries and plays the one at startIndex; returns 0. */
    public int setModels(List<TUIPlaySource> list, int startIndex) {
        unbindCurrent();
        models.clear();
        models.addAll(list);
        currentIndex = -1;
        targetIndex = Math.max(0, Math.min(startIndex, models.size() - 1));
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
        if (!models.isEmpty()) {
            pager.setCurrentItem(targetIndex, false);
            handler.post(() -> select(targetIndex));
        }
        return 0;
    }

    /** Adds entries at the end; returns 0. */
    public int appendModels(List<TUIPlaySource> list) {
        int start = models.size();
        models.addAll(list);
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter != null) adapter.notifyItemRangeInserted(start, list.size());
        if (start == 0 && !models.isEmpty()) handler.post(() -> select(pager.getCurrentItem()));
        return 0;
    }

    public void startPlayIndex(int index) {
        if (index < 0 || index >= models.size()) return;
        pager.setCurrentItem(index, false);
        select(index);
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public int getCurrentDataCount() {
        return models.size();
    }

    public TUIPlaySource getCurrentModel() {
        return currentIndex >= 0 && currentIndex < models.size() ? models.get(currentIndex) : null;
    }

    public void pause() {
        paused = true;
        player.pause();
    }

    public void resume() {
        paused = false;
        player.resumePlay();
    }

    public void release() {
        unbindCurrent();
        handler.removeCallbacksAndMessages(null);
    }

    public void setUserInputEnabled(boolean enabled) {
        pager.setUserInputEnabled(enabled);
    }

    private TUIBaseVideoView pageAt(int index) {
        RecyclerView recyclerView = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
        return holder == null ? null : (TUIBaseVideoView) holder.itemView;
    }

    /** Makes the entry at index the playing one, once its page exists (else when it is bound). */
    private void select(int index) {
        targetIndex = index;
        if (index == currentIndex || index < 0 || index >= models.size()) return;
        TUIBaseVideoView page = pageAt(index);
        if (page != null) bindPage(index, page);
    }

    private void bindPage(int index, TUIBaseVideoView page) {
        unbindCurrent();
        currentIndex = index;
        boundPage = page;
        TUIPlaySource source = models.get(index);
        if (listener != null) listener.onPageChanged(index, source);
        if (source instanceof TUIVideoSource && boundPage == page && currentIndex == index) {
            TUIVideoSource video = (TUIVideoSource) source;
            player.setDisplayView(page.getDisplayView());
            page.bindController(new TUIPlayerController(player));
            if (listener != null) listener.onVodPlayerReady(player, video);
            player.startPlay(page, video, !paused);
        }
    }

    private void unbindCurrent() {
        player.stop();
        if (boundPage != null) boundPage.unbindController();
        boundPage = null;
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return models.size();
        }

        @Override
        public int getItemViewType(int position) {
            TUIPlaySource source = models.get(position);
            return source instanceof TUIVideoSource ? ((TUIVideoSource) source).getExtViewType() : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TUIBaseVideoView page = new TUIBaseVideoView(parent.getContext());
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener != null) listener.onCreateVodLayer(new TUIVodLayerManager(page), viewType);
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TUIBaseVideoView page = (TUIBaseVideoView) holder.itemView;
            if (page == boundPage) {
                unbindCurrent();
                currentIndex = -1;
            }
            TUIPlaySource source = models.get(position);
            if (source instanceof TUIVideoSource) page.bindData((TUIVideoSource) source);
            if (position == targetIndex && position != currentIndex) handler.post(() -> select(targetIndex));
        }
    }
}
