/*
 * Fetches magnet results once per created view and lists them. fetchMagnets builds the request
 * address from three values read through Ads and sends a single Volley GET. It parses the returned
 * array into magnetMovieModels and tells magnetMovieAdapter to redraw. The progress bar hides when
 * any answer or error arrives, and the no-results view appears when the list ends up empty or the
 * request fails. Callbacks check binding first, since the view may be gone by then.
 */
package com.talretix.android.movieboxapp.ui.magnet;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.talretix.android.movieboxapp.Ads;
import com.talretix.android.movieboxapp.databinding.FragmentTorrentFilesBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Torrents tab of the movie screen: the magnet results for the IMDb id and name that
 * MovieInfoActivity stored through Ads, from the magnet API whose address Ads stores (Remote
 * Config's url2). The request is GET {address}?imdb={id}&name={name}; the answer is a JSON array
 * of {name, seeds, peers, category, size, url}.
 */
public class TorrentFilesFragment extends Fragment {

    private FragmentTorrentFilesBinding binding;
    /**
     * onResponse appends to the same list object that was passed to the adapter, then calls
     * notifyDataSetChanged.
     */
    List<MagnetMovieModel> magnetMovieModels;
    MagnetMovieAdapter magnetMovieAdapter;

    public static TorrentFilesFragment newInstance() {
        return new TorrentFilesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTorrentFilesBinding.inflate(inflater, container, false);

        // A fresh list for each view, so a rebuilt view starts empty and is filled by its own
        // request.
        magnetMovieModels = new ArrayList<>();
        magnetMovieAdapter = new MagnetMovieAdapter(requireContext(), magnetMovieModels);
        binding.recyclerViewDownload.setAdapter(magnetMovieAdapter);
        // Nothing in the app names a further source to search.
        binding.piratebay.setVisibility(View.GONE);

        fetchMagnets();
        return binding.getRoot();
    }

    private void fetchMagnets() {
        // The stored address may be a bare host such as the default "magnet-api.example".
        String base = Ads.loadMagnetUrl(requireContext());
        if (!base.contains("://")) base = "https://" + base;
        // buildUpon keeps any query already in the address and appends imdb and name
        // percent-encoded; the name Up & Away becomes name=Up%20%26%20Away.
        String url = Uri.parse(base).buildUpon()
                .appendQueryParameter("imdb", Ads.loadImdb(requireContext()))
                .appendQueryParameter("name", Ads.loadMovieName(requireContext()))
                .build().toString();

        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (binding == null) return;
                binding.progressBar.setVisibility(View.GONE);
                // getString turns a number into its text, so a numeric seeds value of 12 is stored
                // as "12". A missing key throws and stops the loop, and rows added before it
                // remain.
                try {
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject jsonObject = response.getJSONObject(i);
                        magnetMovieModels.add(new MagnetMovieModel(
                                jsonObject.getString("name"),
                                jsonObject.getString("seeds"),
                                jsonObject.getString("peers"),
                                jsonObject.getString("category"),
                                jsonObject.getString("size"),
                                jsonObject.getString("url")));
                    }
                    magnetMovieAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Also reached after a JSONException, so the no-results view depends only on
                // whether any row was added.
                if (magnetMovieModels.isEmpty()) binding.noResults.setVisibility(View.VISIBLE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Printed before the binding check, so an error is logged even when the view is
                // already gone.
                error.printStackTrace();
                if (binding == null) return;
                binding.progressBar.setVisibility(View.GONE);
                binding.noResults.setVisibility(View.VISIBLE);
            }
        });
        // Built from the application context, so the queue keeps no reference to the activity.
        RequestQueue queue = Volley.newRequestQueue(requireContext().getApplicationContext());
        queue.add(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
