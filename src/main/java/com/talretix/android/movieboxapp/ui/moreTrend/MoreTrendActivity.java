/*
 * Supplies PagedGridActivity with the trending page path and turns each result object into a
 * MoreTrendModel. The models go into moreTrendModelList, which was handed to MoreTrendAdapter in
 * onCreate.
 */
package com.talretix.android.movieboxapp.ui.moreTrend;

import android.os.Bundle;

import com.talretix.android.movieboxapp.R;
import com.talretix.android.movieboxapp.ui.base.PagedGridActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged grid of today's trending movies and TV shows. Movies carry a title and shows a name; the
 * other stays null, which the adapter reads.
 */
public class MoreTrendActivity extends PagedGridActivity {

    List<MoreTrendModel> moreTrendModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupGrid(R.layout.activity_more_trend, R.id.recyclerViewTrend, R.id.progressBarTrend, R.string.trending, new MoreTrendAdapter(this, moreTrendModelList));
    }

    @Override
    protected String pagePath() {
        // The api_key travels inside the returned path itself, as its query string.
        return "trending/all/day?api_key=YOUR_TMDB_API_KEY";
    }

    @Override
    protected void addResult(JSONObject jsonObject) throws JSONException {
        // People trend too, but this grid opens only movies and series.
        if (jsonObject.getString("media_type").equals("person")) return;
        // id, poster_path and media_type are read with get methods, so an object lacking one
        // throws JSONException out of addResult. title and name use optString with a null
        // fallback, so a missing one becomes null.
        moreTrendModelList.add(new MoreTrendModel(jsonObject.getInt("id"), jsonObject.optString("title", null), jsonObject.optString("name", null),
                jsonObject.getString("poster_path"), jsonObject.getString("media_type")));
    }
}
