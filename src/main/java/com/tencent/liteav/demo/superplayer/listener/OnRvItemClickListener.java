/*
 * Reports clicked list positions; dismissal handling is optional and does nothing by default.
 */
package com.tencent.liteav.demo.superplayer.listener;

public interface OnRvItemClickListener {
    void onRvItemClick(int position);
    default void onClickDismiss() {
    }
}
