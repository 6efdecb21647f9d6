/*
 * Fetches one movie through TMDBRepository and publishes it together with an ApiStatus2 request
 * status; MovieInfoActivity observes both.
 */
package com.talretix.android.movieboxapp.ui.movieInfo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talretix.android.movieboxapp.data.model.movie.Movie
import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus2
import kotlinx.coroutines.launch

class MovieViewModel : ViewModel() {
    private val tmdbRepository = TMDBRepository()

    private val _status = MutableLiveData<ApiStatus2>()
    val status: LiveData<ApiStatus2>
        get() = _status

    private val _movieInfo = MutableLiveData<Movie>()
    val movieInfo: LiveData<Movie>
        get() = _movieInfo

    /**
     * Status goes to LOADING before the request, then to DONE with the movie or to ERROR. On
     * failure the last movie stays in movieInfo and only the exception message is logged.
     */
    fun getMovieInfo(movieId: Int) {
        viewModelScope.launch {
            _status.value = ApiStatus2.LOADING
            runCatching {
                tmdbRepository.getMovieInfo(movieId)
            }.onSuccess {
                // DONE is set before the movie, so status observers run before the movie observer
                // does.
                _status.value = ApiStatus2.DONE
                _movieInfo.value = it
            }.onFailure {
                _status.value = ApiStatus2.ERROR
                Log.i("MovieViewModel", "getMovieInfo: ${it.message}")
            }
        }
    }
}
