/*
 * Holds static version numbers and the fixed download location for the update package; both
 * version fields can be reassigned at run time.
 */
package com.welmenia.scfocus.update;

public class Config {
    /** 服务器最新的版本号 */
    public static int serverVersion = 1;

    /** 本地当前的版本号 */
    public static int localVersion = 1;

    /** apk下载到本地的保存路径 */
    public static final  String savePath = "/sdcard/test/";

    /** apk下载到本地的保存路径及文件名 */
    public static final  String saveFileName = savePath + "test.apk";




}
