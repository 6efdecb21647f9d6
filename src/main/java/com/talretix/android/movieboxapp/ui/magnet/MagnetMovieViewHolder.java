/*
 * Looks up the views of one magnet row once, when the holder is created, so MagnetMovieAdapter can
 * fill them on each bind without calling findViewById again.
 */
package com.talretix.android.movieboxapp.ui.magnet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talretix.android.movieboxapp.R;

class MagnetMovieViewHolder extends RecyclerView.ViewHolder {
     TextView item_name;
     /**
      * Declared as a Button, so the layout's item_size view must be a Button or a subclass of it;
      * the adapter only ever sets its text.
      */
     Button item_size;
     TextView item_seeds;
     TextView item_peers;
     TextView item_category;
    ImageView imageView;
    CardView cardView;

    public MagnetMovieViewHolder(@NonNull View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.copy);
        item_name = itemView.findViewById(R.id.item_name);
        item_seeds = itemView.findViewById(R.id.item_seeds);
        item_peers = itemView.findViewById(R.id.item_peers);
        item_size = itemView.findViewById(R.id.item_size);
        item_category = itemView.findViewById(R.id.item_category);
        cardView = itemView.findViewById(R.id.card);
    }
}
