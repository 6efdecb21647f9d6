/*
 * Shows a list of movie models in a RecyclerView, one item_movie cell each with a title and a
 * Glide-loaded poster. A tap on a poster starts MovieInfoActivity with the model's id under
 * "movieId", the same key the popular movies adapter uses. The adapter stores the caller's list
 * reference, so the caller changes it and then notifies the adapter.
 */
package com.talretix.android.movieboxapp.ui.generes;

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

public class GenresAdapter extends RecyclerView.Adapter<GeneresViewHolder>
{
    /**
     * The list is read directly by getItemCount and onBindViewHolder, so any change to it needs a
     * notify call.
     */
    List<GenresModel> genresModels;
    private final Context context;

    public GenresAdapter(Context context, List<GenresModel> genresModels) {
        this.context = context;
        this.genresModels=genresModels;
    }



    @NonNull
    @Override
    public GeneresViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached on inflate, because RecyclerView adds the returned cell itself.
        View view= LayoutInflater.from(context).inflate(R.layout.item_movie,parent,false);
        return new GeneresViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GeneresViewHolder holder, int position) {

        final GenresModel genresModel=genresModels.get(position);
        holder.textView.setText(genresModel.getTitle());
        // The URL is the base from the tmdb.image.url system property (or the default base), then
        // w200, then the model's poster path.
        Glide.with(context).load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200"+genresModel.getPosterPath()).placeholder(R.drawable.ic_movie_placeholder).into(holder.imageView);

        // Set again on every bind so that a recycled cell opens the movie it is now bound to.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent=new Intent(v.getContext(),MovieInfoActivity.class);
                intent.putExtra("movieId",genresModel.getId());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return genresModels.size();
    }
}
