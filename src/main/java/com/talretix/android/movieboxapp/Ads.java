/*
 * Keeps a handful of app settings in Android SharedPreferences: streaming, ad and magnet URLs, an
 * IMDb id, a movie name, a country and three boolean flags, each in its own preferences file under
 * its own key. Every load method reads its value, stores it in the matching public static field
 * and returns it, so those fields hold whatever was last loaded, not last saved. Saves use
 * apply(), which updates the in-memory preferences at once and writes to disk in the background.
 * All loads are static, but saving the IMDb id, movie name or country needs an Ads instance.
 */
package com.talretix.android.movieboxapp;

import android.content.Context;
import android.content.SharedPreferences;

public class Ads {

    /**
     * Each setting pairs a file-name constant with a key constant, and a save and its load must
     * use the same pair. Renaming either string leaves values stored under the old name
     * unreachable, so loads fall back to their defaults.
     */
    private static final String SHARED_PREFS_URL = "sharedPrefsStreamingUrl";
    private static final String KEY_URL = "myKeyStreamingUrl";

    private static final String SHARED_PREFS_MAGNET_URL = "sharedPrefsMagnetUrl";
    private static final String KEY_MAGNET_URL = "myKeyMagnetUrl";

    private static final String AD_SHARED_PREFS_URL = "sharedPrefsAdStreamingUrl";
    private static final String AD_KEY_URL = "myKeyAdStreamingUrl";

    private static final String PLAY = "play";
    private static final String KEY_PLAY = "keyPlay";

    private static final String SHARED_PREFS_Country = "sharedPrefsCountry";
    private static final String KEY_Country = "myKeyCountry";

    private static final String SHARED_PREFS_MOVIE = "sharedPrefsMovie";
    private static final String MY_KEY_MOVIE = "myKeyMovie";

    private static final String AGREE = "agree";
    private static final String KEY_AGREE = "keyAgree";

    private static final String RATE = "rate";
    private static final String KEY_RATE = "keyRate";

    private static final String SHARED_PREFS_IMDB = "sharedPrefsAd";
    private static final String KEY_IMDB = "myKeyAd";

    /**
     * Only the load methods fill these caches. After saveUrl, Url keeps its old value until
     * loadUrl runs again.
     */
    public static String Url, MagnetUrl, AdUrl, ImdbId, movie, Country;
    /**
     * Boxed Booleans stay null until their load runs, and unboxing one before then throws
     * NullPointerException.
     */
    public static Boolean play, agree, rate;
    /**
     * apply() reports no result. A null url removes the key, so the next loadUrl returns the
     * default.
     */
    public static void saveUrl(Context context, String url) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_URL, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_URL, url);
        editor.apply();
    }
    public static String loadUrl(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_URL, context.MODE_PRIVATE);
        // When nothing has been saved, the fixed default string is both cached in Url and
        // returned.
        Url = sharedPreferences.getString(KEY_URL, "emorg_link");
        return Url;
    }

    /**
     * This follows the saveUrl pattern but uses a separate file, so the ad URL and the streaming
     * URL never overwrite each other.
     */
    public static void saveADUrl(Context context, String adUrl) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(AD_SHARED_PREFS_URL, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(AD_KEY_URL, adUrl);
        editor.apply();
    }
    public static String loadADUrl(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(AD_SHARED_PREFS_URL, context.MODE_PRIVATE);
        AdUrl = sharedPreferences.getString(AD_KEY_URL, "emto_link");
        return AdUrl;
    }

    public static void saveMagnetUrl(Context context, String magnetUrl) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_MAGNET_URL, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_MAGNET_URL, magnetUrl);
        editor.apply();
    }
    public static String loadMagnetUrl(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_MAGNET_URL, context.MODE_PRIVATE);
        // An unset magnet URL falls back to a fixed host string rather than to an empty one.
        MagnetUrl = sharedPreferences.getString(KEY_MAGNET_URL, "magnet-api.example");
        return MagnetUrl;
    }

    /**
     * This is an instance method, unlike loadImdb. It writes to the "sharedPrefsAd" file under
     * KEY_IMDB, which is exactly what loadImdb reads back.
     */
    public void saveImdb(Context context, String imdbId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_IMDB, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_IMDB, imdbId);
        editor.apply();
    }
    public static String loadImdb(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_IMDB, context.MODE_PRIVATE);
        // An unset id returns an empty string, not null, so callers can test it with isEmpty().
        ImdbId = sharedPreferences.getString(KEY_IMDB, "");
        return ImdbId;
    }

    /**
     * putBoolean takes a primitive, so a null playerPermission throws NullPointerException when it
     * is unboxed.
     */
    public static void savePlayPermission(Context context, Boolean playerPermission) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PLAY, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_PLAY, playerPermission);
        editor.apply();
    }
    public static Boolean loadPlayPermission(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PLAY, context.MODE_PRIVATE);
        // Defaults to true when unset. loadAgree and loadRateState default to false.
        play = sharedPreferences.getBoolean(KEY_PLAY, true);
        return play;
    }

    public static void saveAgree(Context context, Boolean userAgree) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(AGREE, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_AGREE, userAgree);
        editor.apply();
    }
    public static Boolean loadAgree(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(AGREE, context.MODE_PRIVATE);
        // An unset value counts as not agreed, so this returns false until saveAgree has stored
        // true.
        agree = sharedPreferences.getBoolean(KEY_AGREE, false);
        return agree;
    }

    public static void saveRateState(Context context, Boolean rateState) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(RATE, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_RATE, rateState);
        editor.apply();
    }
    public static Boolean loadRateState(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(RATE, context.MODE_PRIVATE);
        // Returns false when no rate state has ever been stored.
        rate = sharedPreferences.getBoolean(KEY_RATE, false);
        return rate;
    }

    /**
     * This is an instance method, while loadMovieName is static and reads the same file and key.
     */
    public void saveMovieName(Context context, String movieName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_MOVIE, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(MY_KEY_MOVIE, movieName);
        editor.apply();
    }
    public static String loadMovieName(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_MOVIE, context.MODE_PRIVATE);
        movie = sharedPreferences.getString(MY_KEY_MOVIE, "");
        return movie;
    }

    /**
     * The parameter Country shadows the static field, so only the argument is written and the
     * cached field stays unchanged.
     */
    public void saveCountry(Context context, String Country) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_Country, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_Country, Country);
        editor.apply();
    }
    public static String loadCountry(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_Country, context.MODE_PRIVATE);
        // Returns an empty string when no country has been saved.
        Country = sharedPreferences.getString(KEY_Country, "");
        return Country;
    }

}
