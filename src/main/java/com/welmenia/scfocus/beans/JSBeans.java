/*
 * Pairs a method name string with a JSData payload, each exposed through a plain getter and setter
 * with no checks; the comment above shows a sample of the two fields.
 */
package com.welmenia.scfocus.beans;

import com.welmenia.scfocus.beans.model.JSData;

public class JSBeans {

    /**
     * Method : getUserInfo
     * Data : {"Success":"","ErrMsg":""}
     */

    private String Method;
    private JSData Data;

    public String getMethod() {
        return Method;
    }

    public void setMethod(String Method) {
        this.Method = Method;
    }

    public JSData getData() {
        return Data;
    }

    public void setData(JSData Data) {
        this.Data = Data;
    }
}
