/*
 * Shows a horizontally scrolling row of text labels and snaps the label nearest the screen center
 * into the center. setData fills the inner layout with a blank half-screen spacer, one
 * ViewRulerItem per label and another spacer. Each item reports its measured width back, which
 * builds widthInterval as cumulative right edges. initRuler wires touch and scroll events so that,
 * after the finger lifts and scrolling pauses, the label under the center is picked through
 * setCurrentItem, which scrolls, recolors and notifies the listener. initRuler must run before the
 * widths arrive, because the trailing spacer calls the listener.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.utils.ScreenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ViewRuler extends LinearLayout {

    private HorizontalScrollView hsv;
    private LinearLayout ll;
    private List<String> list;
    private Context context;
    /**
     * Cumulative right edges in content pixels: entry 0 is the leading spacer's width and entry
     * k+1 is the right edge of label k, so label k spans entries k to k+1.
     */
    private List<Integer> widthInterval;

    private OnItemChangeListener listener;

    /**
     * Starts at a value no real position takes, so the first setCurrentItem always recolors and
     * notifies.
     */
    private int currentPosition = -100;
    private int halfScreenWidth;

    private boolean isFingerTouch;

    public ViewRuler(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        list = new ArrayList<>();
        widthInterval = new ArrayList<>();
        halfScreenWidth = ScreenUtils.getScreenWidth(context) / 2;
        View v = LayoutInflater.from(context).inflate(R.layout.view_ruler, this, true);
        hsv = v.findViewById(R.id.ruler_hsv);
        ll = v.findViewById(R.id.ruler_ll);
    }

    public void initRuler(OnItemChangeListener listener) {
        // Returns false so the scroll view still handles every touch itself; this listener only
        // records whether the finger has lifted.
        hsv.setOnTouchListener((v, event) -> {
            // Snap only after the finger has been lifted
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    isFingerTouch = false;
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isFingerTouch = true;
                    break;
            }
            return false;
        });
        // Debounce passes a scroll event only after 100 ms without another one, and RxJava emits
        // it off the main thread, so observeOn is needed before touching views.
        RxView.scrollChangeEvents(hsv)
                .debounce(100, TimeUnit.MILLISECONDS)
                .filter(viewScrollChangeEvent -> isFingerTouch)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewScrollChangeEvent -> {
                    // Cleared so the scroll caused by smoothScrollTo does not trigger another
                    // snap.
                    isFingerTouch = false;
                    // Content x at the screen center. For example, on a 1080px screen with labels
                    // 100 and 120 wide, the edges are 540, 640, 760 and 1300; a scrollX of 150
                    // gives 690, and the first edge above it is 760 at i=2, so label 1 is chosen.
                    // i=0 means the center is in the leading spacer, which picks label 0; the last
                    // edge means the trailing spacer, which picks the last label.
                    int targetPosition = (hsv.getScrollX() + halfScreenWidth);
                    int size = widthInterval.size();
                    for (int i = 0; i < size; i++) {
                        Integer item = widthInterval.get(i);
                        if (targetPosition < item) {
                            if (i == 0) {
                                setCurrentItem(0);
                            } else if (i == size - 1) {
                                setCurrentItem(list.size() - 1);
                            } else {
                                setCurrentItem(i - 1);
                            }
                            return;
                        }
                    }
                });
        this.listener = listener;
    }

    public void setData(List<String> list) {
        if (this.list.size() > 0) {
            this.list.clear();
            widthInterval.clear();
            ll.removeAllViews();
        }
        this.list.addAll(list);

        // Leading spacer: its empty text makes it half a screen wide so the first label can reach
        // the center, and its width opens widthInterval.
        ll.addView(new ViewRulerItem(context, "", value -> {
            widthInterval.add(value);
        }));
        int size = this.list.size();
        for (int i = 0; i < size; i++) {
            ViewRulerItem item = new ViewRulerItem(context, this.list.get(i), value -> {
                // Each later width is added to the previous edge, so widths must arrive in child
                // order, leading spacer first.
                widthInterval.add(widthInterval.get(widthInterval.size() - 1) + value);
            });
            ll.addView(item);
            int finalI = i;
            item.setOnClickListener(v -> {
                setCurrentItem(finalI);
            });
        }
        ll.addView(new ViewRulerItem(context, "", value -> {
            widthInterval.add(widthInterval.get(widthInterval.size() - 1) + value);
            // The trailing spacer reports last, so all edges are known by the time setFirstItem
            // fires.
            listener.setFirstItem();
        }));
        // Items added while the window already has focus get no focus change of their own, so
        // they are told once they are laid out.
        if (hasWindowFocus()) {
            ll.post(() -> ll.dispatchWindowFocusChanged(true));
        }
    }

    public void setCurrentItem(int position) {
        // Midpoint of the label's span; for label 1 above that is (760+640)/2 = 700, and scrolling
        // to 700-540 = 160 centers it. widthInterval must already hold entry position+1.
        int itemWidth = (widthInterval.get(position + 1) + widthInterval.get(position)) / 2;
        hsv.smoothScrollTo(itemWidth - halfScreenWidth, 0);
        // Scrolling happens even when the position is unchanged, so a drag is always snapped back;
        // only recoloring and notifying are skipped.
        if (currentPosition == position) {
            return;
        } else {
            currentPosition = position;
        }
        changeCheckedUI();
        listener.change(position);
    }

    private void changeCheckedUI() {
        int childCount = ll.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // The child index is one past the label position because of the leading spacer; the
            // spacers are recolored too but show no text.
            if (i == currentPosition + 1) {
                ((ViewRulerItem) ll.getChildAt(i)).setItemColor(R.color.white);
            } else {
                ((ViewRulerItem) ll.getChildAt(i)).setItemColor(R.color.white40);
            }
        }
    }

    public int getDataSize() {
        return list.size();
    }

    public interface OnItemChangeListener {
        void setFirstItem();

        void change(int position);
    }

}
