/*
 * Loads the recommendations for one movie through TMDBRepository and publishes the list and a
 * request status as LiveData for MovieRecommendationsFragment.
 */
package com.talretix.android.movieboxapp.ui.movieInfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talretix.android.movieboxapp.data.model.MovieRecommendation
import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus
import kotlinx.coroutines.launch

class MovieRecommendationsViewModel : ViewModel() {
    private val tmdbRepository = TMDBRepository()

    private val _status = MutableLiveData<ApiStatus>()
    val status: LiveData<ApiStatus>
        get() = _status

    private val _recommendations = MutableLiveData<List<MovieRecommendation>>()
    val recommendations: LiveData<List<MovieRecommendation>>
        get() = _recommendations

    /**
     * Each call starts a new coroutine in viewModelScope, which is cancelled when the model is
     * cleared. Two calls in a row run side by side, and whichever ends last sets the final values.
     */
    fun getMovieRecommendations(movieId: Int) {
        viewModelScope.launch {
            _status.value = ApiStatus.LOADING
            val result = runCatching {
                tmdbRepository.getMovieRecommendations(movieId)
            }
            result.onSuccess { res ->
                _status.value = ApiStatus.DONE
                _recommendations.value = res
                // An empty list still counts as success: observers see DONE and then NO_DATA, and
                // NO_DATA is the status that remains.
                if (res.isEmpty()) {
                    _status.value = ApiStatus.NO_DATA
                }
            }
            result.onFailure {
                // On failure the earlier list stays in recommendations; only the status changes.
                _status.value = ApiStatus.ERROR
            }
        }
    }
}
