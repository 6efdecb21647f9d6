/*
 * Loads trending movies and series once, from init, through TMDBRepository. It exposes them with
 * an ApiStatus2 state as read-only LiveData. Observers see LOADING, then either DONE with the list
 * or ERROR. Writes happen on the main thread in viewModelScope.
 */
package com.talretix.android.movieboxapp.ui.home.home.trends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talretix.android.movieboxapp.data.model.Trend
import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus2
import kotlinx.coroutines.launch

class TrendsViewModel : ViewModel() {
    private val tmdbRepository = TMDBRepository()

    private val _status = MutableLiveData<ApiStatus2>()
    val status: LiveData<ApiStatus2>
        get() = _status

    private val _trends = MutableLiveData<List<Trend>>()
    val trends: LiveData<List<Trend>>
        get() = _trends

    /**
     * The list loads once, when the ViewModel is created.
     */
    init {
        getTrends()
    }

    /**
     * Called only from init, so fetching again needs a new view model.
     */
    private fun getTrends() {
        viewModelScope.launch {
            _status.value = ApiStatus2.LOADING
            val result = runCatching {
                tmdbRepository.getTrendingMoviesAndSeries()
            }
            result.onSuccess { res ->
                _status.value = ApiStatus2.DONE
                _trends.value = res
            }
            // On failure, the list keeps its previous value and only status changes.
            result.onFailure {
                _status.value = ApiStatus2.ERROR
            }
        }
    }
}
