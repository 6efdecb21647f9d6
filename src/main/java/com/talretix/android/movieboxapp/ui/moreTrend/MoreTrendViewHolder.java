/*
 * Caches the poster image and title text of one item_movie tile so MoreTrendAdapter can fill and
 * reuse them without looking the views up again on every bind.
 */
package com.talretix.android.movieboxapp.ui.moreTrend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talretix.android.movieboxapp.R;

class MoreTrendViewHolder extends RecyclerView.ViewHolder {
    TextView textView;
    ImageView imageView;

    public MoreTrendViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image_movie_poster);
        textView = itemView.findViewById(R.id.text_movie_title);
    }
}
