/*
 * Vertical feed list that owns one FeedPlayerManager and links it to its adapter: the recognised
 * adapter types receive the manager and this list as their item callback. A FeedListScrollListener
 * built on the same manager picks which item plays as the list scrolls, and initScroller or reset
 * start that choice from position 0. The host forwards onResume, onPause, destroy and permission
 * results so that the manager and the last clicked FeedLiveView follow them. Item clicks scroll
 * the clicked card into place and open its live page.
 */
package com.welmenia.scfocus.feed.feedlistview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.feed.FeedPlayerManager;
import com.welmenia.scfocus.ui.adapter.CcAdapter;
import com.welmenia.scfocus.ui.adapter.LiveFragmentAdapter;
import com.welmenia.scfocus.ui.adapter.MultiTypeHomeAdapter;
import com.welmenia.scfocus.ui.adapter.VideoCustomAdapter;
import com.welmenia.scfocus.utils.SkipUtil;

public class LiveRecyclerView extends RecyclerView implements FeedListItemViewCallBack {

    private FeedListScrollListener feedListScrollListener = null;
    private FeedLinearSmoothScroller linearSmoothScroller = null;
    private FeedPlayerManager feedPlayerManager = null;
    /**
     * Last card whose click opened a live page; onPause and onResume flag it so its resume is
     * skipped while the host is paused.
     */
    private FeedLiveView feedLiveView = null;

    public LiveRecyclerView(Context context) {
        super(context);
        initViews();
    }

    public LiveRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LiveRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    private void initViews() {
        feedPlayerManager = new FeedPlayerManager();

        setLayoutManager(new LinearLayoutManager(getContext()));
        setHasFixedSize(true);
        // Keeps up to five off-screen item views before they go back to the shared pool.
        setItemViewCacheSize(5);
        setDrawingCacheEnabled(true);
        setDrawingCacheQuality(DRAWING_CACHE_QUALITY_HIGH);
        // The scroll listener and the adapters share this one manager, so playback chosen while
        // scrolling acts on the players the adapter bound.
        feedListScrollListener = new FeedListScrollListener(feedPlayerManager);
        addOnScrollListener(feedListScrollListener);

        linearSmoothScroller = new FeedLinearSmoothScroller(getContext(), 0);
        // One scroller instance is reused for every item click, with its target position set
        // before each start.
        linearSmoothScroller.setRecyclerView(this);
    }

    public void initScroller() {
        // Starts playback from item 0 500 ms after the call rather than at once.
        postDelayed(() -> {
            feedListScrollListener.firstPlayItem(LiveRecyclerView.this, 0);
        }, 500 );
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Null only detaches; adapters of any other type are attached without a manager or
        // callback, so their items get no playback link.
        if (adapter == null) {
            super.setAdapter(null);
        } else {
            if(adapter instanceof LiveFragmentAdapter){
                LiveFragmentAdapter liveFragmentAdapter = (LiveFragmentAdapter) adapter;
                liveFragmentAdapter.setFeedPlayerManager(feedPlayerManager);
                liveFragmentAdapter.setFeedListItemViewCallBack(this);
            } else if(adapter instanceof MultiTypeHomeAdapter){
                MultiTypeHomeAdapter multiTypeHomeAdapter = (MultiTypeHomeAdapter) adapter;
                multiTypeHomeAdapter.setFeedPlayerManager(feedPlayerManager);
                multiTypeHomeAdapter.setFeedListItemViewCallBack(this);
            } else if (adapter instanceof VideoCustomAdapter) {
                VideoCustomAdapter searchResultAdapter = (VideoCustomAdapter) adapter;
                searchResultAdapter.setFeedPlayerManager(feedPlayerManager);
                searchResultAdapter.setFeedListItemViewCallBack(this);
            } else if (adapter instanceof CcAdapter) {
                CcAdapter ccAdapter = (CcAdapter) adapter;
                ccAdapter.setFeedPlayerManager(feedPlayerManager);
                ccAdapter.setFeedListItemViewCallBack(this);
            }
            super.setAdapter(adapter);
        }
    }

    public void onResume(){
        if (feedLiveView != null) {
            // The clicked card's pause flag is cleared before the manager resumes, so that card's
            // resume call is no longer skipped.
            feedLiveView.setIsPaused(false);
        }
        feedPlayerManager.onResume();
    }

    public void onPause(){
        if (feedLiveView != null) {
            // Flagging before the manager pauses keeps the card from resuming while the host is
            // paused.
            feedLiveView.setIsPaused(true);
        }
        feedPlayerManager.onPause();
    }

    public void destroy(){
        if(feedPlayerManager != null){
            feedPlayerManager.destroy();
        }
        // Detaches the adapter after the manager has been torn down.
        setAdapter(null);
    }

    @Override
    public void onItemClick(FeedLiveView liveView, LiveDetailModel mCurLiveDetailModel, int position) {
        // position is the outer-list position passed in from FeedLiveView.bindItemData, so the
        // list scrolls to the card, not to a strip index.
        linearSmoothScroller.setTargetPosition(position);
        getLayoutManager().startSmoothScroll(linearSmoothScroller);
        feedLiveView =liveView;
        SkipUtil.skipToLivePage(getContext(), mCurLiveDetailModel.getId(), mCurLiveDetailModel.getStyle());
    }

    @Override
    public void reset(){
        // Called by FeedLiveView after a strip item with a playable stream is chosen; redoes the
        // play selection from position 0.
        feedListScrollListener.firstPlayItem(LiveRecyclerView.this, 0);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
    }

    public boolean setWindowPlayMode() {
        // Returns false when no manager exists, otherwise the manager's own result.
        if (feedPlayerManager != null) {
            return feedPlayerManager.setWindowPlayMode();
        }
        return false;
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (feedPlayerManager != null) {
            feedPlayerManager.onRequestPermissionsResult(requestCode, grantResults);
        }
    }

}
