/*
 * Builds a FavoritesViewModel bound to the given user id, whatever view model class is requested.
 */
package com.talretix.android.movieboxapp.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FavoritesViewModelFactory(private val userId: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FavoritesViewModel(userId) as T
    }
}
