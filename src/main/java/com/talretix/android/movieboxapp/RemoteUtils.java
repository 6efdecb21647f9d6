/*
 * Key names for reading Firebase Remote Config values. AppUpdateDialog reads TITLE, BODY and
 * IS_FORCE, and a key missing remotely reads as an empty string or false.
 */
package com.talretix.android.movieboxapp;

public class RemoteUtils {
    public static final String VERSION_CODE = "code2";
    public static final String TITLE = "title2";
    public static final String BODY = "body2";
    public static final String MAGNET_URL = "url2";
    public static final String URL = "streamingUrl2";
    public static final String AD_URL = "streamingAdUrl2";
    public static final String PLAY = "play";
    public static final String IS_FORCE = "isForce2";
}
