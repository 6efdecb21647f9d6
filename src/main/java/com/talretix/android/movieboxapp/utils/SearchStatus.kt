package com.talretix.android.movieboxapp.utils

/**
 * State of one search category: EMPTY before any query, NO_RESULTS for a query that matched nothing.
 */
enum class SearchStatus { EMPTY, NO_RESULTS, DONE, ERROR }
