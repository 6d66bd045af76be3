// Stand-in for the RangersAppLog analytics SDK (not served): where events would be reported; nothing is sent.
package com.bytedance.applog;

public class UriConfig {
    private final String domain;
    private final String[] backupDomains;

    private UriConfig(String domain, String[] backupDomains) {
        this.domain = domain;
        this.backupDomains = backupDomains;
    }

    public static UriConfig createByDomain(String domain, String[] backupDomains) {
        return new UriConfig(domain, backupDomains);
    }
}
