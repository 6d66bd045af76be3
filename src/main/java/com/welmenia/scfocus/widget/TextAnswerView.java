/*
 * Shows a text answer, either typed out one character at a time or all at once, capped at six
 * lines with a toggle to expand and collapse. A bean not yet marked as answered is marked and
 * typed out by an RxJava interval, and every tick calls judgeShowMore. judgeShowMore tells the
 * listener when the line count changes or typing ends. Once the text is cut off at six lines, it
 * stops typing and shows the more toggle. The single disposable is cancelled before each new
 * answer, by stopAnswer, and on detach.
 */
package com.welmenia.scfocus.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.TalkBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Description: 打字回答
 */
public class TextAnswerView extends LinearLayout {

    private static final int DIS_EXPAND_MAX_LINES = 6;

    private TextView tvContent, tvMore;
    private LinearLayout llBg;

    private String content;
    private int currentLines = 1;
    private Disposable disposable;
    /**
     * True means the next tap on the toggle expands, i.e. the text is collapsed and the toggle is
     * showing.
     */
    private boolean isExpand;
    private OnLinesChangeListener listener;

    public TextAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_text_answer, this, true);
        tvContent = view.findViewById(R.id.view_answer_tv_content);
        tvMore = view.findViewById(R.id.view_answer_tv_more);
        llBg = view.findViewById(R.id.view_answer_ll_bg);
        tvMore.setOnClickListener(v -> {
            if (isExpand) {
                // 1000 lines works as no limit, and the background shape is removed while
                // expanded.
                tvContent.setMaxLines(1000);
                tvMore.setText("收起");
                llBg.setBackgroundResource(0);
            } else {
                tvContent.setMaxLines(DIS_EXPAND_MAX_LINES);
                tvMore.setText("查看更多");
                llBg.setBackgroundResource(R.drawable.shape_talk_answer_more);
            }
            tvContent.setText(content);
            isExpand = !isExpand;
        });
    }

    public void setTextAnswer(TalkBean bean) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        tvContent.setText("");
        // Line tracking restarts at 1, so the first tick that lays out a different count notifies
        // the listener.
        currentLines = 1;
        content = bean.getContent();
        if (!bean.isAnswer()) {
            // The answered flag is set on the bean itself, so the same bean passed in again is
            // shown in full instead of being typed.
            bean.setAnswer(true);
            llBg.setVisibility(GONE);
            tvMore.setVisibility(GONE);
            isExpand = false;
            tvContent.setMaxLines(DIS_EXPAND_MAX_LINES);
            // Emits 0 through the length with no initial delay and 40 ms apart, each value being
            // how many characters to show, so a 50-character answer takes about 2 seconds.
            disposable = Observable.intervalRange(0, content.length() + 1, 0, 40, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // The value never exceeds content.length(), so substring stays in range;
                        // the last tick shows the whole text and passes isFinish true.
                        tvContent.setText(content.substring(0, Integer.parseInt(aLong.toString())));
                        judgeShowMore(true, content.length() == aLong);
                    });
        } else {
            tvContent.setMaxLines(DIS_EXPAND_MAX_LINES);
            tvContent.setText(content);
            judgeShowMore(false, false);
        }
    }

    public void stopAnswer() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        tvContent.setText(content);
    }

    private void judgeShowMore(boolean isTyping, boolean isFinish) {
        // The layout is null until the TextView has been laid out, and then nothing here is
        // checked or changed.
        Layout layout = tvContent.getLayout();
        if (layout != null) {
            int totalLines = layout.getLineCount();
            // The listener hears of a changed line count or the end of typing; currentLines is
            // only updated when a listener exists.
            if (isTyping && (currentLines != totalLines || isFinish)) {
                if (listener != null) {
                    currentLines = totalLines;
                    listener.notifyChange(isFinish);
                }
            }
            // Counts as cut off when six or more lines are laid out and the last one is
            // ellipsized; typing then stops, the toggle appears ready to expand, and the listener
            // is told the text is finished.
            if (totalLines > DIS_EXPAND_MAX_LINES - 1 && layout.getEllipsisCount(totalLines - 1) > 0) {
                if (disposable != null) {
                    disposable.dispose();
                }
                llBg.setVisibility(VISIBLE);
                tvMore.setVisibility(VISIBLE);
                tvMore.setText("查看更多");
                isExpand = true;
                if (listener != null) {
                    listener.notifyChange(true);
                }
            } else {
                llBg.setVisibility(GONE);
                tvMore.setVisibility(GONE);
                isExpand = false;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops pending ticks from writing into the views after this view leaves the window.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void setOnLinesChangeListener(OnLinesChangeListener listener) {
        this.listener = listener;
    }

    public interface OnLinesChangeListener {

        void notifyChange(boolean isFinish);
    }

}
