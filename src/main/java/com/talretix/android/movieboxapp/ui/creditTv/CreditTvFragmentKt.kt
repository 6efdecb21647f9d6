package com.talretix.android.movieboxapp.ui.creditTv
