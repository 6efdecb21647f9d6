package com.talretix.android.movieboxapp.ui.preferences.main

import androidx.fragment.app.Fragment

class MainPreferences : Fragment()
