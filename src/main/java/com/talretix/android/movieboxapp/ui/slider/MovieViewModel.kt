/*
 * Holds the upcoming-movies list for the home slider. It is filled from TMDBRepository each time
 * refresh() runs and kept across configuration changes by the ViewModel.
 */
package com.talretix.android.movieboxapp.ui.slider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talretix.android.movieboxapp.data.model.PopularMovie
import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import kotlinx.coroutines.launch

/**
 * TMDB's upcoming movies for the home screen's slider. Nothing loads until refresh() is called.
 */
class MovieViewModel : ViewModel() {
    private val tmdbRepository = TMDBRepository()

    /**
     * Holds no value until the first successful refresh, so observers receive nothing before then.
     */
    private val _upComingMovies = MutableLiveData<List<PopularMovie>>()
    val upComingMovies: LiveData<List<PopularMovie>>
        get() = _upComingMovies

    /**
     * On failure, upComingMovies keeps its previous value.
     */
    fun refresh() {
        // Each call starts its own coroutine on the main thread. Failures are caught by
        // runCatching and change nothing.
        viewModelScope.launch {
            runCatching {
                tmdbRepository.getUpcomingMovies()
            }.onSuccess {
                _upComingMovies.value = it
            }
        }
    }
}
