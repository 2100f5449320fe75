/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.pushnotification;

public class PushNotification { public static String getRegistrationId() { throw new UnsupportedOperationException(); } }
