/*
 * Loads the recommendations of one series through TMDBRepository and exposes the list and an
 * ApiStatus as LiveData for SerieRecommendationsFragment. Each call launches a new coroutine and
 * nothing here cancels an earlier one, so with overlapping calls the last to finish sets the final
 * values.
 */
package com.talretix.android.movieboxapp.ui.serieInfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talretix.android.movieboxapp.data.model.SerieRecommendation
import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus

import kotlinx.coroutines.launch

class SerieRecommendationsViewModel : ViewModel() {

    private val tmdbRepository = TMDBRepository()

    private val _status = MutableLiveData<ApiStatus>()
    val status: LiveData<ApiStatus>
        get() = _status

    private  val _serieRecommendations = MutableLiveData<List<SerieRecommendation>>()
    val  serieRecommendations: LiveData<List<SerieRecommendation>>
        get() = _serieRecommendations

    /**
     * Final status is DONE for a non-empty list, NO_DATA for an empty one, and ERROR when the
     * request throws.
     */
    fun getSerieRecommendations(serieId: Int){
        // viewModelScope runs on the main thread, so values can be set directly through value, and
        // the coroutine is cancelled when the model is cleared.
        viewModelScope.launch {
            // Set first so the screen shows loading for the whole request.
            _status.value = ApiStatus.LOADING
            val recommendationsResults = runCatching {
                tmdbRepository.getSerieRecommendations(serieId)
            }
            if (recommendationsResults.isSuccess) {
                // Cannot throw here, since the success branch was checked just above.
                val recommendations = recommendationsResults.getOrThrow()
                _status.value = ApiStatus.DONE
                _serieRecommendations.value = recommendations
                // The empty list is published before NO_DATA is set, so serieRecommendations
                // observers still receive it.
                if(recommendations.isEmpty()){
                    _status.value =ApiStatus.NO_DATA
                }
            }
            // On failure the last published list is left unchanged.
            if(recommendationsResults.isFailure){
                _status.value =ApiStatus.ERROR
            }
        }
    }
}
