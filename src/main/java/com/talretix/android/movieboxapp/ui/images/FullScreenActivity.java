/*
 * Shows one image full screen in a zoomable TouchImageView and lets the user save it. The image
 * address arrives in the "originalUrl" extra, and Picasso loads it asynchronously. The save button
 * hands the view to SaveImage only after a drawable has been set; before that it asks the user to
 * wait.
 */
package com.talretix.android.movieboxapp.ui.images;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talretix.android.movieboxapp.R;
import com.talretix.android.saveimage.SaveImage;
import com.talretix.android.saveimage.touchView.TouchImageView;
import com.squareup.picasso.Picasso;

public class FullScreenActivity extends AppCompatActivity {
    TouchImageView photoView;
    Intent intent;
    String originalUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);

        intent = getIntent();
        originalUrl = intent.getStringExtra("originalUrl");

        photoView = findViewById(R.id.imageSingle);
        // The load is asynchronous, so photoView stays without a drawable until Picasso finishes.
        Picasso.get().load(originalUrl).into(photoView);

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saveImage(v);
            }
        });

    }
    public void saveImage(View view) {

        // Until Picasso has finished, the view has no drawable and there is nothing to save, so a
        // toast asks the user to wait instead.
        if (photoView.getDrawable() != null) {
            // The new SaveImage instance is not kept in any field.
            new SaveImage(photoView, "Movie Box", "saved!", "not saved!", this);
        } else {
            Toast.makeText(this, "Please Wait", Toast.LENGTH_SHORT).show();
        }
    }
}
