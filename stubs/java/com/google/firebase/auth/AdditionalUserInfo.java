// Stand-in for com.google.firebase.auth.AdditionalUserInfo (Firebase Auth is not served here).
package com.google.firebase.auth;

public interface AdditionalUserInfo {
    /** True when the sign-in call created the account. */
    boolean isNewUser();
}
