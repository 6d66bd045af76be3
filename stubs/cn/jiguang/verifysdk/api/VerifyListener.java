// Stand-in for JVerification (not served): the answer to a one-tap login; content is the token on success.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String extra, Object object);
}
