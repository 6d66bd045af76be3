// Stand-in for JPush (not served): a notification the push service hands to the app; this stand-in never receives one.
package cn.jpush.android.api;

public class NotificationMessage {
    /** The extras JSON sent with the notification. */
    public String notificationExtras;
}
