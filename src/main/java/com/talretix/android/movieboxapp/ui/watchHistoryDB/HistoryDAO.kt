package com.talretix.android.movieboxapp.ui.watchHistoryDB

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The callers' insert and display are suspend functions that move to Dispatchers.IO (HistoryViewModel calls
 * display on the main dispatcher). Room's own methods stay blocking: its processor runs under javac here and
 * cannot read the Kotlin metadata of kotlin.coroutines.Continuation that suspend DAO methods need.
 */
@Dao
abstract class HistoryDAO {

    @Insert
    protected abstract fun insertRow(history: History)

    @Query("SELECT * FROM history ORDER BY id DESC")
    protected abstract fun allRows(): List<History>

    suspend fun insert(history: History) = withContext(Dispatchers.IO) { insertRow(history) }

    suspend fun display(): List<History> = withContext(Dispatchers.IO) { allRows() }
}
