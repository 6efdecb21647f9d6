/*
 * Loads a series' crew through TMDBRepository on viewModelScope and exposes the list and an
 * ApiStatus as read-only LiveData.
 */
package com.talretix.android.movieboxapp.ui.crew.serie

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus
import kotlinx.coroutines.launch

class CrewTvViewModel : ViewModel() {
    private val tmdbRepository = TMDBRepository()

    private val _status = MutableLiveData<ApiStatus>()
    val status: LiveData<ApiStatus>
        get() = _status

    private val _crewTv = MutableLiveData<List<CrewTv>>()
    val crewTv: LiveData<List<CrewTv>>
        get() = _crewTv

    /**
     * Status goes LOADING, then DONE, or ERROR if the repository call throws. A successful but
     * null or empty list then overwrites DONE with NO_DATA, so observers may see both values in
     * turn.
     */
    fun getCrewTv(serieId: Int) {
        viewModelScope.launch {
            _status.value = ApiStatus.LOADING
            val res = runCatching { tmdbRepository.getCrewTv(serieId) }
            if (res.isSuccess) {
                val crew = res.getOrThrow()
                _status.value = ApiStatus.DONE
                _crewTv.value = crew
                if (crewTv.value.isNullOrEmpty()) {
                    _status.value = ApiStatus.NO_DATA
                }
            }
            if (res.isFailure) {
                _status.value = ApiStatus.ERROR
            }
        }
    }
}
