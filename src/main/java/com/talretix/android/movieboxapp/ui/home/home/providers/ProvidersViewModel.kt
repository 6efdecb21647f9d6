/*
 * Fetches movie watch providers once, from init, through TMDBRepository. It publishes the list
 * plus an ApiStatus2 state as read-only LiveData. The sequence is LOADING then DONE with the list,
 * or LOADING then ERROR. Every write happens on the main thread in viewModelScope.
 */
package com.talretix.android.movieboxapp.ui.home.home.providers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus2
import kotlinx.coroutines.launch

class ProvidersViewModel : ViewModel() {
    private val tmdbRepository = TMDBRepository()

    private val _status = MutableLiveData<ApiStatus2>()
    val status: LiveData<ApiStatus2>
        get() = _status

    private val _movieProviders = MutableLiveData<List<Providers>>()
    val movieProviders: LiveData<List<Providers>>
        get() = _movieProviders

    /**
     * The list loads once, when the ViewModel is created.
     */
    init {
        getMovieProviders()
    }

    /**
     * Called only from init, so there is no way to reload short of a new view model.
     */
    private fun getMovieProviders() {
        viewModelScope.launch {
            _status.value = ApiStatus2.LOADING
            val result = runCatching {
                tmdbRepository.getMovieProviders()
            }
            result.onSuccess { res ->
                _status.value = ApiStatus2.DONE
                _movieProviders.value = res
            }
            // On failure, the list keeps its previous value and only status changes.
            result.onFailure {
                _status.value = ApiStatus2.ERROR
            }
        }
    }
}
