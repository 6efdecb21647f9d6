package com.talretix.android.movieboxapp.ui.generes;

import androidx.appcompat.app.AppCompatActivity;

public class GenresActivity extends AppCompatActivity {
}
