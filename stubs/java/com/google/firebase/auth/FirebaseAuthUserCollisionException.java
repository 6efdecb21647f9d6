// Stand-in for com.google.firebase.auth.FirebaseAuthUserCollisionException (Firebase Auth is not served
// here): thrown into the Task when an account is created for an email that already has one.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
