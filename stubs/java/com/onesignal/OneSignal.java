// Stand-in for com.onesignal.OneSignal (4.x API: setLogLevel, initWithContext, setAppId). The served
// OneSignal 4.8.12 was tried under Robolectric: initWithContext throws a NullPointerException when the
// manifest has no <meta-data> (this app's has none), and with one it calls api.onesignal.com, which has
// no address setting, and retries every 30 s on its own threads. There is no push service to register
// with here, so this stand-in keeps the app context and app id it is given and logs each step at the
// chosen log level, as OneSignal's own logging does.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {

    public enum LOG_LEVEL {
        NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
    }

    private static final String TAG = "OneSignal";

    private static LOG_LEVEL logCatLevel = LOG_LEVEL.WARN;
    private static Context appContext;
    private static String appId;

    public static void setLogLevel(LOG_LEVEL inLogCatLevel, LOG_LEVEL inVisualLogLevel) {
        logCatLevel = inLogCatLevel;
    }

    public static void initWithContext(Context context) {
        if (context == null) {
            log(LOG_LEVEL.WARN, "initWithContext called with null context, ignoring!");
            return;
        }
        appContext = context.getApplicationContext();
        if (appId == null) {
            log(LOG_LEVEL.WARN, "appContext set, but please call setAppId(appId) with a valid appId to complete OneSignal init!");
        }
    }

    public static void setAppId(String newAppId) {
        if (newAppId == null || newAppId.isEmpty()) {
            log(LOG_LEVEL.WARN, "setAppId called with id: " + newAppId + ", ignoring!");
            return;
        }
        log(LOG_LEVEL.VERBOSE, "setAppId called with id: " + newAppId + " changing id from: " + appId);
        appId = newAppId;
        if (appContext == null) {
            log(LOG_LEVEL.WARN, "appId set, but please call initWithContext(appContext) with Application context to complete OneSignal init!");
        }
    }

    private static void log(LOG_LEVEL level, String message) {
        if (level.compareTo(logCatLevel) > 0) return;
        if (level == LOG_LEVEL.VERBOSE) Log.v(TAG, message);
        else Log.w(TAG, message);
    }
}
