/*
 * Binds the layout R.layout.fragment_serie_recommendations, a NestedScrollView root holding a
 * RecyclerView and a ViewFlipper. inflate creates the views and passes the root to bind. bind
 * finds both children by id and throws if either is missing. FragmentSimilarMovieBinding and
 * FragmentSimilarTvBinding also call bind directly on an included view with id content.
 */
package com.talretix.android.movieboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talretix.android.movieboxapp.R;

/**
 * Because bind is public, this class can wrap a view inflated elsewhere, as the two
 * FragmentSimilar bindings do, and not only one created by inflate.
 */
public final class FragmentSerieRecommendationsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerRecommendations;

  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentSerieRecommendationsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerRecommendations, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.recyclerRecommendations = recyclerRecommendations;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSerieRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSerieRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. Attaching, if asked for, follows
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_serie_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSerieRecommendationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // recycler_recommendations is checked first, so if both children are missing, it is the id
      // named in the error.
      id = R.id.recycler_recommendations;
      RecyclerView recyclerRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecommendations == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The cast requires the given view to be a NestedScrollView. When bind is called on an
      // included view, this means the view with id content must have that type.
      return new FragmentSerieRecommendationsBinding((NestedScrollView) rootView,
          recyclerRecommendations, viewFlipper);
    }
    // Turns the failed id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
