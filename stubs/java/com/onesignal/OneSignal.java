// Stand-in for com.onesignal.OneSignal (push notifications). The served com.onesignal:OneSignal 4.8.12 cannot start
// here: under Robolectric its initWithContext throws a NullPointerException (setupPrivacyConsent reads the
// application's meta-data bundle, which is null), and its push set-up needs firebase-messaging, WorkManager and
// Google's servers, none of which are on the class path. This keeps the three calls MainActivity makes: the log
// levels, the application context and the app id, and logs the set-up at the chosen level; no push is sent.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    private static final String TAG = "OneSignal";
    private static LOG_LEVEL logCatLevel = LOG_LEVEL.WARN;
    private static Context appContext;
    private static String appId;

    /** The visual level (in-app alerts) has nothing to show here and is not kept. */
    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLogLevel) {
        OneSignal.logCatLevel = logCatLevel;
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
        log("initWithContext: " + appContext.getPackageName());
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
        log("setAppId: " + appId + (appContext == null ? " (before initWithContext)" : ""));
    }

    private static void log(String message) {
        if (logCatLevel.compareTo(LOG_LEVEL.DEBUG) >= 0) Log.d(TAG, message);
    }
}
