/*
 * Serializable holder for a single callback string, read and written through a plain getter and
 * setter.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;

public class JsBridgeCallback implements Serializable {
    String callback;

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
