/*
 * Holds a movie's crew and the state of its fetch as LiveData for a screen to observe. getCrew
 * sets LOADING, asks the repository for the list, then publishes either DONE with the list, which
 * becomes NO_DATA when the list is empty, or ERROR when the call throws.
 */
package com.talretix.android.movieboxapp.ui.crew.movie

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus

import kotlinx.coroutines.launch

/**
 * Fetches the movie crew once per getCrew call, on viewModelScope, so the fetch is cancelled when
 * the ViewModel is cleared.
 */
class CrewViewModel : ViewModel() {

    private val tmdbRepository = TMDBRepository()
    private val _status = MutableLiveData<ApiStatus>()
    val status: LiveData<ApiStatus> get() = _status

    private val _crew = MutableLiveData<List<Crew>>()
    val crew: LiveData<List<Crew>> get() = _crew

    fun getCrew(movieId: Int) {
        viewModelScope.launch {
            _status.value = ApiStatus.LOADING
            // runCatching turns any exception from the repository into a failure result, so a
            // failed request ends in ERROR instead of crashing the coroutine.
            val result = runCatching { tmdbRepository.getCrew(movieId)  }
            result.onSuccess {
                _status.value = ApiStatus.DONE
                _crew.value = it
                // DONE is set before this check, so on an empty list observers first receive DONE
                // and then NO_DATA.
                if(it.isEmpty()) _status.value = ApiStatus.NO_DATA
            }

            result.onFailure {
                _status.value = ApiStatus.ERROR
            }
        }
    }
}
