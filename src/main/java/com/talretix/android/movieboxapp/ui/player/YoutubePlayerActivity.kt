package com.talretix.android.movieboxapp.ui.player

import androidx.appcompat.app.AppCompatActivity

class YoutubePlayerActivity : AppCompatActivity()
