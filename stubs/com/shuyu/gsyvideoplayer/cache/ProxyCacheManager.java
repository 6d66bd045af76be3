// Stand-in for the GSY video player's proxy cache (not served): named as the cache choice; this stand-in caches nothing.
package com.shuyu.gsyvideoplayer.cache;

public class ProxyCacheManager {
}
