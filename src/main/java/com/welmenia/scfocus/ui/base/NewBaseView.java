package com.welmenia.scfocus.ui.base;

/**
 * Error and unauthorized (401) callbacks, without the loading methods of BaseView.
 */
public interface NewBaseView {

    void onError(String message);

    void on401();
}
