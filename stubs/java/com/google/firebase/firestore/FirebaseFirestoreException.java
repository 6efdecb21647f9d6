// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (Cloud Firestore is not served
// here): the failure of a call on the in-memory FirebaseFirestore of stubs/.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {

    /**
     * Only NOT_FOUND, unlike Firestore's full set of status codes.
     */
    public enum Code {
        NOT_FOUND
    }

    private final Code code;

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
