// Stand-in for JVerification, the carrier one-tap login (not served): an outside service. It is never initialised
// here, so isInitSuccess() is false, and a login request answers "not signed in" (a failure code, never a token).
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    /** The code this stand-in answers with: not signed in. */
    private static final int CODE_NOT_SIGNED_IN = -1;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static boolean debugMode;
    private static boolean locationEnable = true;
    private static JVerifyUIConfig uiConfig;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setLocationEanable(Context context, boolean enable) {
        locationEnable = enable;
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        HANDLER.post(() -> listener.onResult(CODE_NOT_SIGNED_IN, "not initialised", CODE_NOT_SIGNED_IN));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        HANDLER.post(() -> listener.onResult(CODE_NOT_SIGNED_IN, "not signed in", null, null));
    }

    /** No auth page is ever shown, so there is nothing to close. */
    public static void dismissLoginAuthActivity() {
    }
}
