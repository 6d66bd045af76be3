// Stand-in for the ConvenientBanner library (not served; the app used a fork with setTitlePagerChangeListener): only the members this app calls.
package com.bigkoo.convenientbanner.holder;

/** Makes one page holder (a Holder) for each page of the banner. */
public interface CBViewHolderCreator<VH> {
    VH createHolder();
}
