// Stand-in for com.google.firebase.auth.FirebaseAuthInvalidUserException (Firebase Auth is not served
// here): thrown into the Task when no account has the email.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
