/*
 * Stores one integer counter in its own SharedPreferences file. Saving needs an instance, while
 * loading is static and also caches the value in UpdateCount.
 */
package com.talretix.android.movieboxapp;

import android.content.Context;
import android.content.SharedPreferences;

public class UpdateDialogTimeSpace {

    private static final String SHARED_PREFS_UPDATE = "sharedPrefsUpdate";
    private static final String KEY_UPDATE = "myKeyUpdate";

    public static int UpdateCount;

    public void saveUPDATECount(Context context, int count) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_UPDATE, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_UPDATE, count);
        editor.apply();
    }
    public static int loadUPDATECount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_UPDATE, context.MODE_PRIVATE);
        // Returns 0 when nothing has been saved. A save does not update UpdateCount until this
        // load runs again.
        UpdateCount = sharedPreferences.getInt(KEY_UPDATE, 0);
        return UpdateCount;
    }
}
