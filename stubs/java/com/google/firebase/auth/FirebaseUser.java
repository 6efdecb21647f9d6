// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth is not served here and needs Google's
// servers): the signed-in account of the local sign-in service in FirebaseAuth.
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /** Accounts made with email and password have no display name until a profile sets one. */
    public String getDisplayName() {
        return null;
    }

    /** Accounts made with email and password have no photo until a profile sets one. */
    public Uri getPhotoUrl() {
        return null;
    }
}
