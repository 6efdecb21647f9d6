package com.talretix.android.movieboxapp.ui.similarSerie

// the fragment initialization parameters
internal const val SERIE_ID = "serieId"
