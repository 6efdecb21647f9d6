/*
 * Shows people as poster tiles from the shared item_movie layout, with each name under a profile
 * image loaded with Glide. Tapping the image opens PersonInfoActivity with the person's id under
 * the "personId" extra.
 */
package com.talretix.android.movieboxapp.ui.people;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talretix.android.movieboxapp.R;
import com.talretix.android.movieboxapp.ui.personInfo.PersonInfoActivity;

import java.util.List;

public class PeopleAdapter extends RecyclerView.Adapter<PeopleAdapterViewHolder>{

    private final Context context;
    /**
     * Held by reference, so changes made by the list's owner appear only after a notify call on
     * this adapter.
     */
    List<PeopleModel> peopleModels;

    public PeopleAdapter(Context context, List<PeopleModel> peopleModelList){
        this.context = context;
        this.peopleModels = peopleModelList;
    }

    @NonNull
    @Override
    public PeopleAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_movie, parent,false);
        return new PeopleAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PeopleAdapterViewHolder holder, int position) {
        PeopleModel peopleModel = peopleModels.get(position);

        holder.textView.setText(peopleModel.getName());
        // Same URL scheme as the other tile adapters: the tmdb.image.url property or its default,
        // then "w200", then the profile path, with the placeholder shown during the load.
        Glide.with(context)
                .load(System.getProperty("tmdb.image.url", "https://image.tmdb.org/t/p/") + "w200" + peopleModel.getProfilePath())
                .placeholder(R.drawable.ic_movie_placeholder)
                .into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this position's model and is replaced on every bind, so a
                // recycled holder never opens the person it showed before.
                Intent intent = new Intent(v.getContext(), PersonInfoActivity.class);
                intent.putExtra("personId", peopleModel.getId());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return peopleModels.size();
    }
}
