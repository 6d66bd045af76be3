package com.welmenia.scfocus.webview.cc.network.entity.req;

/**
 * Body of the access-token grant request. No caller sets any field yet, so it is sent as "{}".
 */
public class GrantTokenReq {
}
