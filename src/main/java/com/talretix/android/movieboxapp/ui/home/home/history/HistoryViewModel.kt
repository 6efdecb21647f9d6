/*
 * Reads the stored watch history once, when the view model is created, and exposes it through
 * read-only LiveData. status goes to LOADING, then either to DONE with the list published, or to
 * ERROR if the read throws, leaving history unset.
 */
package com.talretix.android.movieboxapp.ui.home.home.history

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talretix.android.movieboxapp.ui.watchHistoryDB.History
import com.talretix.android.movieboxapp.ui.watchHistoryDB.HistoryDatabase
import com.talretix.android.movieboxapp.utils.ApiStatus2
import kotlinx.coroutines.launch

class HistoryViewModel (application: Application) : AndroidViewModel(application){

    private val _status = MutableLiveData<ApiStatus2>()
    val status: LiveData<ApiStatus2>
        get() = _status


    private val _history = MutableLiveData<List<History>>()
    val history: LiveData<List<History>>
        get() = _history

    init {
        // getHistory is called only here, so later database changes don't reach this instance.
        getHistory(application)
    }

    private fun getHistory(context: Context) {
        viewModelScope.launch {
            _status.value = ApiStatus2.LOADING
            // runCatching turns an exception from opening or reading the database into a failed
            // Result instead of crashing the coroutine.
            val result = runCatching {
                HistoryDatabase.getInstance(context).historyDAO().display()
            }
            if (result.isSuccess) {
                _status.value = ApiStatus2.DONE
                _history.value = result.getOrThrow()
            }
            if (result.isFailure) {
                _status.value = ApiStatus2.ERROR
            }
        }
    }
}
