package com.talretix.android.movieboxapp.ui.MorePopularSeries;

import androidx.appcompat.app.AppCompatActivity;

public class MorePopularSeriesActivity extends AppCompatActivity {
}
