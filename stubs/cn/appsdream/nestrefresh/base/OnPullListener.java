// Stand-in for the nestrefresh pull-to-refresh library (not served): only the members this app calls.
package cn.appsdream.nestrefresh.base;

public interface OnPullListener {
    /** Pulled down far enough and released, or doPullRefreshing. */
    void onRefresh(AbsRefreshLayout listLoader);

    /** Pulled up at the end with pull-load on. */
    void onLoading(AbsRefreshLayout listLoader);
}
