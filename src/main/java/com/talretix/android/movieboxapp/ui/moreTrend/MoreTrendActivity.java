package com.talretix.android.movieboxapp.ui.moreTrend;

import androidx.appcompat.app.AppCompatActivity;

public class MoreTrendActivity extends AppCompatActivity {
}
