/*
 * Lets different video models turn themselves into a SearchVideoModel through one shared method.
 */
package com.welmenia.scfocus.beans.model;

public interface BaseVideoModel {

    SearchVideoModel toSearchVideoModel();
}
