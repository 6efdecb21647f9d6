/*
 * Caches the poster and title views of one item_movie cell, so GenresAdapter can fill them on
 * every bind without searching again.
 */
package com.talretix.android.movieboxapp.ui.generes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talretix.android.movieboxapp.R;

class GeneresViewHolder extends RecyclerView.ViewHolder{

    ImageView imageView;
    TextView textView;
    public GeneresViewHolder(@NonNull View itemView)
    {
        super(itemView);
        // These ids must exist in item_movie; otherwise findViewById leaves the fields null.
        imageView=itemView.findViewById(R.id.image_movie_poster);
        textView=itemView.findViewById(R.id.text_movie_title);

    }
}
