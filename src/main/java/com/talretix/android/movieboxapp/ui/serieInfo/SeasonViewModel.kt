/*
 * Loads one season's episodes through TMDBRepository and publishes the list and an ApiStatus2
 * status as LiveData; seasonNumber records which season was requested last.
 */
package com.talretix.android.movieboxapp.ui.serieInfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus2
import kotlinx.coroutines.launch

/**
 * The episodes of the season last asked for, and the status of that request.
 */
class SeasonViewModel : ViewModel() {
    private val tmdbRepository = TMDBRepository()

    private val _status = MutableLiveData<ApiStatus2>()
    val status: LiveData<ApiStatus2>
        get() = _status

    private val _episodes = MutableLiveData<List<Episode>>()
    val episodes: LiveData<List<Episode>>
        get() = _episodes

    /**
     * The season whose episodes were asked for last; it outlives the fragment's view.
     */
    var seasonNumber = 0
        private set

    fun getSeasonEpisodes(serieId: Int, seasonNumber: Int) {
        // Set before the request starts, so it names the requested season even while loading or
        // after a failure.
        this.seasonNumber = seasonNumber
        viewModelScope.launch {
            _status.value = ApiStatus2.LOADING
            runCatching {
                tmdbRepository.getSeasonEpisodes(serieId, seasonNumber)
            }.onSuccess {
                _status.value = ApiStatus2.DONE
                // DONE is set before the list, so status observers run before the new episodes
                // arrive.
                _episodes.value = it
            }.onFailure {
                // On failure episodes keeps the previous season's list; only the status shows the
                // error.
                _status.value = ApiStatus2.ERROR
            }
        }
    }
}
