package com.talretix.android.movieboxapp.utils

/**
 * State of a request with no empty state, one flipper child each: LOADING 0, DONE 1, ERROR 2.
 */
enum class ApiStatus2 { LOADING, DONE, ERROR }
