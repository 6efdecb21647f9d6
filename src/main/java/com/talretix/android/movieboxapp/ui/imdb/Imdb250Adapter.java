/*
 * Shows Imdb250Model entries in item_movie cells. When a poster is tapped, it turns the entry's
 * IMDb id into a TMDB id and then opens a detail screen. The tap sends a TMDB find request through
 * the adapter's own Volley queue. The reply is read under the key stored in the model,
 * "movie_results" or "tv_results", and the first match's id goes to MovieInfoActivity or
 * SerieInfoActivity. A toast showing that key appears at once, before the reply arrives.
 */
package com.talretix.android.movieboxapp.ui.imdb;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.talretix.android.movieboxapp.R;
import com.talretix.android.movieboxapp.ui.movieInfo.MovieInfoActivity;
import com.talretix.android.movieboxapp.ui.serieInfo.SerieInfoActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Imdb250Adapter extends RecyclerView.Adapter<Imdb250ViewHolder>
{

    /**
     * The same list object Imdb250Activity fills; the activity notifies after changing it.
     */
    List<Imdb250Model> imdb250Models;
    private final Context context;
    /** One queue for all taps; Imdb250Activity stops it when it is destroyed. */
    RequestQueue requestQueue;

    public Imdb250Adapter(Context context, List<Imdb250Model> imdb250Models) {
        this.context = context;
        this.imdb250Models = imdb250Models;
        // Each adapter creates its own queue, separate from the activity's list queue.
        this.requestQueue = Volley.newRequestQueue(context);
    }



    @NonNull
    @Override
    public Imdb250ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_movie,parent,false);
        return new Imdb250ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Imdb250ViewHolder holder, int position) {

        final Imdb250Model imdb250Model = imdb250Models.get(position);
        holder.textView.setText(imdb250Model.getTitle());
        // The image field is used as a full URL, with no base or size prefix added.
        Glide.with(context).load(imdb250Model.getImage()).placeholder(R.drawable.ic_movie_placeholder).into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The request goes out first, but the toast shows at once; the detail screen opens
                // only when the TMDB reply arrives.
                imdbToTmdb(imdb250Model.getId(),imdb250Model.getTmdbType(), v);
                Toast.makeText(context, imdb250Model.getTmdbType(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    public void imdbToTmdb(String id, String type, View v)
    {
        // The URL is the base from the tmdb.api.url system property (or the default base), then
        // find/ and the IMDb id, then a query whose external_source=imdb_id tells the service
        // which kind of id it was given.
        String url=System.getProperty("tmdb.api.url", "https://api.themoviedb.org/3/")+"find/"+id+"?api_key=YOUR_TMDB_API_KEY&external_source=imdb_id";
        JsonObjectRequest objectRequest= new JsonObjectRequest(Request.Method.GET, url, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response)
            {
                try
                {
                    // type is "movie_results" or "tv_results", as stored by Imdb250Activity.
                    JSONArray jsonArray= response.getJSONArray(type);
                    // Only the first match is opened
                    for (int i=0;i<1;i++)
                    {
                        // If the array is empty, getJSONObject(0) throws JSONException, which is
                        // caught below, so nothing opens.
                        JSONObject jsonObjectdata=jsonArray.getJSONObject(i);
                        int tmdbId= jsonObjectdata.getInt("id");
                        // The two checks are exclusive. A type other than the two known keys opens
                        // nothing.
                        if (type.equals("tv_results")) {openSeriesInfo(tmdbId,v);}
                        if (type.equals("movie_results")) {openMoviesInfo(tmdbId,v);}
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // A network failure is only printed, and no screen opens.
                error.printStackTrace();
            }
        });

        requestQueue.add(objectRequest);
    }
    /**
     * Uses the "movieId" extra key, the same one the other adapters pass to MovieInfoActivity.
     */
    private void openMoviesInfo(int tmdbId, View view) {
        Intent intent=new Intent(view.getContext(), MovieInfoActivity.class);
        intent.putExtra("movieId",tmdbId);
        view.getContext().startActivity(intent);
    }
    /**
     * Uses the "serieId" extra key, the same one MorePopularSerieAdapter passes to
     * SerieInfoActivity.
     */
    private void openSeriesInfo(int tmdbId, View view) {
        Intent intent= new Intent(view.getContext(), SerieInfoActivity.class);
        intent.putExtra("serieId",tmdbId);
        view.getContext().startActivity(intent);
    }
    @Override
    public int getItemCount() {
        return imdb250Models.size();
    }
}
