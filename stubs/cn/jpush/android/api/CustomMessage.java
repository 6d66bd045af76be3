// Stand-in for JPush (not served): a custom (silent) message; this stand-in never receives one.
package cn.jpush.android.api;

public class CustomMessage {
    /** The extras JSON sent with the message. */
    public String extra;
}
