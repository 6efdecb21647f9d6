/*
 * Caches the poster and title views of one item_movie cell for MorePopularSerieAdapter, so each
 * bind fills them without repeated lookups.
 */
package com.talretix.android.movieboxapp.ui.MorePopularSeries;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talretix.android.movieboxapp.R;

class MorePopularSerieViewHolder extends RecyclerView.ViewHolder{

    ImageView imageView;
    TextView textView;
    public MorePopularSerieViewHolder(@NonNull View itemView)
    {
        super(itemView);
        // The ids come from item_movie, the layout the series adapter inflates, even though the
        // cell shows a series.
        imageView=itemView.findViewById(R.id.image_movie_poster);
        textView=itemView.findViewById(R.id.text_movie_title);

    }
}
