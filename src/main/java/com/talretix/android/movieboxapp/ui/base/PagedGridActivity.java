/*
 * Shows one TMDB list as a three-column grid that grows a page at a time. A subclass calls
 * setupGrid from onCreate, which sets the layout, toolbar and scroll listener and fetches the
 * first page; fetchPage builds the URL from pagePath and pageNumber, passes every object in the
 * response's results array to addResult, and refreshes the adapter. A drag that reaches the last
 * item fetches the next page.
 */
package com.talretix.android.movieboxapp.ui.base;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.talretix.android.movieboxapp.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A 3-column grid of one TMDB list, read with Volley a page at a time: the next page is fetched when
 * the list is dragged to its end. Subclasses name the request and turn each result into a row.
 */
public abstract class PagedGridActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * The page the next request asks for; the first request asks for page 1.
     */
    int pageNumber = 1;
    /** A drag sets this flag, and requesting a page clears it, so one drag to the end fetches once. */
    Boolean isScrolling = false;
    /**
     * Refreshed on every scroll event and used only for the end-of-list test.
     */
    int currentItems, totalItems, scrollOutItems;
    ProgressBar progressBar;
    Toolbar toolbar;

    /** The request path after the TMDB host, with its query but without the page. */
    protected abstract String pagePath();

    /** Adds one result of a page to the adapter's list. */
    protected abstract void addResult(JSONObject jsonObject) throws JSONException;

    /**
     * Must be called once from the subclass's onCreate, since it sets the content view and starts
     * the first fetch.
     */
    protected void setupGrid(int layout, int recyclerId, int progressBarId, @StringRes int title,
                             RecyclerView.Adapter<?> adapter) {
        setContentView(layout);

        recyclerView = findViewById(recyclerId);
        recyclerView.setAdapter(adapter);
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(progressBarId);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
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
                // The end is reached when visible children plus the first visible position equal
                // the item count, e.g. 9 visible from position 51 of 60 items gives 9 + 51 = 60.
                currentItems = gridLayoutManager.getChildCount();
                totalItems = gridLayoutManager.getItemCount();
                scrollOutItems = gridLayoutManager.findFirstVisibleItemPosition();
                // Load the next page once the end of the list has been reached
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    isScrolling = false;
                    progressBar.setVisibility(View.VISIBLE);
                    fetchPage();
                }
            }
        });

        fetchPage();
    }

    public void fetchPage() {
        // The base can be set with the tmdb.api.url system property; page is appended with &, so
        // pagePath must already hold a query, e.g. "tv/popular?k=v" gives
        // ".../3/tv/popular?k=v&page=2".
        String url = System.getProperty("tmdb.api.url", "https://api.themoviedb.org/3/") + pagePath() + "&page=" + pageNumber;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            progressBar.setVisibility(View.GONE);
            try {
                JSONArray jsonArray = response.getJSONArray("results");
                for (int i = 0; i < jsonArray.length(); i++) {
                    addResult(jsonArray.getJSONObject(i));
                }
                // addResult reports no positions, so the whole adapter is refreshed once after the
                // loop.
                recyclerView.getAdapter().notifyDataSetChanged();
                // Advances only after a page has been parsed, so the next scroll asks for the following page.
                pageNumber = pageNumber + 1;
            } catch (JSONException e) {
                // A JSONException leaves pageNumber as it was, so the next drag to the end
                // requests the same page again.
                e.printStackTrace();
            }
        }, error -> error.printStackTrace());
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }
}
