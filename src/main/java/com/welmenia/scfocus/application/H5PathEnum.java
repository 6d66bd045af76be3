/*
 * Each constant pairs a test-environment URL with a production URL for one H5 page, and the two
 * differ only by a "_test" suffix in one path segment, such as chuanchao_channel_test versus
 * chuanchao_channel. getH5PathEnum walks the constants, asks UrlUtils.getH5Path for the URL of
 * each, and turns an exact match into a display label.
 */
package com.welmenia.scfocus.application;

import com.welmenia.scfocus.utils.UrlUtils;

public enum H5PathEnum {

    H5_MY_GCC(
            "https://h5.example/sctv/h5/chuanchao_channel_test/coin/?hideNav=1",
            "https://h5.example/sctv/h5/chuanchao_channel/coin/?hideNav=1"
    ),

    H5_PLAYER_RANK(
            "https://h5.example/sctv/h5/chuanchao_channel_test/rank/?hideNav=1&type=1",
            "https://h5.example/sctv/h5/chuanchao_channel/rank/?hideNav=1&type=1"
    ),
    H5_CC_RANK(
            "https://h5.example/sctv/h5/chuanchao_channel_test/rank/?hideNav=1",
            "https://h5.example/sctv/h5/chuanchao_channel/rank/?hideNav=1"
    ),
    H5_MINE_RANK(
            "https://h5.example/sctv/h5/scgc_webview_test/score_rank/index.html?hideNav=1",
            "https://h5.example/sctv/h5/scgc_webview/score_rank/index.html?hideNav=1"
    ),
    /**
     * Unlike the other pages, these two URLs have no hideNav=1 query. A lookup must pass the bare
     * directory URL, trailing slash included, to match.
     */
    H5_DATA_BOARD(
            "https://h5.example/sctv/h5/scgc_data_board_test/",
            "https://h5.example/sctv/h5/scgc_data_board/"
    ),
    H5_MISSION_HALL(
            "https://h5.example/sctv/h5/scgc_webview_test/app_medals/missionHall.html?hideNav=1",
            "https://h5.example/sctv/h5/scgc_webview/app_medals/missionHall.html?hideNav=1"
    ),
    /**
     * Both URLs end with an empty id= parameter, so a live id is appended to them. getH5PathEnum
     * compares whole strings, so a URL with an id appended matches no constant and yields null.
     */
    H5_SHARE_LIVE(
            "https://h5.example/sctv/h5/v7_test/liveShare.html?id=",
            "https://h5.example/sctv/h5/v7/liveShare.html?id="
    ),

    ;

    private String testPath;
    private String path;

    private H5PathEnum(String testPath, String path) {
        this.testPath = testPath;
        this.path = path;
    }

    public String getTestPath() {
        return testPath;
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns the label of the first constant whose UrlUtils.getH5Path URL equals url exactly.
     * Only three constants have labels; a match on any other constant returns the empty string,
     * and no match returns null. Callers must therefore tell null (unknown URL) apart from "" (a
     * known page with no label).
     */
    public static String getH5PathEnum(String url) {
        for (H5PathEnum hpe : H5PathEnum.values()) {
            if (UrlUtils.getH5Path(hpe).equals(url)) {
                String name = "";
                switch (hpe) {
                    case H5_MY_GCC:
                        name = "观察币中心";
                        break;
                    case H5_PLAYER_RANK:
                        name = "川超球队射手";
                        break;
                    case H5_CC_RANK:
                        name= "川超榜单";
                        break;
                    default:
                        break;
                }
                return name;
            }
        }
        return null;
    }

}
