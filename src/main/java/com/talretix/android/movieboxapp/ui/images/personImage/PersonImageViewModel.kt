package com.talretix.android.movieboxapp.ui.images.personImage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus
import kotlinx.coroutines.launch

class PersonImageViewModel : ViewModel() {

    private val tmdbRepository = TMDBRepository()
    private val _status = MutableLiveData<ApiStatus>()
    val status: LiveData<ApiStatus> get() = _status

    private val _personImage = MutableLiveData<List<PersonImage>>()
    val personImage: LiveData<List<PersonImage>> get() = _personImage

    /**
     * Each call launches a new coroutine in viewModelScope, which is cancelled when the ViewModel
     * is cleared. Status is LOADING while the request runs; the list and the final status are set on
     * the main thread once the repository call has returned.
     */
    fun getPersonImage(personId: Int) {
        viewModelScope.launch {
            _status.value = ApiStatus.LOADING
            val result = kotlin.runCatching {
                tmdbRepository.getPersonImage(personId)
            }
            if (result.isSuccess) {
                _status.value = ApiStatus.DONE
                _personImage.value = result.getOrThrow()
                // An empty result is still posted as the list, but the status moves from DONE to
                // NO_DATA so observers show the empty state.
                if (result.getOrThrow().isEmpty()) {
                    _status.value = ApiStatus.NO_DATA
                }
            }
            if (result.isFailure) {
                _status.value = ApiStatus.ERROR
            }
        }
    }
}
