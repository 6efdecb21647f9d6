/*
 * Requests popular TV series once, from init, through TMDBRepository. It exposes the list and an
 * ApiStatus2 state as read-only LiveData. Observers get LOADING, then either DONE with the list or
 * ERROR. All updates are made on the main thread within viewModelScope, which is cancelled when
 * the view model is cleared.
 */
package com.talretix.android.movieboxapp.ui.home.home.series

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talretix.android.movieboxapp.data.model.PopularSerie
import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus2
import kotlinx.coroutines.launch

class PopularSeriesViewModel : ViewModel() {
    private val tmdbRepository = TMDBRepository()

    private val _status = MutableLiveData<ApiStatus2>()
    val status: LiveData<ApiStatus2>
        get() = _status

    private val _popularTVSeries = MutableLiveData<List<PopularSerie>>()
    val popularTVSeries: LiveData<List<PopularSerie>>
        get() = _popularTVSeries

    /**
     * The list loads once, when the ViewModel is created.
     */
    init {
        getPopularTVSeries()
    }

    /**
     * Only init calls this, so each view model instance starts exactly one request.
     */
    private fun getPopularTVSeries() {
        viewModelScope.launch {
            _status.value = ApiStatus2.LOADING
            val result = runCatching {
                tmdbRepository.getPopularTVSeries()
            }
            result.onSuccess { res ->
                _status.value = ApiStatus2.DONE
                _popularTVSeries.value = res
            }
            // On failure, the list keeps its previous value and only status changes.
            result.onFailure {
                _status.value = ApiStatus2.ERROR
            }
        }
    }
}
