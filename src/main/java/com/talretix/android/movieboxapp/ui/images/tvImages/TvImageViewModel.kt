/*
 * Fetches a TV show's images on request and publishes them, with a load status, as read-only
 * LiveData. Callers pass the show's id to getTvImage and observe tvImage and status.
 */
package com.talretix.android.movieboxapp.ui.images.tvImages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus

import kotlinx.coroutines.launch

class TvImageViewModel : ViewModel() {

    private val tmdbRepository = TMDBRepository()

    private var _status = MutableLiveData<ApiStatus>()
    val status: LiveData<ApiStatus> get() = _status

    private var _tvImage = MutableLiveData<List<TvImage>>()
    val tvImage: LiveData<List<TvImage>>
        get() = _tvImage

    /**
     * Each call starts its own coroutine in viewModelScope, which is cancelled when the ViewModel
     * is cleared. If calls overlap, whichever finishes last sets the final list and status.
     */
    fun getTvImage(serieId: Int) {
        viewModelScope.launch {
            _status.value = ApiStatus.LOADING
            // Any failure of the request becomes a Result instead of escaping the coroutine, and
            // it is reported as ERROR.
            val tvImageResult = runCatching {
                tmdbRepository.getTvImage(serieId)
            }
            if (tvImageResult.isSuccess) {
                val tvImage = tvImageResult.getOrThrow()
                // The list is published even when empty, so the adapter clears. The final status
                // is then NO_DATA for an empty list and DONE otherwise.
                _status.value = ApiStatus.DONE
                _tvImage.value = tvImage

                if (tvImage.isEmpty()) {
                    _status.value = ApiStatus.NO_DATA
                }
            }

            // exceptionOrNull is non-null exactly when isSuccess is false, so one of the two
            // branches always runs.
            if (tvImageResult.exceptionOrNull() != null) {
                _status.value = ApiStatus.ERROR
            }
        }
    }
}
