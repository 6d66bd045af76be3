/*
 * Callback that receives the list position of a tapped item.
 */
package com.welmenia.scfocus.ui.adapter.listener;

/**
 * 普通的RItemClick
 */
public interface OnRvItemClickListener {
    void onRvItemClick(int position);
}
