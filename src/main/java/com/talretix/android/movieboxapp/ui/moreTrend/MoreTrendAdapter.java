/*
 * Binds a list of trending entries to poster tiles inflated from item_movie, showing a title or
 * name under a poster loaded with Glide. A poster tap routes by the entry's media type: "movie"
 * opens MovieInfoActivity with the id under "movieId", and any other type opens SerieInfoActivity
 * with it under "serieId".
 */
package com.talretix.android.movieboxapp.ui.moreTrend;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talretix.android.movieboxapp.R;
import com.talretix.android.movieboxapp.ui.movieInfo.MovieInfoActivity;
import com.talretix.android.movieboxapp.ui.serieInfo.SerieInfoActivity;

import java.util.List;

public class MoreTrendAdapter extends RecyclerView.Adapter<MoreTrendViewHolder>{

    private final Context context;
    /**
     * Held by reference, so changes made by the list's owner appear only after a notify call on
     * this adapter.
     */
    List<MoreTrendModel> moreTrendModels;

    public MoreTrendAdapter(Context context, List<MoreTrendModel> moreTrendModels) {
        this.context = context;
        this.moreTrendModels = moreTrendModels;
    }

    @NonNull
    @Override
    public MoreTrendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_movie, parent,false);
        return new MoreTrendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreTrendViewHolder holder, int position) {
        MoreTrendModel moreTrendModel = moreTrendModels.get(position);
        // Entries without a title, such as those carrying only a name, fall back to their name.
        if (moreTrendModel.getTitle() == null){
            holder.textView.setText(moreTrendModel.getName());
        }
        else{
            holder.textView.setText(moreTrendModel.getTitle());
        }
        // The URL is a base read from the tmdb.image.url system property, or the built-in default,
        // then the "w200" size segment, then the poster path; a path of "/p.jpg" gives base +
        // "w200/p.jpg". The placeholder shows while the image loads.
        Glide.with(context)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200" + moreTrendModel.getPosterPath())
                .placeholder(R.drawable.ic_movie_placeholder)
                .into(holder.imageView);


        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The media type must be non-null when the tile is tapped; only the exact string
                // "movie" leads to the movie screen, and "tv" or anything else leads to the series
                // screen.
                if (moreTrendModel.getMediaType().equals("movie")){
                    Intent intent = new Intent(v.getContext(), MovieInfoActivity.class);
                    intent.putExtra("movieId", moreTrendModel.getId());
                    v.getContext().startActivity(intent);
                }
                else{
                    Intent intent = new Intent(v.getContext(), SerieInfoActivity.class);
                    intent.putExtra("serieId", moreTrendModel.getId());
                    v.getContext().startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return moreTrendModels.size();
    }
}
