/*
 * Contract for header id and header binding from a position and its data.
 */
package com.welmenia.scfocus.ui.adapter;

public interface  Hour24BaseHeader<T>  {

    long getHeaderId(int position,T data);

    <E extends Object> void bindHeader(E header, int position,T data);
}
