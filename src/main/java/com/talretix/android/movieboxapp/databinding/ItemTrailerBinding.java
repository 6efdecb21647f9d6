/*
 * Gives typed access to the poster image and title text of the item_trailer layout, rooted at a
 * LinearLayout. The inflate overloads inflate that layout and send its root through bind, which
 * looks up both children by id and creates the holder only when both are present. getRoot returns
 * the inflated root for placement, and the fields are set once in the private constructor.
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

public final class ItemTrailerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageMoviePoster;

  @NonNull
  public final TextView textMovieTitle;

  private ItemTrailerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageMoviePoster,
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
  public static ItemTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout's root; passing the parent only
    // lets it supply layout params.
    View root = inflater.inflate(R.layout.item_trailer, parent, false);
    // A true attachToParent assumes a non-null parent, because the parent is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrailerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the exception with id set to the
    // lookup that failed; a missing image_movie_poster is reported without trying the title.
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

      // The layout root has to be a LinearLayout, or the cast throws ClassCastException.
      return new ItemTrailerBinding((LinearLayout) rootView, imageMoviePoster, textMovieTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
