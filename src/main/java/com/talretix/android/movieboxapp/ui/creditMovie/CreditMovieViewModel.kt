/*
 * Fetches a person's movie credits from the repository on the view-model coroutine scope and
 * publishes them through two LiveData streams, one for the list and one for request status.
 * Callers invoke getCreditMovie and observe status and creditMovie, and each call starts again at
 * LOADING before ending at DONE, NO_DATA or ERROR.
 */
package com.talretix.android.movieboxapp.ui.creditMovie

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus

import kotlinx.coroutines.launch

class CreditMovieViewModel : ViewModel() {

    private val tmdbRepository = TMDBRepository()

    private val _status = MutableLiveData<ApiStatus>()
    val status: LiveData<ApiStatus>
        get() = _status

    private val _creditMovie = MutableLiveData<List<CreditMovie>>()
    val creditMovie: LiveData<List<CreditMovie>>
        get() = _creditMovie

    fun getCreditMovie(personId: Int) {
        viewModelScope.launch {
            _status.value = ApiStatus.LOADING
            val result = kotlin.runCatching {
                tmdbRepository.getCreditMovie(personId)
            }
            if (result.isSuccess) {
                val list = result.getOrThrow()
                _status.value = ApiStatus.DONE
                _creditMovie.value = list
                // An empty list is still published, and DONE is then overwritten so observers end
                // up seeing NO_DATA.
                if (list.isEmpty()) _status.value = ApiStatus.NO_DATA
            }
            if (result.exceptionOrNull() != null) {
                _status.value = ApiStatus.ERROR
            }
        }
    }
}
