/*
 * Drives autoplay in a feed list: when scrolling stops it finds the first FeedLiveView among the
 * visible positions and makes the shared FeedPlayerManager play it. If the manager's current item
 * is still playing inside that range, playback is left alone; if no live view is visible, the
 * manager pauses. firstPlayItem resets the manager before going through the same scroll-state
 * path.
 */
package com.welmenia.scfocus.feed.feedlistview;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welmenia.scfocus.feed.FeedPlayerManager;

public class FeedListScrollListener extends RecyclerView.OnScrollListener {
    private FeedPlayerManager feedPlayerManager;

    public FeedListScrollListener(FeedPlayerManager feedPlayerManager) {
        this.feedPlayerManager = feedPlayerManager;
    }

    public void firstPlayItem(RecyclerView recyclerView, int position) {
        if (feedPlayerManager != null) {
            feedPlayerManager.reset();
        }
        onScrollStateChanged(recyclerView, position);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollIdle(recyclerView);
        }
    }

    private void onScrollIdle(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int start = linearManager.findFirstVisibleItemPosition();
            int end = linearManager.findLastVisibleItemPosition();
            findFocusItem(linearManager, start, end, recyclerView.getHeight());
        } else if (recyclerView != null && recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            int[] begin = layoutManager.findFirstVisibleItemPositions(null);
            int[] endl = layoutManager.findLastVisibleItemPositions(null);
            // Only the first span's first and last positions bound the search; the other spans'
            // ranges are ignored.
            findFocusItem(layoutManager, begin[0], endl[0], recyclerView.getHeight());
        }
    }

    private void findFocusItem(RecyclerView.LayoutManager layoutManager, int start, int end, int listViewHeight) {
        // Stays -1 when no visible position holds a FeedLiveView; an empty list reports -1 for
        // both bounds and ends here too. Positions with no laid-out view give null from
        // findViewByPosition and fail the instanceof test.
        int targetPos = -1;
        // find first FeedLiveView item
        for (int i = start; i <= end; i++) {
            View item = layoutManager.findViewByPosition(i);
            if (item instanceof FeedLiveView) {
                targetPos = i;
                break;
            }
        }

        if (checkFocusItem(layoutManager, targetPos, end, listViewHeight)) {
            return;
        }
        onItemFocus(layoutManager, targetPos);
    }

    private boolean checkFocusItem(RecyclerView.LayoutManager layoutManager, int targetPos, int end, int listViewHeight) {
        if (targetPos == -1) {
            feedPlayerManager.onPause();
            return true;
        }

        // Keeps the current player if it is playing anywhere from the target to the last visible
        // item; only at the last item must its getPlayerDisY value not exceed the list height.
        // Example: visible 3 to 7, target 4, playing 7 with a value of 2000 against a height of
        // 1800, so the check fails and focus moves to 4.
        for (int i = targetPos; i <= end; i++) {
            if (i == feedPlayerManager.getLastPosition()
                    && feedPlayerManager.isPlaying()) {
                View item = layoutManager.findViewByPosition(i);
                if (item instanceof FeedLiveView) {
                    FeedLiveView appInfoView = (FeedLiveView) item;
                    if (i != end || appInfoView.getPlayerDisY() <= listViewHeight) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void onItemFocus(RecyclerView.LayoutManager layoutManager, int targetPos) {
        // Avoids restarting the item that is already playing at the target position.
        if (feedPlayerManager.getLastPosition() == targetPos
                && feedPlayerManager.isPlaying()) {
            return;
        }
        View item = layoutManager.findViewByPosition(targetPos);
        if (item instanceof FeedLiveView) {
            FeedLiveView appInfoView = (FeedLiveView) item;
            feedPlayerManager.setPlayingFeedPlayerView(appInfoView.getPlayer(), targetPos);
            appInfoView.resume();
        }
    }
}
