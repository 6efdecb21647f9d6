/*
 * Runs movie, TV and people searches through one repository and exposes each result list and one
 * shared status as read-only LiveData. Each search resets the status to EMPTY, calls the
 * repository in a coroutine tied to the ViewModel, publishes the list, then sets NO_RESULTS or
 * DONE depending on whether the list is empty. An exception sets the status to ERROR and leaves
 * that list at its previous value. All three searches write the same status, so overlapping calls
 * report whichever finishes last.
 */
package com.talretix.android.movieboxapp.ui.home.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talretix.android.movieboxapp.data.model.MediaPeopleSearch
import com.talretix.android.movieboxapp.data.model.MediaSearch
import com.talretix.android.movieboxapp.data.model.MediaTVSearch
import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.SearchStatus
import kotlinx.coroutines.launch

class SearchViewModel : ViewModel() {

    private val tmdbRepository = TMDBRepository()

    /**
     * Shared by all three searches, so a status value does not say which search produced it.
     */
    private val _status = MutableLiveData<SearchStatus>()
    val status: LiveData<SearchStatus>
        get() = _status

    private var _searchList = MutableLiveData<List<MediaSearch>>()
    val searchList: LiveData<List<MediaSearch>>
        get() = _searchList

    private var _searchTVList = MutableLiveData<List<MediaTVSearch>>()
    val searchTVList: LiveData<List<MediaTVSearch>>
        get() = _searchTVList

    private var _searchPeopleList = MutableLiveData<List<MediaPeopleSearch>>()
    val searchPeopleList: LiveData<List<MediaPeopleSearch>>
        get() = _searchPeopleList

    fun searchMovies(query: String) {
        // Set synchronously, before the request starts, so observers see the reset while the
        // coroutine is still pending.
        _status.value = SearchStatus.EMPTY
        viewModelScope.launch {
            // Any exception from the repository becomes a failed Result instead of ending the
            // coroutine.
            val result = runCatching {
                tmdbRepository.searchMovies(query)
            }

            if (result.isSuccess) {
                val mediaSearchList = result.getOrThrow()
                // The list is published before the status, so an observer reacting to DONE or
                // NO_RESULTS already sees the new list; an empty list still replaces earlier
                // results.
                _searchList.value = mediaSearchList
                if (mediaSearchList.isEmpty()) {
                    _status.value = SearchStatus.NO_RESULTS
                } else {
                	_status.value = SearchStatus.DONE
                }
            }

            // Success and failure are exclusive, so exactly one of the two branches runs.
            if (result.exceptionOrNull() != null) {
                _status.value = SearchStatus.ERROR
            }
        }
    }

    fun searchTV(query: String) {
        _status.value = SearchStatus.EMPTY
        viewModelScope.launch {
            val result = runCatching {
                tmdbRepository.searchTV(query)
            }

            if (result.isSuccess) {
                val tvSearchList = result.getOrThrow()
                _searchTVList.value = tvSearchList
                if (tvSearchList.isEmpty()) {
                    _status.value = SearchStatus.NO_RESULTS
                } else {
                    _status.value = SearchStatus.DONE
                }
            }

            if (result.exceptionOrNull() != null) {
                _status.value = SearchStatus.ERROR
            }
        }
    }

    fun searchPeople(query: String) {
        _status.value = SearchStatus.EMPTY
        viewModelScope.launch {
            val result = runCatching {
                tmdbRepository.searchPeople(query)
            }

            if (result.isSuccess) {
                val peopleSearchList = result.getOrThrow()
                _searchPeopleList.value = peopleSearchList
                if (peopleSearchList.isEmpty()) {
                    _status.value = SearchStatus.NO_RESULTS
                } else {
                    _status.value = SearchStatus.DONE
                }
            }

            if (result.exceptionOrNull() != null) {
                _status.value = SearchStatus.ERROR
            }
        }
    }
}
