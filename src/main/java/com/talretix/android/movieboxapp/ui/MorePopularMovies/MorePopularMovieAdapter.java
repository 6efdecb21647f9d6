/*
 * Feeds a list of movie models into a RecyclerView, one item_movie cell per entry, each showing
 * the title and a poster loaded by Glide. Tapping a poster opens MovieInfoActivity with the
 * movie's id in the "movieId" extra. The adapter stores the caller's list reference, so the owner
 * changes that list and must notify the adapter itself.
 */
package com.talretix.android.movieboxapp.ui.MorePopularMovies;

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

import java.util.List;

public class MorePopularMovieAdapter extends RecyclerView.Adapter<MorePopularMovieViewHolder>
{
    /**
     * Read directly by getItemCount and onBindViewHolder, so its size must not change without a
     * notify call to the adapter.
     */
    List<MorePopularMovieModel> morePopularMovieModels;
    private final Context context;

    public MorePopularMovieAdapter(Context context, List<MorePopularMovieModel> morePopularMovieModels) {
        this.context = context;
        this.morePopularMovieModels=morePopularMovieModels;
    }

    @NonNull
    @Override
    public MorePopularMovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params, but not attached, because RecyclerView
        // adds the cell itself.
        View view= LayoutInflater.from(context).inflate(R.layout.item_movie,parent,false);
        return new MorePopularMovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MorePopularMovieViewHolder holder, int position) {

        final MorePopularMovieModel morePopularMovieModel=morePopularMovieModels.get(position);
        holder.textView.setText(morePopularMovieModel.getTitle());
        // The URL is the base from the tmdb.image.url system property (or the default base), then
        // the size segment w200, then the poster path. For example, the path "/abc.jpg" gives base
        // + "w200/abc.jpg". The placeholder shows while the image loads.
        Glide.with(context).load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200"+morePopularMovieModel.getPosterPath()).placeholder(R.drawable.ic_movie_placeholder).into(holder.imageView);

        // Each bind sets a new listener that replaces the one from the cell's previous position,
        // so a recycled cell opens the movie it now shows.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent=new Intent(v.getContext(),MovieInfoActivity.class);
                intent.putExtra("movieId",morePopularMovieModel.getId());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return morePopularMovieModels.size();
    }
}
