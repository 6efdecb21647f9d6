/*
 * Fills PagedGridActivity's grid with popular series, appending each page result to the list that
 * its MorePopularSerieAdapter displays.
 */
package com.talretix.android.movieboxapp.ui.MorePopularSeries;

import android.os.Bundle;

import com.talretix.android.movieboxapp.R;
import com.talretix.android.movieboxapp.ui.base.PagedGridActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged grid of TMDB's popular TV shows.
 */
public class MorePopularSeriesActivity extends PagedGridActivity {

    List<MorePopularSerieModel> morePopularSerieModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the popular movies layout and its view ids, so both screens change together
        // if that layout changes.
        setupGrid(R.layout.activity_more_popular_movies, R.id.recyclerViewPopularMovies, R.id.progressBarPopularMovies, R.string.popular_series, new MorePopularSerieAdapter(this, morePopularSerieModelList));
    }

    @Override
    protected String pagePath() {
        return "tv/popular?api_key=YOUR_TMDB_API_KEY";
    }

    @Override
    protected void addResult(JSONObject jsonObject) throws JSONException {
        // TV results carry name rather than title; a missing key throws JSONException and stops
        // that page's parsing in fetchPage.
        morePopularSerieModelList.add(new MorePopularSerieModel(jsonObject.getInt("id"), jsonObject.getString("name"), jsonObject.getString("poster_path")));
    }
}
