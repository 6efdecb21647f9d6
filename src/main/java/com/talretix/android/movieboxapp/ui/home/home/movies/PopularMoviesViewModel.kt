/*
 * Loads popular movies once through TMDBRepository when the view model is created. It exposes the
 * list and an ApiStatus2 load state as read-only LiveData. Observers see LOADING, then either DONE
 * with the list or ERROR. All writes run on the main thread inside viewModelScope.
 */
package com.talretix.android.movieboxapp.ui.home.home.movies

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talretix.android.movieboxapp.data.model.PopularMovie
import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus2
import kotlinx.coroutines.launch

class PopularMoviesViewModel : ViewModel() {
    private val tmdbRepository = TMDBRepository()

    private val _status = MutableLiveData<ApiStatus2>()
    val status: LiveData<ApiStatus2>
        get() = _status

    private val _popularMovies = MutableLiveData<List<PopularMovie>>()
    val popularMovies: LiveData<List<PopularMovie>>
        get() = _popularMovies

    /**
     * The list loads once, when the ViewModel is created.
     */
    init {
        getPopularMovies()
    }

    /**
     * Private and called only from init, so fetching again needs a new view model.
     */
    private fun getPopularMovies() {
        viewModelScope.launch {
            _status.value = ApiStatus2.LOADING
            // runCatching turns an exception from the repository call into a failure result, so
            // the coroutine ends normally either way.
            val result = runCatching {
                tmdbRepository.getPopularMovies()
            }
            result.onSuccess { res ->
                _status.value = ApiStatus2.DONE
                _popularMovies.value = res
            }
            // On failure, the list keeps its previous value and only status changes.
            result.onFailure {
                _status.value = ApiStatus2.ERROR
            }
        }
    }
}
