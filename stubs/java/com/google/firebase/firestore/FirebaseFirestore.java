// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore is not served here and
// needs Google's servers): a document store in the memory of the process. Documents are kept by path
// ("users/{uid}", "users/{uid}/favorites/{id}") as Firestore's values (String, Long, Double, Boolean,
// Map, List, null); objects are turned into values and back by their properties (CustomClassMapper).
// Every call completes its Task at once; listeners added to it run on the main thread.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Document data by document path; sorted, so a collection lists its documents by id. */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        // Returns the one shared store without any FirebaseApp, unlike Firestore, whose
        // getInstance() throws IllegalStateException when the default FirebaseApp has not been
        // initialized.
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        if (segments(collectionPath) % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but " + collectionPath + " has " + segments(collectionPath));
        }
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        if (segments(documentPath) % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + documentPath + " has " + segments(documentPath));
        }
        return new DocumentReference(this, documentPath);
    }

    /** Drops every document this process holds. */
    public Task<Void> clearPersistence() {
        // Always succeeds and empties the whole store, unlike Firestore, which clears only the
        // local cache, not the server's documents, and fails with FAILED_PRECONDITION once the
        // instance has started.
        synchronized (documents) {
            documents.clear();
        }
        return Tasks.forResult(null);
    }

    static int segments(String path) {
        if (path == null || path.isEmpty() || path.startsWith("/") || path.endsWith("/") || path.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + ")");
        }
        return path.split("/").length;
    }

    Map<String, Object> read(String path) {
        synchronized (documents) {
            Map<String, Object> data = documents.get(path);
            return data == null ? null : CustomClassMapper.copy(data);
        }
    }

    void write(String path, Map<String, Object> data) {
        synchronized (documents) {
            documents.put(path, CustomClassMapper.copy(data));
        }
    }

    void remove(String path) {
        synchronized (documents) {
            documents.remove(path);
        }
    }

    /** Paths of the documents directly inside the collection, in id order. */
    List<String> list(String collectionPath) {
        String prefix = collectionPath + "/";
        List<String> paths = new ArrayList<>();
        synchronized (documents) {
            for (String path : documents.tailMap(prefix).keySet()) {
                if (!path.startsWith(prefix)) break;
                if (path.indexOf('/', prefix.length()) < 0) paths.add(path);
            }
        }
        return paths;
    }
}
