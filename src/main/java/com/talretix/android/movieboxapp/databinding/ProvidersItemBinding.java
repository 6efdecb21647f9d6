/*
 * Holds typed references to the image and title text of the providers_item layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and pass its root to bind, which finds
 * both children by id and builds the holder only when both are found. getRoot returns the inflated
 * root for the caller to attach, and the fields do not change after construction.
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

public final class ProvidersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageMoviePoster;

  @NonNull
  public final TextView textMovieTitle;

  private ProvidersItemBinding(@NonNull LinearLayout rootView,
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
  public static ProvidersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProvidersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root itself, which bind then
    // casts and searches.
    View root = inflater.inflate(R.layout.providers_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProvidersItemBinding bind(@NonNull View rootView) {
    int id;
    // Every check that fails jumps past the return with id holding that view's id, so the
    // exception reports the first child that could not be found, for example text_movie_title when
    // only the image exists.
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

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new ProvidersItemBinding((LinearLayout) rootView, imageMoviePoster, textMovieTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
