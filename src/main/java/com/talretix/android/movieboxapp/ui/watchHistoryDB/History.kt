/*
 * Room row of the history table. A null id on insert lets Room assign the next id, and every other
 * column is nullable text.
 */
package com.talretix.android.movieboxapp.ui.watchHistoryDB

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history")
data class History(
    @PrimaryKey(autoGenerate = true) val id: Int?,
    val tmdbId: String?,
    val name: String?,
    val type: String?,
    val seasonId: String?,
    val episodeId: String?,
    val posterPath: String?
)
