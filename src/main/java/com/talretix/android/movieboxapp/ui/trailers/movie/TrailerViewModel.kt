/*
 * Loads a movie's trailers through TMDBRepository inside viewModelScope and exposes the list and a
 * request status as read-only LiveData for the UI to observe.
 */
package com.talretix.android.movieboxapp.ui.trailers.movie

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus
import kotlinx.coroutines.launch

class TrailerViewModel: ViewModel() {
    private val tmdbRepository = TMDBRepository()
    private val _status = MutableLiveData<ApiStatus>()
    val status: LiveData<ApiStatus>
        get() = _status
    private val _trailer = MutableLiveData<List<Trailer>>()
    val trailer: LiveData<List<Trailer>> = _trailer


    fun getTrailer(movieId: Int) {
        viewModelScope.launch {
            _status.value = ApiStatus.LOADING
            // runCatching turns any exception from the repository into a failed Result, so exactly
            // one of the two branches below runs and the coroutine does not crash.
            val result = runCatching { tmdbRepository.getTrailer(movieId) }
            if (result.isSuccess) {
                val list = result.getOrThrow()
                // DONE is set before the list, and an empty list then overrides it, so zero
                // trailers gives LOADING, DONE, NO_DATA in that order.
                _status.value = ApiStatus.DONE
                _trailer.value = list

                // List is empty? so tell UI
                if (list.isEmpty()) {
                    _status.value = ApiStatus.NO_DATA
                }
            }
            if (result.isFailure) {
                _status.value = ApiStatus.ERROR
            }
        }
    }
}
