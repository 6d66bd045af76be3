package com.welmenia.scfocus.beans.request;

/**
 * Body of the live chat token request.
 */
public class LiveTokenRequest {
}
