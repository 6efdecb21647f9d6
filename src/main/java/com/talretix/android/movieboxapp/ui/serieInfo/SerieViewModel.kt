/*
 * Loads one series through TMDBRepository for SerieInfoActivity, publishing its progress as
 * ApiStatus2 and the result as serieInfo.
 */
package com.talretix.android.movieboxapp.ui.serieInfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talretix.android.movieboxapp.data.model.serie.Serie
import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus2
import kotlinx.coroutines.launch

class SerieViewModel : ViewModel() {
    private val tmdbRepository = TMDBRepository()

    private val _status = MutableLiveData<ApiStatus2>()
    val status: LiveData<ApiStatus2>
        get() = _status

    private val _serieInfo = MutableLiveData<Serie>()
    val serieInfo: LiveData<Serie>
        get() = _serieInfo

    fun getSerieInfo(serieId: Int) {
        // Each call starts its own coroutine, which is cancelled when the model is cleared.
        viewModelScope.launch {
            _status.value = ApiStatus2.LOADING
            runCatching {
                tmdbRepository.getSerieInfo(serieId)
            }.onSuccess {
                // DONE is set before the Serie, so status observers see DONE one step before
                // serieInfo changes.
                _status.value = ApiStatus2.DONE
                _serieInfo.value = it
            }.onFailure {
                // On failure serieInfo keeps its previous value, if any.
                _status.value = ApiStatus2.ERROR
            }
        }
    }
}
