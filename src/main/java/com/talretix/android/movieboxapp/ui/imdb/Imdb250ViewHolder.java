/*
 * Caches the poster and title views of one item_movie cell, so Imdb250Adapter can fill them on
 * every bind.
 */
package com.talretix.android.movieboxapp.ui.imdb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talretix.android.movieboxapp.R;

class Imdb250ViewHolder extends RecyclerView.ViewHolder{

    ImageView imageView;
    TextView textView;

    public Imdb250ViewHolder(@NonNull View itemView)
    {
        super(itemView);

        // These ids come from item_movie, the layout Imdb250Adapter inflates for each cell.
        imageView=itemView.findViewById(R.id.image_movie_poster);
        textView=itemView.findViewById(R.id.text_movie_title);

    }
}
