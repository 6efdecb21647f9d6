// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Cloud Firestore is not served here): a
// document of the in-memory FirebaseFirestore as it was read.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data == null ? null : CustomClassMapper.copy(data);
    }

    /** The field's value (a dotted path for a nested one), or null. */
    public Object get(String field) {
        return data == null ? null : CustomClassMapper.copyValue(CustomClassMapper.get(data, field));
    }

    public String getString(String field) {
        Object value = get(field);
        if (value != null && !(value instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.String");
        }
        return (String) value;
    }

    public Long getLong(String field) {
        Object value = get(field);
        if (value != null && !(value instanceof Number)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.Number");
        }
        return value == null ? null : ((Number) value).longValue();
    }

    /** The document as an object of the class (which needs a no-argument constructor), or null if none. */
    public <T> T toObject(Class<T> valueType) {
        // A field marked @DocumentId is not filled with the document's id here, while Firestore
        // fills it during toObject.
        return data == null ? null : CustomClassMapper.convertToCustomClass(data, valueType);
    }
}
