// Stand-in for JVerification (not served): the answer to a pre-login (number prefetch).
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content, int innerCode);
}
