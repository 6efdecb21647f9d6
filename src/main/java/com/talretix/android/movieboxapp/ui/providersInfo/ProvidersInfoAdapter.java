/*
 * Binds ProvidersInfoModel rows from the list owned by ProvidersInfoActivity to poster tiles
 * inflated from item_movie. Whether a row's title is empty decides everything about it: a
 * non-empty title is shown and a tap opens MovieInfoActivity with "movieId", while an empty title
 * shows the name and a tap opens SerieInfoActivity with "serieId".
 */
package com.talretix.android.movieboxapp.ui.providersInfo;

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

public class ProvidersInfoAdapter extends RecyclerView.Adapter<ProvidersInfoViewHolder>{

    private final Context context;
    /**
     * Same list object that ProvidersInfoActivity clears and appends to, calling
     * notifyDataSetChanged after each change.
     */
    List<ProvidersInfoModel> providersInfoModels;

    public ProvidersInfoAdapter(Context context, List<ProvidersInfoModel> providersInfoModels) {
        this.context = context;
        this.providersInfoModels = providersInfoModels;
    }

    @NonNull
    @Override
    public ProvidersInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_movie, parent,false);
        return new ProvidersInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProvidersInfoViewHolder holder, int position) {
        ProvidersInfoModel providersInfoModel = providersInfoModels.get(position);
        // The title must be non-null here; rows added by ProvidersInfoActivity get the parsed
        // title for movies and "" for TV shows.
        if (!providersInfoModel.getTitle().equals("")){
            holder.textView.setText(providersInfoModel.getTitle());
        }
        else{
            holder.textView.setText(providersInfoModel.getName());
        }
        // Same URL scheme as the other tile adapters: a poster path of "/p.jpg" loads the
        // tmdb.image.url base, or its default, followed by "w200/p.jpg", with the placeholder
        // shown meanwhile.
        Glide.with(context)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200" + providersInfoModel.getPosterPath())
                .placeholder(R.drawable.ic_movie_placeholder)
                .into(holder.imageView);


        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same test as the label above, so a row's shown text and the screen it
                // opens always agree on movie versus series.
                if (!providersInfoModel.getTitle().equals("")){
                    Intent intent = new Intent(v.getContext(), MovieInfoActivity.class);
                    intent.putExtra("movieId", providersInfoModel.getId());
                    v.getContext().startActivity(intent);
                }
                else{
                    Intent intent = new Intent(v.getContext(), SerieInfoActivity.class);
                    intent.putExtra("serieId", providersInfoModel.getId());
                    v.getContext().startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return providersInfoModels.size();
    }
}
