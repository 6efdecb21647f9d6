/*
 * Loads the now-playing list once through TMDBRepository and exposes it, with a load status, as
 * read-only LiveData that NowPlayingFragment observes. Only the private mutable fields are
 * written, and all writes come from one coroutine in viewModelScope.
 */
package com.talretix.android.movieboxapp.ui.home.nowplaying

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talretix.android.movieboxapp.data.model.NowPlaying
import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus
import kotlinx.coroutines.launch

class NowPlayingViewModel : ViewModel() {
    private val tmdbRepository = TMDBRepository()

    private val _status = MutableLiveData<ApiStatus>()
    val status: LiveData<ApiStatus>
        get() = _status

    private val _nowPlaying = MutableLiveData<List<NowPlaying>>()
    val nowPlaying: LiveData<List<NowPlaying>>
        get() = _nowPlaying

    /**
     * The list loads once, when the ViewModel is created.
     */
    init {
        getMoviesInTheaters()
    }

    private fun getMoviesInTheaters() {
        viewModelScope.launch {
            _status.value = ApiStatus.LOADING
            val result = runCatching {
                tmdbRepository.getMoviesInTheaters()
            }
            // DONE is set before NO_DATA, so active observers of status see both in turn for an
            // empty list and settle on NO_DATA. The empty list is still published, so the grid
            // empties.
            result.onSuccess { res ->
                _status.value = ApiStatus.DONE
                _nowPlaying.value = res
                if (res.isEmpty()) {
                    _status.value = ApiStatus.NO_DATA
                }
            }
            // Any exception from the repository call ends here as ERROR, and the list keeps its
            // previous value.
            result.onFailure {
                _status.value = ApiStatus.ERROR
            }
        }
    }
}
