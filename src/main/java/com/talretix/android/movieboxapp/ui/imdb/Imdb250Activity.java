/*
 * Shows a three-column grid of the IMDb Top 250 movies or TV shows. The "type" extra picks the
 * first list: "movie" gives movies, and any other value gives TV. The options menu can switch
 * lists later. Each fetch sends one Volley GET for the whole list, hides the progress bar when a
 * reply or an error arrives, appends one Imdb250Model per item to the list shared with
 * Imdb250Adapter, and then notifies the adapter. Each model also stores the TMDB result key the
 * adapter uses later to look up the TMDB id. onDestroy stops both the activity's queue and the
 * adapter's queue.
 */
package com.talretix.android.movieboxapp.ui.imdb;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.talretix.android.movieboxapp.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Imdb250Activity extends AppCompatActivity {
    RecyclerView recyclerView;
    Imdb250Adapter imdb250Adapter;
    Toolbar toolbar;
    List<Imdb250Model> imdb250ModelList;
    ProgressBar progressBar;
    int pageNumber=1,scrollOutItems,currentItems,totalItems;
    Boolean isScrolling = false;
    public String text="popular";
    String type;
    /**
     * Carries only the list requests; taps go through the adapter's own queue.
     */
    RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_popular_movies);
        // Read before the fetch below, which branches on it.
        type = getIntent().getStringExtra("type");
        // Built from the application context; onDestroy stops it.
        requestQueue= Volley.newRequestQueue(getApplicationContext());
        recyclerView=findViewById(R.id.recyclerViewPopularMovies);
        imdb250ModelList=new ArrayList<>();
        // The adapter gets the same list object this activity fills, so responses only add to
        // imdb250ModelList and then notify.
        imdb250Adapter= new Imdb250Adapter(this, imdb250ModelList);
        recyclerView.setAdapter(imdb250Adapter);
        toolbar=findViewById(R.id.toolbar);
        progressBar=findViewById(R.id.progressBarPopularMovies);

        setSupportActionBar(toolbar);
        // This title is replaced right away, because each fetch method sets its own title.
        getSupportActionBar().setTitle("Popular Movies");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        // Three cells per row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Only the exact string "movie" picks the movie list; any other value loads the TV list.
        if (type.equals("movie")) {
            fetchImdbMovies();
        } else {
            fetchImdbTVs();
        }

    }

    public void fetchImdbMovies() {

        getSupportActionBar().setTitle("IMDb Top 250 Movies");
        // The URL is the base from the imdb.api.url system property (or the default base),
        // followed by the Top250Movies path segment.
        String url=System.getProperty("imdb.api.url", "https://imdb-api.com/en/API/")+"Top250Movies/YOUR_IMDB_API_KEY";
        JsonObjectRequest objectRequest= new JsonObjectRequest(Request.Method.GET, url, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response)
            {

                // Hidden before parsing, so a reply that fails to parse still leaves no spinner.
                progressBar.setVisibility(View.GONE);
                try
                {
                    // Each item needs id, title and image. If one is missing, JSONException ends
                    // the loop: items already added stay in the list, and the notify call below is
                    // skipped.
                    JSONArray jsonArray= response.getJSONArray("items");
                    for (int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jsonObjectdata=jsonArray.getJSONObject(i);
                        String moviesId= jsonObjectdata.getString("id");
                        String moviesName=jsonObjectdata.getString("title");
                        String moviesPosterPath=jsonObjectdata.getString("image");
                        // "movie_results" names the array in the TMDB find reply that
                        // Imdb250Adapter reads when this item is tapped.
                        imdb250ModelList.add(new Imdb250Model(moviesId,moviesName,moviesPosterPath,"movie_results"));
                    }

                    // One notify after the loop covers every appended item.
                    imdb250Adapter.notifyDataSetChanged();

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
                // On failure the list stays as it was, and no message is shown.
                progressBar.setVisibility(View.GONE);
                error.printStackTrace();
            }
        });

        requestQueue.add(objectRequest);

    }

    public void fetchImdbTVs() {

        getSupportActionBar().setTitle("IMDb Top 250 TV");
        // Built the same way as the movie URL, with the Top250TVs path segment instead.
        String url=System.getProperty("imdb.api.url", "https://imdb-api.com/en/API/")+"Top250TVs/YOUR_IMDB_API_KEY";
        JsonObjectRequest objectRequest= new JsonObjectRequest(Request.Method.GET, url, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response)
            {

                progressBar.setVisibility(View.GONE);
                try
                {
                    JSONArray jsonArray= response.getJSONArray("items");
                    for (int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jsonObjectdata=jsonArray.getJSONObject(i);
                        String moviesId= jsonObjectdata.getString("id");
                        String moviesName=jsonObjectdata.getString("title");
                        String moviesPosterPath=jsonObjectdata.getString("image");
                        // "tv_results" makes the adapter read the TV array of the TMDB find reply
                        // and open SerieInfoActivity.
                        imdb250ModelList.add(new Imdb250Model(moviesId,moviesName,moviesPosterPath,"tv_results"));
                    }

                    // Runs only when every item parsed; a JSONException jumps past it.
                    imdb250Adapter.notifyDataSetChanged();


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
                progressBar.setVisibility(View.GONE);
                error.printStackTrace();
            }
        });

        requestQueue.add(objectRequest);

    }

    @Override
    protected void onDestroy()
    {
        // Stops this activity's queue and the adapter's separate tap queue, so neither dispatches
        // further requests for a finished screen.
        requestQueue.stop();
        imdb250Adapter.requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater=getMenuInflater();
        // The imdb menu supplies the imdbMovies and imdbTVs items handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.imdb,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Clearing and notifying before the fetch removes the old list, and cancelling drops a
            // reply still pending for it, so no old results are appended; the bar shows until the
            // response.
            case R.id.imdbMovies:imdb250ModelList.clear();imdb250Adapter.notifyDataSetChanged();requestQueue.cancelAll(request -> true);progressBar.setVisibility(View.VISIBLE);fetchImdbMovies();return true;
            case R.id.imdbTVs:imdb250ModelList.clear();imdb250Adapter.notifyDataSetChanged();requestQueue.cancelAll(request -> true);progressBar.setVisibility(View.VISIBLE);fetchImdbTVs();return true;
        }
        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
