package com.talretix.android.movieboxapp.ui.moreTrend;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.talretix.android.movieboxapp.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged grid of today's trending movies and TV shows. Movies carry a title and shows a name; the
 * other stays null, which the adapter reads.
 */
public class MoreTrendActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    List<MoreTrendModel> moreTrendModelList;
    MoreTrendAdapter moreTrendAdapter;
    int pageNumber = 1;
    /** A drag sets this flag, and requesting a page clears it, so one drag to the end fetches once. */
    Boolean isScrolling = false;
    int currentItems, totalItems, scrollOutItems;
    ProgressBar progressBar;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_trend);

        recyclerView = findViewById(R.id.recyclerViewTrend);
        moreTrendModelList = new ArrayList<>();
        moreTrendAdapter = new MoreTrendAdapter(this, moreTrendModelList);
        recyclerView.setAdapter(moreTrendAdapter);
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBarTrend);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.trending);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItems = gridLayoutManager.getChildCount();
                totalItems = gridLayoutManager.getItemCount();
                scrollOutItems = gridLayoutManager.findFirstVisibleItemPosition();
                // Load the next page once the end of the list has been reached
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    isScrolling = false;
                    progressBar.setVisibility(View.VISIBLE);
                    fetchTrends();
                }
            }
        });

        fetchTrends();
    }

    public void fetchTrends() {
        String url = System.getProperty("tmdb.api.url", "https://api.themoviedb.org/3/") + "trending/all/day?api_key=YOUR_TMDB_API_KEY&page=" + pageNumber;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            progressBar.setVisibility(View.GONE);
            try {
                JSONArray jsonArray = response.getJSONArray("results");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // People trend too, but this grid opens only movies and series.
                    if (jsonObject.getString("media_type").equals("person")) continue;
                    moreTrendModelList.add(new MoreTrendModel(jsonObject.getInt("id"), jsonObject.optString("title", null), jsonObject.optString("name", null),
                            jsonObject.getString("poster_path"), jsonObject.getString("media_type")));
                }
                moreTrendAdapter.notifyDataSetChanged();
                // Advances only after a page has been parsed, so the next scroll asks for the following page.
                pageNumber = pageNumber + 1;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> error.printStackTrace());
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }
}
