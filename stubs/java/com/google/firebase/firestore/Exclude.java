// Stand-in for com.google.firebase.firestore.Exclude (Cloud Firestore is not served here): a property so
// marked (on its getter or field) is neither written to nor read from documents by the in-memory
// FirebaseFirestore of stubs/.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Exclude {
}
