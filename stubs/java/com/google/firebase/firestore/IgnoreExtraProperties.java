// Stand-in for com.google.firebase.firestore.IgnoreExtraProperties (Cloud Firestore is not served here):
// a class so marked is read from documents without a warning for the fields it has no property for.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
