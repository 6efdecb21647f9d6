package com.talretix.android.movieboxapp.ui.people;

import androidx.appcompat.app.AppCompatActivity;

public class PeopleActivity extends AppCompatActivity {
}
