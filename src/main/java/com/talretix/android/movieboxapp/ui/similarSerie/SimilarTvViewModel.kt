/*
 * Loads the series similar to one series through TMDBRepository and exposes the list and an
 * ApiStatus as LiveData. Each call launches its own coroutine in viewModelScope on the main
 * thread, so values are set directly and the work stops when the model is cleared.
 */
package com.talretix.android.movieboxapp.ui.similarSerie

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus

import kotlinx.coroutines.launch

class SimilarTvViewModel : ViewModel() {

    private val tmdbRepository = TMDBRepository()

    private val _status = MutableLiveData<ApiStatus>()
    val status: LiveData<ApiStatus>
        get() = _status

    private  val _similarTv = MutableLiveData<List<SimilarTv>>()
    val  similarTv: LiveData<List<SimilarTv>>
        get() = _similarTv

    /**
     * Final status is DONE for a non-empty list, NO_DATA for an empty one, and ERROR when the
     * request throws.
     */
    fun getSimilarTv(serieId: Int){
        viewModelScope.launch {
            // LOADING comes first, so observers see it for the whole request.
            _status.value = ApiStatus.LOADING
            // runCatching turns any exception from the repository into a failed Result instead of
            // letting it escape the coroutine.
            val similarTvResults = runCatching {
                tmdbRepository.getSimilarTv(serieId)
            }
            if (similarTvResults.isSuccess) {
                // Cannot throw, since isSuccess was checked just above.
                val similarTv = similarTvResults.getOrThrow()
                _status.value = ApiStatus.DONE
                _similarTv.value = similarTv
                // The empty list is published before NO_DATA is set, so similarTv observers
                // still receive it.
                if(similarTv.isEmpty()){
                    _status.value =ApiStatus.NO_DATA
                }
            }
            // On failure the last published list is left unchanged.
            if(similarTvResults.isFailure){
                _status.value =ApiStatus.ERROR
            }
        }
    }


}
