/*
 * Binds the fragment_home layout, a RelativeLayout root with twenty required child views: five
 * RecyclerViews, five ViewFlippers, three Buttons, three TextViews, two LinearLayouts, one
 * SliderView and one NestedScrollView. inflate builds the tree, attaches it only on request, and
 * delegates to bind. bind resolves every child by ID in a fixed order and stops at the first one
 * missing, throwing with that view's resource name. Only a fully resolved tree yields a binding,
 * so callers can use every field without null checks.
 */
package com.talretix.android.movieboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talretix.android.movieboxapp.R;
import com.smarteist.autoimageslider.SliderView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the layout's top-level RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout historyLinear;

  @NonNull
  public final SliderView imageSliderMovieFragment;

  @NonNull
  public final Button imdbMovie;

  @NonNull
  public final Button imdbTv;

  @NonNull
  public final TextView moreMovies;

  @NonNull
  public final TextView moreSeries;

  @NonNull
  public final TextView moreTrend;

  @NonNull
  public final NestedScrollView nest;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final Button rateNow;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final RecyclerView recyclerMovies;

  @NonNull
  public final RecyclerView recyclerProviders;

  @NonNull
  public final RecyclerView recyclerTrends;

  @NonNull
  public final RecyclerView recyclerTvSeries;

  @NonNull
  public final ViewFlipper viewFlipperHistory;

  @NonNull
  public final ViewFlipper viewFlipperMovies;

  @NonNull
  public final ViewFlipper viewFlipperProviders;

  @NonNull
  public final ViewFlipper viewFlipperSeries;

  @NonNull
  public final ViewFlipper viewFlipperTrends;

  /**
   * Private, so instances come only from bind, which passes a verified view for every parameter.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout historyLinear, @NonNull SliderView imageSliderMovieFragment,
      @NonNull Button imdbMovie, @NonNull Button imdbTv, @NonNull TextView moreMovies,
      @NonNull TextView moreSeries, @NonNull TextView moreTrend, @NonNull NestedScrollView nest,
      @NonNull LinearLayout rateLayout, @NonNull Button rateNow,
      @NonNull RecyclerView recyclerHistory, @NonNull RecyclerView recyclerMovies,
      @NonNull RecyclerView recyclerProviders, @NonNull RecyclerView recyclerTrends,
      @NonNull RecyclerView recyclerTvSeries, @NonNull ViewFlipper viewFlipperHistory,
      @NonNull ViewFlipper viewFlipperMovies, @NonNull ViewFlipper viewFlipperProviders,
      @NonNull ViewFlipper viewFlipperSeries, @NonNull ViewFlipper viewFlipperTrends) {
    this.rootView = rootView;
    this.historyLinear = historyLinear;
    this.imageSliderMovieFragment = imageSliderMovieFragment;
    this.imdbMovie = imdbMovie;
    this.imdbTv = imdbTv;
    this.moreMovies = moreMovies;
    this.moreSeries = moreSeries;
    this.moreTrend = moreTrend;
    this.nest = nest;
    this.rateLayout = rateLayout;
    this.rateNow = rateNow;
    this.recyclerHistory = recyclerHistory;
    this.recyclerMovies = recyclerMovies;
    this.recyclerProviders = recyclerProviders;
    this.recyclerTrends = recyclerTrends;
    this.recyclerTvSeries = recyclerTvSeries;
    this.viewFlipperHistory = viewFlipperHistory;
    this.viewFlipperMovies = viewFlipperMovies;
    this.viewFlipperProviders = viewFlipperProviders;
    this.viewFlipperSeries = viewFlipperSeries;
    this.viewFlipperTrends = viewFlipperTrends;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent for layout parameters, for callers that attach the
    // root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView call below, so the root is added to parent at most
    // once.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing ID,
    // skipping the return and reaching the throw. The lookups run in the listed order, so only the
    // first missing view is reported, and any views after it are never searched for.
    missingId: {
      id = R.id.history_linear;
      LinearLayout historyLinear = ViewBindings.findChildViewById(rootView, id);
      if (historyLinear == null) {
        break missingId;
      }

      // SliderView comes from the autoimageslider library; if the view with this ID has another
      // type, the assignment throws ClassCastException rather than returning null.
      id = R.id.image_slider_movieFragment;
      SliderView imageSliderMovieFragment = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderMovieFragment == null) {
        break missingId;
      }

      id = R.id.imdb_movie;
      Button imdbMovie = ViewBindings.findChildViewById(rootView, id);
      if (imdbMovie == null) {
        break missingId;
      }

      id = R.id.imdb_tv;
      Button imdbTv = ViewBindings.findChildViewById(rootView, id);
      if (imdbTv == null) {
        break missingId;
      }

      id = R.id.moreMovies;
      TextView moreMovies = ViewBindings.findChildViewById(rootView, id);
      if (moreMovies == null) {
        break missingId;
      }

      id = R.id.moreSeries;
      TextView moreSeries = ViewBindings.findChildViewById(rootView, id);
      if (moreSeries == null) {
        break missingId;
      }

      id = R.id.moreTrend;
      TextView moreTrend = ViewBindings.findChildViewById(rootView, id);
      if (moreTrend == null) {
        break missingId;
      }

      // nest is resolved like any other child and stored as its own field, separate from the
      // RelativeLayout root.
      id = R.id.nest;
      NestedScrollView nest = ViewBindings.findChildViewById(rootView, id);
      if (nest == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.rate_now;
      Button rateNow = ViewBindings.findChildViewById(rootView, id);
      if (rateNow == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.recycler_movies;
      RecyclerView recyclerMovies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMovies == null) {
        break missingId;
      }

      id = R.id.recycler_providers;
      RecyclerView recyclerProviders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProviders == null) {
        break missingId;
      }

      id = R.id.recycler_trends;
      RecyclerView recyclerTrends = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTrends == null) {
        break missingId;
      }

      id = R.id.recycler_tv_series;
      RecyclerView recyclerTvSeries = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTvSeries == null) {
        break missingId;
      }

      id = R.id.view_flipper_history;
      ViewFlipper viewFlipperHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperHistory == null) {
        break missingId;
      }

      id = R.id.view_flipper_movies;
      ViewFlipper viewFlipperMovies = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperMovies == null) {
        break missingId;
      }

      id = R.id.view_flipper_providers;
      ViewFlipper viewFlipperProviders = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperProviders == null) {
        break missingId;
      }

      id = R.id.view_flipper_series;
      ViewFlipper viewFlipperSeries = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperSeries == null) {
        break missingId;
      }

      // This is the last of the twenty lookups; only when it succeeds does control reach the
      // return.
      id = R.id.view_flipper_trends;
      ViewFlipper viewFlipperTrends = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperTrends == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order. The five RecyclerViews, five
      // ViewFlippers and three Buttons each share a type, so swapping two of them still compiles
      // but binds the wrong view.
      return new FragmentHomeBinding((RelativeLayout) rootView, historyLinear,
          imageSliderMovieFragment, imdbMovie, imdbTv, moreMovies, moreSeries, moreTrend, nest,
          rateLayout, rateNow, recyclerHistory, recyclerMovies, recyclerProviders, recyclerTrends,
          recyclerTvSeries, viewFlipperHistory, viewFlipperMovies, viewFlipperProviders,
          viewFlipperSeries, viewFlipperTrends);
    }
    // For example, if view_flipper_providers is absent, the eighteen lookups before it succeed, id
    // equals R.id.view_flipper_providers, and that resource name is the one reported;
    // view_flipper_series and view_flipper_trends are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
