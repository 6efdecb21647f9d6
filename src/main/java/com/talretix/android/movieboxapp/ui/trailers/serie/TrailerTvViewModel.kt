/*
 * Loads the trailers of a series in viewModelScope and publishes the list together with a status
 * that screens map to a flipper child. Each call to getTrailer starts its own coroutine, so two
 * calls in a row each post their own status and list.
 */
package com.talretix.android.movieboxapp.ui.trailers.serie

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus
import kotlinx.coroutines.launch

/**
 * Holds the trailer list and request status for one series. The repository is created here, not
 * injected.
 */
class TrailerTvViewModel: ViewModel() {
    private val tmdbRepository = TMDBRepository()
    private val _status = MutableLiveData<ApiStatus>()
    val status: LiveData<ApiStatus>
        get() = _status
    private val _trailerTv = MutableLiveData<List<TrailerTv>>()
    val trailerTv: LiveData<List<TrailerTv>> = _trailerTv


    /**
     * On an empty list, status is set to DONE and then NO_DATA, so observers see NO_DATA last. Any
     * exception from the repository ends as ERROR.
     */
    fun getTrailer(serieId: Int) {
        // viewModelScope runs on the main thread, which is what allows the direct value
        // assignments below.
        viewModelScope.launch {
            _status.value = ApiStatus.LOADING
            val result = runCatching { tmdbRepository.getTrailerTv(serieId) }
            // isSuccess and isFailure are exclusive, so exactly one branch runs.
            if (result.isSuccess) {
                val list = result.getOrThrow()
                _status.value = ApiStatus.DONE
                // This line is not reached on failure, so the list keeps whatever an earlier call
                // posted.
                _trailerTv.value = list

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
