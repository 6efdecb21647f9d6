/*
 * Holds the poster image and title text of one item_movie tile, looked up once, which
 * PeopleAdapter reuses to show a person's picture and name.
 */
package com.talretix.android.movieboxapp.ui.people;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talretix.android.movieboxapp.R;

class PeopleAdapterViewHolder extends RecyclerView.ViewHolder {
    TextView textView;
    ImageView imageView;
    public PeopleAdapterViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image_movie_poster);
        textView = itemView.findViewById(R.id.text_movie_title);
    }
}
