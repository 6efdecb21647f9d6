package com.talretix.android.movieboxapp.utils

/**
 * State of a tab's request, one flipper child each: LOADING 0, NO_DATA 1, DONE 2, ERROR 3.
 */
enum class ApiStatus { LOADING, NO_DATA, DONE, ERROR }
