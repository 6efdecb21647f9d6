/*
 * Lists titles available from one watch provider, given by the "ProviderId" intent extra, as a
 * three-column poster grid fetched page by page from the discover endpoint for the chosen country.
 * fetchMovie and fetchTV each request the current pageNumber, append the parsed rows to the list
 * shared with ProvidersInfoAdapter and advance the page on success. Reaching the end of the grid
 * after a drag asks for the next page. Choosing a country, or switching between movies and TV from
 * the menu, clears the list, cancels queued requests and restarts at page 1. Movie rows carry a
 * title and an empty name and TV rows the reverse, which the adapter uses to pick the detail
 * screen.
 */
package com.talretix.android.movieboxapp.ui.providersInfo;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.talretix.android.movieboxapp.Ads;
import com.talretix.android.movieboxapp.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvidersInfoActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    List<ProvidersInfoModel> providersInfoModelList;
    ProvidersInfoAdapter providersInfoAdapter;
    /**
     * Next page to request: starts at 1, returns to 1 on every country or media change, and
     * advances only after a response has been parsed without error.
     */
    int pageNumber = 1;
    /**
     * Set when the user starts dragging and cleared as soon as a page load is triggered, so each
     * drag can trigger at most one request.
     */
    Boolean isScrolling = false;
    /**
     * Snapshot of the layout manager taken on each scroll: children on screen, total items, and
     * the position of the first visible item.
     */
    int currentItems, totalItems, scrollOutItems;
    /**
     * Overwritten for each parsed result, so they only ever hold the values of the last row built.
     */
    public String name;
    public String title;
    ProgressBar progressBar;
    Toolbar toolbar;
    /**
     * Either "movie" or "tv"; it picks which fetch method runs on scroll and after a country
     * change, and is inserted into the request path.
     */
    String mediaType = "movie";

    String providerId;
    /**
     * A single queue for the activity, so cancelAll can drop every pending page request at once
     * and onDestroy can stop it.
     */
    RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_trend);

        // Ads.Country is read right after this call, both for the toolbar title and, further down,
        // to decide whether to ask for a country first.
        Ads.loadCountry(this);
        providerId = getIntent().getStringExtra("ProviderId");
        queue = Volley.newRequestQueue(getApplicationContext());

        recyclerView = findViewById(R.id.recyclerViewTrend);
        providersInfoModelList = new ArrayList<>();
        // The adapter gets this same list object, so the clear and add calls made here show up
        // once notifyDataSetChanged runs.
        providersInfoAdapter = new ProvidersInfoAdapter(ProvidersInfoActivity.this, providersInfoModelList);
        recyclerView.setAdapter(providersInfoAdapter);
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBarTrend);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Movies-"+Ads.Country);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());


        // Three columns per row; the end-of-list check in onScrolled reads this manager's counts,
        // so replacing it means updating that check too.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ProvidersInfoActivity.this, 3);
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
                // With 20 items loaded, the first visible at position 11 and 9 children on screen,
                // 11 + 9 equals 20, so the bottom is reached and the next page is requested.
                currentItems = gridLayoutManager.getChildCount();
                totalItems = gridLayoutManager.getItemCount();
                scrollOutItems = gridLayoutManager.findFirstVisibleItemPosition();
                // Load the next page once the end of the list has been reached
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    isScrolling = false;
                    progressBar.setVisibility(View.VISIBLE);
                    // Branches on the current media type so the next page continues the listing
                    // already on screen.
                    if (mediaType.equals("movie")){
                        fetchMovie(mediaType);
                    }
                    else{
                        fetchTV(mediaType);
                    }

                }
            }
        });

        // An empty country means none has been chosen yet, so the dialog runs first and its
        // selection triggers the first fetch; otherwise movies load at once.
        if (Ads.Country.equals("")) {
            showCountryDialog();
        } else {
            fetchMovie("movie");
        }
    }

    private void showCountryDialog() {
        // Must stay index-aligned with country_iso, because the dialog reports the tapped row's
        // index and that index is looked up there. Both arrays hold 36 entries, and the first row
        // and "United States" both map to "US".
        String[] countryNames = {
                "Use Default(US)",
                "Argentina",
                "Austria",
                "Australia",
                "Belgium",
                "Brazil",
                "Canada",
                "Switzerland",
                "Czech Republic",
                "Germany",
                "Denmark",
                "Estonia",
                "Spain",
                "Finland",
                "France",
                "United Kingdom",
                "Hungary",
                "Indonesia",
                "Ireland",
                "India",
                "Italy",
                "Japan",
                "South Korea",
                "Lithuania",
                "Mexico",
                "Netherlands",
                "Norway",
                "New Zealand",
                "Philippines",
                "Poland",
                "Portugal",
                "Russia",
                "Sweden",
                "Turkey",
                "United States",
                "South Africa"
        };

        String[] country_iso = {
                "US",
                "AR",
                "AT",
                "AU",
                "BE",
                "BR",
                "CA",
                "CH",
                "CZ",
                "DE",
                "DK",
                "EE",
                "ES",
                "FI",
                "FR",
                "GB",
                "HU",
                "ID",
                "IE",
                "IN",
                "IT",
                "JP",
                "KR",
                "LT",
                "MX",
                "NL",
                "NO",
                "NZ",
                "PH",
                "PL",
                "PT",
                "RU",
                "SE",
                "TR",
                "US",
                "ZA"
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Your Country");
        // Row 0 starts selected, and a tap takes effect immediately, with no separate confirm
        // button.
        builder.setSingleChoiceItems(countryNames, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // For example, tapping "Germany" gives which = 9 and the code "DE".
                String countryCode = country_iso[which];
                new Ads().saveCountry(getApplicationContext(), countryCode);
                // Order matters: the old rows are cleared, pending requests for the old country
                // are cancelled so their replies cannot append stale rows, and the page is reset
                // before the new fetch starts.
                providersInfoModelList.clear();
                providersInfoAdapter.notifyDataSetChanged();
                queue.cancelAll(request -> true);
                pageNumber = 1;
                if (mediaType.equals("movie")){
                    fetchMovie(mediaType);
                }
                else{
                    fetchTV(mediaType);
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Requests one page of movies for the current country, provider and pageNumber, sorted by
     * popularity with adult titles excluded. The method returns at once; rows are added later in
     * the response listener.
     */
    public void fetchMovie(String mediaType) {
        Ads.loadCountry(this);

        getSupportActionBar().setTitle("Movies-"+Ads.Country);

        // The base comes from the tmdb.api.url property or its default, and mediaType fills the
        // discover path, so fetchMovie("movie") requests discover/movie.
        String url = System.getProperty("tmdb.api.url", "https://api.themoviedb.org/3/")+"discover/"+mediaType+"?api_key=YOUR_TMDB_API_KEY&region=" + Ads.Country + "&sort_by=popularity.desc&include_adult=false&page=" + pageNumber + "&with_watch_providers=" + providerId;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Hidden on success and on error alike, so the spinner does not stay up after any
                // reply.
                progressBar.setVisibility(View.GONE);
                try {
                    JSONArray jsonArray = response.getJSONArray("results");

                    // A missing "id", "title" or "poster_path" throws JSONException mid-loop: rows
                    // parsed before it stay in the list, but the notify call and page increment
                    // below are skipped.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        int id = jsonObject.getInt("id");
                        title = jsonObject.getString("title");
                        // An empty name, together with the non-empty title, is what makes
                        // ProvidersInfoAdapter treat the row as a movie.
                        name = "";
                        String posterPath = jsonObject.getString("poster_path");

                        providersInfoModelList.add(new ProvidersInfoModel(id, title, name, posterPath));
                    }
                    providersInfoAdapter.notifyDataSetChanged();
                    // Advanced only here, after the whole page has parsed, so a parse failure
                    // leaves pageNumber on the page that failed and the next load asks for it
                    // again.
                    pageNumber = pageNumber + 1;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                // Errors are only logged; pageNumber is unchanged, so the next end-of-list scroll
                // retries the same page.
                error.printStackTrace();
            }
        });
        queue.add(request);
    }

    /**
     * Same flow as fetchMovie but for TV shows: the URL has no sort_by parameter, the toolbar says
     * TV Shows, and each row takes its label from "name".
     */
    public void fetchTV(String mediaType) {
        Ads.loadCountry(this);

        getSupportActionBar().setTitle("TV Shows-"+Ads.Country);

        String url = System.getProperty("tmdb.api.url", "https://api.themoviedb.org/3/")+"discover/"+mediaType+"?api_key=YOUR_TMDB_API_KEY&region=" + Ads.Country + "&include_adult=false&page=" + pageNumber + "&with_watch_providers=" + providerId;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressBar.setVisibility(View.GONE);
                try {
                    JSONArray jsonArray = response.getJSONArray("results");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        int id = jsonObject.getInt("id");
                        name = jsonObject.getString("name");
                        // The empty title is what makes ProvidersInfoAdapter treat the row as a
                        // series and open SerieInfoActivity.
                        title = "";
                        String posterPath = jsonObject.getString("poster_path");

                        providersInfoModelList.add(new ProvidersInfoModel(id, title, name, posterPath));
                    }
                    providersInfoAdapter.notifyDataSetChanged();
                    pageNumber = pageNumber + 1;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                error.printStackTrace();
            }
        });
        queue.add(request);
    }

    @Override
    protected void onDestroy() {
        // The queue is stopped before the activity is torn down, so requests still queued are not
        // dispatched afterwards.
        queue.stop();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_providers, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reloads the saved country before any menu choice is handled.
        Ads.loadCountry(getApplicationContext());
        switch (item.getItemId()) {
            case R.id.filterCountry:
                showCountryDialog();
                return true;
            case R.id.movie:
                providersInfoModelList.clear();
                providersInfoAdapter.notifyDataSetChanged();
                queue.cancelAll(request -> true);
                // Shown right away because the list stays empty until the first page of the new
                // type arrives.
                progressBar.setVisibility(View.VISIBLE);
                pageNumber = 1;
                mediaType = "movie";
                fetchMovie(mediaType);
                return true;
            case R.id.tv:
                providersInfoModelList.clear();
                providersInfoAdapter.notifyDataSetChanged();
                queue.cancelAll(request -> true);
                progressBar.setVisibility(View.VISIBLE);
                pageNumber = 1;
                mediaType = "tv";
                fetchTV(mediaType);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
