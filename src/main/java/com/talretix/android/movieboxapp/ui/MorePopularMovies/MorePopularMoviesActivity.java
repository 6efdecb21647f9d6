/*
 * Fills PagedGridActivity's grid with popular movies: onCreate sets up the grid with an adapter
 * over morePopularMovieModelList, and each page result is appended to that same list.
 */
package com.talretix.android.movieboxapp.ui.MorePopularMovies;

import android.os.Bundle;

import com.talretix.android.movieboxapp.R;
import com.talretix.android.movieboxapp.ui.base.PagedGridActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged grid of TMDB's popular movies.
 */
public class MorePopularMoviesActivity extends PagedGridActivity {

    /**
     * Handed to the adapter in onCreate, so rows appended here appear once the base class
     * refreshes the adapter.
     */
    List<MorePopularMovieModel> morePopularMovieModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupGrid(R.layout.activity_more_popular_movies, R.id.recyclerViewPopularMovies, R.id.progressBarPopularMovies, R.string.popular_movies, new MorePopularMovieAdapter(this, morePopularMovieModelList));
    }

    @Override
    protected String pagePath() {
        return "movie/popular?api_key=YOUR_TMDB_API_KEY";
    }

    @Override
    protected void addResult(JSONObject jsonObject) throws JSONException {
        // A result without id, title or poster_path throws JSONException, which ends parsing of
        // that page in fetchPage.
        morePopularMovieModelList.add(new MorePopularMovieModel(jsonObject.getInt("id"), jsonObject.getString("title"), jsonObject.getString("poster_path")));
    }
}
