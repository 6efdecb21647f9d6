/*
 * Shows TMDB's popular people in a grid built by PagedGridActivity. setupGrid hands it the layout,
 * views, title and a PeopleAdapter over peopleModelList. pagePath gives the request path, and
 * addResult turns one JSON object into a PeopleModel.
 */
package com.talretix.android.movieboxapp.ui.people;

import android.os.Bundle;

import com.talretix.android.movieboxapp.R;
import com.talretix.android.movieboxapp.ui.base.PagedGridActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged grid of TMDB's popular people.
 */
public class PeopleActivity extends PagedGridActivity {

    /**
     * The adapter was given this very list, so entries that addResult appends are the ones it
     * shows.
     */
    List<PeopleModel> peopleModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupGrid(R.layout.activity_more_popular_movies, R.id.recyclerViewPopularMovies, R.id.progressBarPopularMovies, R.string.popular_people, new PeopleAdapter(this, peopleModelList));
    }

    @Override
    protected String pagePath() {
        return "person/popular?api_key=YOUR_TMDB_API_KEY";
    }

    @Override
    protected void addResult(JSONObject jsonObject) throws JSONException {
        // getInt and getString throw JSONException when a key is missing.
        peopleModelList.add(new PeopleModel(jsonObject.getInt("id"), jsonObject.getString("name"), jsonObject.getString("profile_path")));
    }
}
