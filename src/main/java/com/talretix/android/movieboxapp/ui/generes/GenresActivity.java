/*
 * Fills a PagedGridActivity grid with the movies of one genre. onCreate reads the genre id from
 * the intent and calls setupGrid with the layout, view ids, title, and a GenresAdapter over
 * genresModelList. pagePath supplies the discover query for that genre, and addResult appends each
 * result object to the same list.
 */
package com.talretix.android.movieboxapp.ui.generes;

import android.os.Bundle;

import com.talretix.android.movieboxapp.R;
import com.talretix.android.movieboxapp.ui.base.PagedGridActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged grid of the movies of one genre, most popular first.
 */
public class GenresActivity extends PagedGridActivity {

    /**
     * This same list object is handed to GenresAdapter in onCreate and appended to by addResult.
     */
    List<GenresModel> genresModelList = new ArrayList<>();
    /** The TMDB genre id, sent by the search tab as a String. */
    String genreId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before setupGrid, so it is already set if the grid setup asks pagePath for a
        // page.
        genreId = getIntent().getStringExtra("GenresId");
        setupGrid(R.layout.activity_more_popular_movies, R.id.recyclerViewPopularMovies, R.id.progressBarPopularMovies, R.string.movies, new GenresAdapter(this, genresModelList));
    }

    @Override
    protected String pagePath() {
        return "discover/movie?api_key=YOUR_TMDB_API_KEY&with_genres=" + genreId + "&sort_by=popularity.desc";
    }

    @Override
    protected void addResult(JSONObject jsonObject) throws JSONException {
        // getInt and getString throw JSONException when id, title or poster_path is absent, and
        // addResult passes that exception to its caller.
        genresModelList.add(new GenresModel(jsonObject.getInt("id"), jsonObject.getString("title"), jsonObject.getString("poster_path")));
    }
}
