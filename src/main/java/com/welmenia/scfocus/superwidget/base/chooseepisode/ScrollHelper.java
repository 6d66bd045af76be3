/*
 * Starts a smooth scroll that stops with the target item aligned to the start or end edge of a
 * RecyclerView, instead of LinearSmoothScroller's default SNAP_TO_ANY.
 */
package com.welmenia.scfocus.superwidget.base.chooseepisode;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollHelper {

    public interface onClickListener{
        void onClick();
    }

    public static void smoothScrollToPosition(RecyclerView recyclerView, int targetPosition, boolean forward){
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids qualify, while other layout
        // managers get no scroll.
        if(!(layoutManager instanceof LinearLayoutManager)){
            return;
        }
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()){
            @Override
            protected int getVerticalSnapPreference() {
                // When forward is true the target lands at the start edge; when it is false, at
                // the end edge.
                return forward?SNAP_TO_START:SNAP_TO_END;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return forward?SNAP_TO_START:SNAP_TO_END;
            }
        };
        smoothScroller.setTargetPosition(targetPosition);
        layoutManager.startSmoothScroll(smoothScroller);
    }
}
