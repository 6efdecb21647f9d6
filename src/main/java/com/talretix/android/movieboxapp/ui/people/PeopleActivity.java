package com.talretix.android.movieboxapp.ui.people;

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
 * Paged grid of TMDB's popular people.
 */
public class PeopleActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    List<PeopleModel> peopleModelList;
    PeopleAdapter peopleAdapter;
    int pageNumber = 1;
    /** A drag sets this flag, and requesting a page clears it, so one drag to the end fetches once. */
    Boolean isScrolling = false;
    int currentItems, totalItems, scrollOutItems;
    ProgressBar progressBar;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_popular_movies);

        recyclerView = findViewById(R.id.recyclerViewPopularMovies);
        peopleModelList = new ArrayList<>();
        peopleAdapter = new PeopleAdapter(this, peopleModelList);
        recyclerView.setAdapter(peopleAdapter);
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBarPopularMovies);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.popular_people);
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
                    fetchPeople();
                }
            }
        });

        fetchPeople();
    }

    public void fetchPeople() {
        String url = System.getProperty("tmdb.api.url", "https://api.themoviedb.org/3/") + "person/popular?api_key=YOUR_TMDB_API_KEY&page=" + pageNumber;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            progressBar.setVisibility(View.GONE);
            try {
                JSONArray jsonArray = response.getJSONArray("results");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    peopleModelList.add(new PeopleModel(jsonObject.getInt("id"), jsonObject.getString("name"), jsonObject.getString("profile_path")));
                }
                peopleAdapter.notifyDataSetChanged();
                // Advances only after a page has been parsed, so the next scroll asks for the following page.
                pageNumber = pageNumber + 1;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> error.printStackTrace());
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }
}
