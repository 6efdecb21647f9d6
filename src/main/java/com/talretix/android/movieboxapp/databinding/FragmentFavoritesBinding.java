/*
 * Gives typed access to the fragment_favorites layout: a RecyclerView, a TextView and a
 * ViewFlipper under a NestedScrollView root. inflate builds the tree, optionally adds it to a
 * parent, and passes it to bind. bind looks up the three children in a fixed order and builds the
 * binding only when all are found. The first one missing raises an exception naming its ID.
 */
package com.talretix.android.movieboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talretix.android.movieboxapp.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textLogInToSaveFavorites;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private, so every instance comes from bind, which has already verified each view.
   */
  private FragmentFavoritesBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textLogInToSaveFavorites,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textLogInToSaveFavorites = textLogInToSaveFavorites;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout parameters until
    // addView below.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named.
    int id;
    // Any null lookup breaks out of this block to the throw, with id still set to the view that
    // failed. For example, if text_log_in_to_save_favorites is missing, viewFlipper is never
    // looked up and that resource name appears in the message.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_log_in_to_save_favorites;
      TextView textLogInToSaveFavorites = ViewBindings.findChildViewById(rootView, id);
      if (textLogInToSaveFavorites == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a NestedScrollView, or the
      // cast throws ClassCastException.
      return new FragmentFavoritesBinding((NestedScrollView) rootView, recyclerView,
          textLogInToSaveFavorites, viewFlipper);
    }
    // Converts the failing numeric ID to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
