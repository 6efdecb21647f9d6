/*
 * Feeds a list of TV series models into a RecyclerView, reusing the movie cell layout to show each
 * series' name and a poster loaded by Glide. Tapping a poster opens SerieInfoActivity with the
 * series id in the "serieId" extra. The adapter stores the caller's list reference, so the owner
 * changes that list and notifies the adapter.
 */
package com.talretix.android.movieboxapp.ui.MorePopularSeries;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talretix.android.movieboxapp.R;
import com.talretix.android.movieboxapp.ui.serieInfo.SerieInfoActivity;

import java.util.List;

public class MorePopularSerieAdapter extends RecyclerView.Adapter<MorePopularSerieViewHolder>
{
    /**
     * Read directly by getItemCount and onBindViewHolder, so changes made by the owner need a
     * notify call before the next layout.
     */
    List<MorePopularSerieModel> morePopularSerieModels;
    private final Context context;

    public MorePopularSerieAdapter(Context context, List<MorePopularSerieModel> morePopularSerieModels) {
        this.context = context;
        this.morePopularSerieModels=morePopularSerieModels;
    }



    @NonNull
    @Override
    public MorePopularSerieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Series share the item_movie layout, which is why the holder looks up the movie poster
        // and title ids.
        View view= LayoutInflater.from(context).inflate(R.layout.item_movie,parent,false);
        return new MorePopularSerieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MorePopularSerieViewHolder holder, int position) {

        final MorePopularSerieModel morePopularSerieModel=morePopularSerieModels.get(position);
        // Series models expose getName rather than getTitle, and its value goes into the same
        // title view.
        holder.textView.setText(morePopularSerieModel.getName());
        // The URL is the base from the tmdb.image.url system property (or the default base), then
        // w200, then the poster path. For example, "/xyz.jpg" gives base + "w200/xyz.jpg".
        Glide.with(context).load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200"+morePopularSerieModel.getPosterPath()).placeholder(R.drawable.ic_movie_placeholder).into(holder.imageView);

        // A fresh listener on each bind replaces the previous position's listener, so a recycled
        // cell opens the series it now shows.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent=new Intent(v.getContext(), SerieInfoActivity.class);
                intent.putExtra("serieId",morePopularSerieModel.getId());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return morePopularSerieModels.size();
    }
}
