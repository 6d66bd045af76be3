package com.welmenia.scfocus.ui.base;

/**
 * Callbacks that a presenter makes for loading state, error messages and unauthorized (401)
 * responses.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void onError(String message);

    void on401();
}
