// Stand-in for the Skeleton loading-placeholder library (not served): only the members this app calls.
package com.ethanhua.skeleton;

/** A loading placeholder that stands in for a view until hide(). */
public interface SkeletonScreen {
    void show();

    void hide();
}
