/*
 * Loads images for a movie through TMDBRepository inside viewModelScope. It publishes the outcome
 * as two LiveData values, the image list and an ApiStatus, for the UI to observe.
 */
package com.talretix.android.movieboxapp.ui.images.movieImage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus

import kotlinx.coroutines.launch

class MovieImageViewModel : ViewModel() {

    private val tmdbRepository = TMDBRepository()

    private var _status = MutableLiveData<ApiStatus>()
    val status: LiveData<ApiStatus> get() = _status

    private var _movieImage = MutableLiveData<List<MovieImage>>()
    val movieImage: LiveData<List<MovieImage>>
        get() = _movieImage

    fun getMovieImage(movieId: Int) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so observers get LOADING before the request
            // starts.
            _status.value = ApiStatus.LOADING
            val movieImageResult = runCatching {
                tmdbRepository.getMovieImage(movieId)
            }
            if (movieImageResult.isSuccess) {
                val movieImage = movieImageResult.getOrThrow()
                // DONE is published before the emptiness check, so an empty list makes observers
                // receive DONE and then NO_DATA in turn.
                _status.value = ApiStatus.DONE
                _movieImage.value = movieImage

                if (movieImage.isEmpty()) {
                    _status.value = ApiStatus.NO_DATA
                }
            }

            // Any exception from the repository call is captured by runCatching and ends in ERROR,
            // which leaves the previous image list in place.
            if (movieImageResult.exceptionOrNull() != null) {
                _status.value = ApiStatus.ERROR
            }
        }
    }
}
