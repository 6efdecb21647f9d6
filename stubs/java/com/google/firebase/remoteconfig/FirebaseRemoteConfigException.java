// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigException (Remote Config's fetch needs
// Google's servers): the failure of FirebaseRemoteConfig.fetchAndActivate() of stubs/.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/**
 * No Code or getCode() here, unlike Remote Config's exception.
 */
public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String detailMessage) {
        super(detailMessage);
    }

    public FirebaseRemoteConfigException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
