/*
 * Gives typed access to the poster image and title text of the item_movie_horizontal layout,
 * rooted at a LinearLayout. The inflate overloads inflate that layout and funnel its root into
 * bind, which resolves each child by id and creates the holder only after all lookups succeed. The
 * views are fixed in the private constructor, and getRoot returns the inflated root for the caller
 * to place.
 */
package com.talretix.android.movieboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talretix.android.movieboxapp.R;

public final class ItemMovieHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageMoviePoster;

  @NonNull
  public final TextView textMovieTitle;

  private ItemMovieHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageMoviePoster, @NonNull TextView textMovieTitle) {
    this.rootView = rootView;
    this.imageMoviePoster = imageMoviePoster;
    this.textMovieTitle = textMovieTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; with attach true the
    // inflater would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_movie_horizontal, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it at the view that was not found; for
    // a missing image_movie_poster the title lookup never runs and the message names the poster
    // id.
    missingId: {
      id = R.id.image_movie_poster;
      ImageView imageMoviePoster = ViewBindings.findChildViewById(rootView, id);
      if (imageMoviePoster == null) {
        break missingId;
      }

      id = R.id.text_movie_title;
      TextView textMovieTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMovieTitle == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemMovieHorizontalBinding((LinearLayout) rootView, imageMoviePoster,
          textMovieTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
