/*
 * Turns the item_historyl layout, a LinearLayout with a poster image, a play image and two text
 * views, into typed references. Both inflate overloads finish by calling bind, which looks up the
 * four children in a fixed order and throws a NullPointerException naming the first one missing.
 * The root is cast to LinearLayout only after every lookup has succeeded.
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

public final class ItemHistorylBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageMoviePoster;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView textMovieTitle;

  @NonNull
  public final TextView textTv;

  private ItemHistorylBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageMoviePoster,
      @NonNull ImageView play, @NonNull TextView textMovieTitle, @NonNull TextView textTv) {
    this.rootView = rootView;
    this.imageMoviePoster = imageMoviePoster;
    this.play = play;
    this.textMovieTitle = textMovieTitle;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorylBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorylBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the LinearLayout root comes back; parent, if given,
    // only supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.item_historyl, parent, false);
    if (attachToParent) {
      // This line requires a non-null parent whenever attachToParent is true; otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorylBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // With several views missing, the order decides the message: image_movie_poster, then play,
      // text_movie_title and text_tv.
      id = R.id.image_movie_poster;
      ImageView imageMoviePoster = ViewBindings.findChildViewById(rootView, id);
      if (imageMoviePoster == null) {
        break missingId;
      }

      id = R.id.play;
      // Here the play id must belong to an ImageView; a view of any other type under that id
      // throws ClassCastException at this assignment.
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.text_movie_title;
      TextView textMovieTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMovieTitle == null) {
        break missingId;
      }

      id = R.id.text_tv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // The constructor keeps each reference as a final field, so the binding stays tied to this
      // one tree.
      return new ItemHistorylBinding((LinearLayout) rootView, imageMoviePoster, play,
          textMovieTitle, textTv);
    }
    // For example, a tree without text_tv passes the first three checks, breaks out with id set to
    // R.id.text_tv, and the message ends with :id/text_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
