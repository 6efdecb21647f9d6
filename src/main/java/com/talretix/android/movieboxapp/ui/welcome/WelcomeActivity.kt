package com.talretix.android.movieboxapp.ui.welcome

import androidx.appcompat.app.AppCompatActivity

class WelcomeActivity : AppCompatActivity()
