// Stand-in for com.google.firebase.firestore.Query (Cloud Firestore is not served here): the documents
// of one collection of the in-memory FirebaseFirestore, filtered by field equality.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Object[]> equalities;

    Query(FirebaseFirestore firestore, String collectionPath, List<Object[]> equalities) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.equalities = equalities;
    }

    /** Only documents whose field (a dotted path for a nested one) equals the value. */
    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(equalities);
        more.add(new Object[]{field, CustomClassMapper.serialize(value)});
        return new Query(firestore, collectionPath, Collections.unmodifiableList(more));
    }

    /**
     * In this stub the returned Task is already complete, because documents are read from memory
     * during this call; the Firestore library's Task completes later, once the server or cache
     * answers.
     */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        for (String path : firestore.list(collectionPath)) {
            Map<String, Object> data = firestore.read(path);
            if (data == null || !matches(data)) continue;
            found.add(new QueryDocumentSnapshot(new DocumentReference(firestore, path), data));
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }

    private boolean matches(Map<String, Object> data) {
        for (Object[] equality : equalities) {
            String field = (String) equality[0];
            if (!CustomClassMapper.has(data, field)
                    || !Objects.equals(CustomClassMapper.get(data, field), equality[1])) {
                return false;
            }
        }
        return true;
    }
}
