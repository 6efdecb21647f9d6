/*
 * Opens the history_database file once per process and hands out its DAO. getInstance is
 * synchronized, so two first calls cannot build two databases, and it keeps the application
 * context, never an activity.
 */
package com.talretix.android.movieboxapp.ui.watchHistoryDB;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/** Java, so that javac's Room processor (no kapt here) generates HistoryDatabase_Impl and HistoryDAO_Impl. */
@Database(entities = {History.class}, version = 1, exportSchema = false)
public abstract class HistoryDatabase extends RoomDatabase {

    private static volatile HistoryDatabase instance;

    public abstract HistoryDAO historyDAO();

    public static synchronized HistoryDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), HistoryDatabase.class, "history_database").build();
        }
        return instance;
    }
}
