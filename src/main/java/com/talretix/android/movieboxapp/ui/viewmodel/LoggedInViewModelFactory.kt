/*
 * Builds a LoggedInViewModel with the given application, whatever view model class is requested.
 */
package com.talretix.android.movieboxapp.ui.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LoggedInViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LoggedInViewModel(application) as T
    }
}
