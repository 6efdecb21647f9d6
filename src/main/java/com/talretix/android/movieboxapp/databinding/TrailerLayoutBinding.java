/*
 * Binds the views of the trailer_layout resource: a scrolling root that holds a recycler list and
 * a view flipper. Callers either inflate the layout through one of the two inflate methods or wrap
 * a tree that is already inflated with bind. Both paths end in bind, which looks up each required
 * child by id and builds the holder only when every child is found.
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

public final class TrailerLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerRecommendations;

  @NonNull
  public final ViewFlipper viewFlipper;

  private TrailerLayoutBinding(@NonNull NestedScrollView rootView,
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
  public static TrailerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller gets a detached root to place
    // wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrailerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching is done by hand below, so the View returned is the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.trailer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrailerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets either failed lookup jump past the constructor, while id still holds
    // the id that was not found.
    missingId: {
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

      // The cast expects the layout's root to be a NestedScrollView; any other root type makes it
      // throw ClassCastException.
      return new TrailerLayoutBinding((NestedScrollView) rootView, recyclerRecommendations,
          viewFlipper);
    }
    // Turns the numeric id of the missing child into its resource name, so the exception message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
