// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth is not served here and needs Google's
// servers): a sign-in service inside the process. Accounts (email, password, uid) live in a table for the
// life of the process; a wrong password, an unknown email or a second account for one email fail the Task
// with Firebase's exceptions. Listeners run on the main thread, as Firebase's do.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /** Accounts by lower-cased email. */
    private final Map<String, Account> accounts = new HashMap<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    /**
     * The signed-in user lives only in this field, so every new process starts signed out here;
     * Firebase restores the last user from the device.
     */
    private volatile FirebaseUser currentUser;

    private static final class Account {
        final FirebaseUser user;
        final String password;

        Account(FirebaseUser user, String password) {
            this.user = user;
            this.password = password;
        }
    }

    private FirebaseAuth() {
    }

    /**
     * No FirebaseApp is needed here; Firebase's getInstance throws IllegalStateException when the
     * default app is not initialized.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * The returned Task is already complete; Firebase's completes later, once its servers answer.
     */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        Account account;
        synchronized (accounts) {
            account = accounts.get(email.toLowerCase(Locale.ROOT));
        }
        if (account == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        if (!account.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is invalid or the user does not have a password."));
        }
        return Tasks.forResult(signIn(account.user, false));
    }

    /**
     * This stub accepts any non-empty email and password, unlike Firebase, which fails passwords
     * under six characters with FirebaseAuthWeakPasswordException and malformed emails with
     * FirebaseAuthInvalidCredentialsException.
     */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        String key = email.toLowerCase(Locale.ROOT);
        FirebaseUser user;
        synchronized (accounts) {
            if (accounts.containsKey(key)) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account."));
            }
            user = new FirebaseUser(newUid(), key);
            accounts.put(key, new Account(user, password));
        }
        return Tasks.forResult(signIn(user, true));
    }

    public void signOut() {
        if (currentUser != null) {
            currentUser = null;
            notifyListeners();
        }
    }

    /** The listener is told the current state once, then on every sign-in and sign-out. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        post(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private AuthResult signIn(final FirebaseUser user, final boolean isNew) {
        currentUser = user;
        notifyListeners();
        final AdditionalUserInfo info = () -> isNew;
        return new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }

            @Override
            public AdditionalUserInfo getAdditionalUserInfo() {
                return info;
            }
        };
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            post(listener);
        }
    }

    private void post(AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) listener.onAuthStateChanged(this);
        });
    }

    private String newUid() {
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            uid.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
        }
        return uid.toString();
    }

    private static void checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }
}
