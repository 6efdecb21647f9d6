/*
 * Loads a series' cast through TMDBRepository and exposes it, with a load status, as read-only
 * LiveData. A view calls getCastTv with the series id and observes castTv and status. All writes
 * use value inside viewModelScope, which runs on the main thread and is cancelled when the view
 * model is cleared.
 */
package com.talretix.android.movieboxapp.ui.cast.serie

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus
import kotlinx.coroutines.launch

class CastTvViewModel : ViewModel() {
    private val tmdbRepository = TMDBRepository()

    private val _status = MutableLiveData<ApiStatus>()
    val status: LiveData<ApiStatus>
        get() = _status

    private val _castTv = MutableLiveData<List<CastTv>>()
    val castTv: LiveData<List<CastTv>>
        get() = _castTv

    /**
     * Each call launches a new coroutine without stopping earlier ones, so with overlapping calls
     * the last to finish sets the final values.
     */
    fun getCastTv(serieId: Int) {
        viewModelScope.launch {
            // LOADING is posted on every call, before the repository request starts.
            _status.value = ApiStatus.LOADING
            // runCatching turns any exception from the repository call into a failure result
            // instead of letting it end the coroutine.
            val result = runCatching {
                tmdbRepository.getCastTv(serieId)
            }
            // Exactly one of onSuccess and onFailure runs for each call.
            result.onSuccess { res ->
                _status.value = ApiStatus.DONE
                _castTv.value = res
                // An empty list is still posted to castTv, and observers see DONE followed by
                // NO_DATA.
                if (res.isEmpty()) {
                    _status.value = ApiStatus.NO_DATA
                }
            }
            // On failure, castTv keeps its previous value and only status changes.
            result.onFailure {
                _status.value = ApiStatus.ERROR
            }
        }
    }
}
