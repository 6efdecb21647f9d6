/*
 * Shows each magnet entry from a caller-supplied list as a card inflated from item_download_tv,
 * with its name, size and its seed, peer and category values. Tapping the card passes the entry's
 * URL to whichever installed app accepts an ACTION_VIEW intent for it. Tapping the copy icon puts
 * the same URL on the clipboard and switches the icon to its copied state.
 */
package com.talretix.android.movieboxapp.ui.magnet;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talretix.android.movieboxapp.R;

import java.util.List;

public class MagnetMovieAdapter extends RecyclerView.Adapter<MagnetMovieViewHolder>{

    private final Context context;
    /**
     * Assigned straight from the constructor argument, so whoever owns this list must call a
     * notify method on the adapter after changing it.
     */
    List<MagnetMovieModel> magnetMovieModels;

    public MagnetMovieAdapter(Context context, List<MagnetMovieModel> magnetMovieModels) {
        this.context = context;
        this.magnetMovieModels = magnetMovieModels;
    }

    @NonNull
    @Override
    public MagnetMovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_download_tv, parent,false);
        return new MagnetMovieViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MagnetMovieViewHolder holder, int position) {
              // RecyclerView only passes positions from 0 to getItemCount() - 1, so this lookup
              // stays inside the list.
              MagnetMovieModel magnetMovieModel = magnetMovieModels.get(position);

              holder.item_name.setText(magnetMovieModel.getName());
              holder.item_seeds.setText(magnetMovieModel.getSeeds() + " seeds");
              holder.item_peers.setText(magnetMovieModel.getPeers() + " peers");
              holder.item_category.setText(magnetMovieModel.getCategory() + " category");
              holder.item_size.setText(magnetMovieModel.getSize());
              // Set again on every bind because holders are recycled: without it, a row reused
              // after its copy icon was tapped would still show the copied icon.
              holder.imageView.setImageResource(R.drawable.ic_copy);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(magnetMovieModel.getUrl()));
                    v.getContext().startActivity(intent);

                }
                catch (ActivityNotFoundException e) {
                    // Reached when no installed app accepts the URL; the short toast is shown
                    // instead of letting the exception escape the click handler.
                    Toast.makeText(context, "Please install torrent client.", Toast.LENGTH_SHORT).show();
                }
            }
        });

              holder.imageView.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              holder.item_size.setText(magnetMovieModel.getSize());

                              // The URL is copied as plain text labelled "url"; the icon swap
                              // below lasts only until this holder is bound again.
                              ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                              ClipData clip = ClipData.newPlainText("url" , magnetMovieModel.getUrl());
                              clipboard.setPrimaryClip(clip);
                              holder.imageView.setImageResource(R.drawable.ic_copied);

                          }
                      });
    }

    @Override
    public int getItemCount() {
        return magnetMovieModels.size();
    }
}
