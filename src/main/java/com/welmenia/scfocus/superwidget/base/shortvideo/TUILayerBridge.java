package com.welmenia.scfocus.superwidget.base.shortvideo;

/**
 * What a short-video layer asks of the screen that holds the video list.
 */
public interface TUILayerBridge {
    /** The next time the screen goes to the background, pause (true) or keep playing (false). */
    void setNeedPauseOnce(boolean needPauseOnce);

    /** The comment dialog opened (true) or closed (false). */
    void commentDialogPop(boolean popup);

    /** Playing state or speed changed; a speed of 0 reports only the playing state. */
    void notifySpeedUIChanged(boolean playing, float speed);

    /** Open the detail page of the item at this index. */
    void toShortPlayDetail(int position);
}
