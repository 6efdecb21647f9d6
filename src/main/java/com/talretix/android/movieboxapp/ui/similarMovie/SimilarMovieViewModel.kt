/*
 * Loads movies similar to a given movie id and exposes them as LiveData with a separate ApiStatus.
 * getSimilarMovie runs the repository call in viewModelScope. It sets LOADING first, then DONE or
 * NO_DATA on success, or ERROR on failure, so observers can switch screens on status alone.
 */
package com.talretix.android.movieboxapp.ui.similarMovie

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus

import kotlinx.coroutines.launch

class SimilarMovieViewModel : ViewModel() {

    private val tmdbRepository = TMDBRepository()

    private val _status = MutableLiveData<ApiStatus>()
    val status: LiveData<ApiStatus>
        get() = _status

    private  val _similarMovie = MutableLiveData<List<SimilarMovie>>()
    val  similarMovie: LiveData<List<SimilarMovie>>
        get() = _similarMovie

    fun getSimilarMovie(movieId: Int){
        viewModelScope.launch {
            _status.value = ApiStatus.LOADING
            // runCatching turns any exception from the repository call into a failed Result, so a
            // failure ends in ERROR and the previous list stays as it was.
            val similarMovieResults = runCatching {
                tmdbRepository.getSimilarMovie(movieId)
            }
            if (similarMovieResults.isSuccess) {
                val similarMovie = similarMovieResults.getOrThrow()
                _status.value = ApiStatus.DONE
                _similarMovie.value = similarMovie
                // DONE is set before the list and then replaced by NO_DATA when the list is empty,
                // so an observer may see DONE just before NO_DATA.
                if(similarMovie.isEmpty()){
                    _status.value =ApiStatus.NO_DATA
                }
            }
            if(similarMovieResults.isFailure){
                _status.value =ApiStatus.ERROR
            }
        }
    }


}
