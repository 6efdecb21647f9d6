/*
 * Loads a person's TV credits from TMDBRepository inside viewModelScope. It publishes the list and
 * a status through read-only LiveData that the fragment observes.
 */
package com.talretix.android.movieboxapp.ui.creditTv

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus
import kotlinx.coroutines.launch

class CreditTvViewModel: ViewModel() {
    private val tmdbRepository = TMDBRepository()
    private var _status = MutableLiveData<ApiStatus>()
    val status: LiveData<ApiStatus>
        get() = _status

    private var _creditTv = MutableLiveData<List<CreditTv>>()
    val creditTv: LiveData<List<CreditTv>>
        get() = _creditTv


    fun getCreditTv(personId:Int) {
        viewModelScope.launch {
            // Status goes to LOADING, then to DONE or ERROR. For an empty list it goes to DONE and
            // then at once to NO_DATA.
            _status.value = ApiStatus.LOADING
            val result = runCatching { tmdbRepository.getCreditTv(personId) }
            result.onSuccess { credit ->
                _status.value = ApiStatus.DONE
                _creditTv.value = credit
                // An empty result still replaces the list, so the adapter is emptied before
                // NO_DATA shows.
                if(credit.isEmpty())
                    _status.value = ApiStatus.NO_DATA
            }
            // On failure the previous list stays in creditTv, and only the status changes.
            if (result.isFailure){
                _status.value = ApiStatus.ERROR
            }
        }
    }
}
