// Stand-in for libpag's PAGView (its native code does not load here): only what this app calls.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws nothing. Keeps its file, repeat count and progress. play() reports the start at once and,
 * for a finite repeat count, each repeat and the end on the next turn of the main looper (so a
 * listener added right after play() still hears them); stop() while playing reports a cancel.
 * A repeat count of 0 plays until stop().
 */
public class PAGView extends View {

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PAGViewListener> listeners = new ArrayList<>();
    private final Runnable finish = this::finish;
    private PAGFile composition;
    private int repeatCount = 1;
    private double progress;
    private boolean playing;

    public PAGView(Context context) {
        super(context);
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
        progress = 0;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void addListener(PAGViewListener listener) {
        listeners.add(listener);
    }

    public void play() {
        if (playing) {
            return;
        }
        playing = true;
        if (progress >= 1) {
            progress = 0;
        }
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationStart(this);
        }
        if (repeatCount > 0) {
            handler.post(finish);
        }
    }

    private void finish() {
        if (!playing) {
            return;
        }
        for (int i = 1; i < repeatCount; i++) {
            for (PAGViewListener l : new ArrayList<>(listeners)) {
                l.onAnimationRepeat(this);
            }
        }
        playing = false;
        setProgress(1);
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationEnd(this);
        }
    }

    public void stop() {
        handler.removeCallbacks(finish);
        if (!playing) {
            return;
        }
        playing = false;
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationCancel(this);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setProgress(double progress) {
        this.progress = progress;
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationUpdate(this);
        }
    }
}
