package com.tencent.liteav.demo.superplayer.ui.view.base;

/**
 * The adapter of the vertical lists: the same adapter as BaseAdapterBottom, over BaseItemView items.
 */
public abstract class BaseAdapter<VIEW extends BaseItemView, DATA> extends BaseAdapterBottom<VIEW, DATA> {
}
