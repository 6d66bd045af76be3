package com.welmenia.scfocus.utils.keyboard;

public interface OnKeyboardChangedListener {
    /**
     * @param keyboardHeight       px taken by the keyboard (0 when closed)
     * @param widthHeight          the root view's visible height
     * @param navigationBarHeight  px of the navigation bar below the window
     */
    void onChange(boolean isOpen, int keyboardHeight, int widthHeight, int navigationBarHeight);
}
