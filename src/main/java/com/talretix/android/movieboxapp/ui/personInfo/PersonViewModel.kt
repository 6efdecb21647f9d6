/*
 * Loads a person's details through the repository on the ViewModel's coroutine scope and exposes
 * the request status and the result as LiveData for the UI to observe. Each getPersonInfo call
 * sets status to LOADING, then to DONE with the new Person, or to ERROR with a logged message.
 */
package com.talretix.android.movieboxapp.ui.personInfo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talretix.android.movieboxapp.data.repository.TMDBRepository
import com.talretix.android.movieboxapp.utils.ApiStatus2
import kotlinx.coroutines.launch

class PersonViewModel : ViewModel() {
    private val tmdbRepository = TMDBRepository()

    private val _status = MutableLiveData<ApiStatus2>()
    val status: LiveData<ApiStatus2>
        get() = _status

    private val _personInfo = MutableLiveData<Person>()
    val personInfo: MutableLiveData<Person>
        get() = _personInfo


    fun getPersonInfo(personId: Int) {
        viewModelScope.launch {
            _status.value = ApiStatus2.LOADING
            // runCatching routes any exception from the repository call to onFailure, so it never
            // escapes the launched coroutine. On failure, personInfo keeps whatever value it held
            // before.
            runCatching {
                tmdbRepository.getPersonInfo(personId)
            }.onSuccess {
                _status.value = ApiStatus2.DONE
                _personInfo.value = it
            }.onFailure {
                _status.value = ApiStatus2.ERROR
                Log.i("PersonViewModel", "getPersonInfo: ${it.message}")
            }
        }
    }
}
