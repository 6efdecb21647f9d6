// Stand-in for com.google.firebase.auth.AuthResult (Firebase Auth is not served here): the outcome of a
// successful sign-in or account creation of the local sign-in service in FirebaseAuth.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();

    AdditionalUserInfo getAdditionalUserInfo();
}
