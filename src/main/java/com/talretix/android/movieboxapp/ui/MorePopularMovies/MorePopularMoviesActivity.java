package com.talretix.android.movieboxapp.ui.MorePopularMovies;

import androidx.appcompat.app.AppCompatActivity;

public class MorePopularMoviesActivity extends AppCompatActivity {
}
