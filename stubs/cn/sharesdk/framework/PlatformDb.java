// Stand-in for the ShareSDK (not served): a platform's stored authorization; nobody is ever authorized, so it is empty.
package cn.sharesdk.framework;

public class PlatformDb {
    PlatformDb() {
    }

    public String exportData() {
        return "{}";
    }
}
