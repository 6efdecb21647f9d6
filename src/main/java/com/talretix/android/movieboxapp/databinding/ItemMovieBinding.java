/*
 * Holds typed references to the poster image and title text inside the item_movie layout, whose
 * root is a LinearLayout. Both inflate overloads inflate that layout and pass its root to bind,
 * which looks up each child by id and builds the holder only when every child is found. getRoot
 * hands back the inflated root so a caller can attach or display it, and the fields are set once
 * in the private constructor.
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

public final class ItemMovieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageMoviePoster;

  @NonNull
  public final TextView textMovieTitle;

  private ItemMovieBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageMoviePoster,
      @NonNull TextView textMovieTitle) {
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
  public static ItemMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a given parent only supplies layout params and inflate
    // returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_movie, parent, false);
    // A true attachToParent needs a non-null parent, since the parent is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding that lookup's id, so the
    // exception names the first missing view; a layout lacking text_movie_title passes the first
    // check and fails the second.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMovieBinding((LinearLayout) rootView, imageMoviePoster, textMovieTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
