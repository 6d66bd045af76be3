/*
 * Opens a screen that only runs BaseActivity's creation and sets no content of its own.
 */
package com.welmenia.scfocus.ui.activity;

import android.os.Bundle;

import com.welmenia.scfocus.basic.BaseActivity;

public class UpdateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
