// Stand-in for the Aliyun player SDK's cicada Logger (not served): writes to android.util.Log.
package com.cicada.player.utils;

import android.content.Context;
import android.util.Log;

public class Logger {
    public enum LogLevel { AF_LOG_LEVEL_INFO }

    private static Logger instance;
    private boolean consoleLog = true;
    private LogLevel logLevel = LogLevel.AF_LOG_LEVEL_INFO;

    public static synchronized Logger getInstance(Context context) {
        if (instance == null) instance = new Logger();
        return instance;
    }

    public static void e(String tag, String msg) {
        if (instance == null || instance.consoleLog) Log.e(tag, msg);
    }

    public void enableConsoleLog(boolean enable) {
        consoleLog = enable;
    }

    /**
     * The level is only stored here, while the SDK applies it to the player's logging.
     */
    public void setLogLevel(LogLevel level) {
        logLevel = level;
    }
}
