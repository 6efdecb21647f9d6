/*
 * Turns the item_episode layout, a LinearLayout with a poster image, a play container and a title
 * text, into one object of typed references. Both inflate overloads build the tree and pass it to
 * bind, which looks up the three children by id in order and stops at the first one absent.
 * getRoot returns the outer LinearLayout.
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

public final class ItemEpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageMoviePoster;

  @NonNull
  public final LinearLayout play;

  @NonNull
  public final TextView textMovieTitle;

  private ItemEpisodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageMoviePoster,
      @NonNull LinearLayout play, @NonNull TextView textMovieTitle) {
    this.rootView = rootView;
    this.imageMoviePoster = imageMoviePoster;
    this.play = play;
    this.textMovieTitle = textMovieTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached, so the LinearLayout itself is returned. It is added to parent below
    // only when asked, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The poster is checked first, so if every child is missing, the message names
      // image_movie_poster.
      id = R.id.image_movie_poster;
      ImageView imageMoviePoster = ViewBindings.findChildViewById(rootView, id);
      if (imageMoviePoster == null) {
        break missingId;
      }

      id = R.id.play;
      // The view with id play is assigned as a LinearLayout; if the layout gives that id to
      // another view type, this line throws ClassCastException instead of breaking out.
      LinearLayout play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.text_movie_title;
      TextView textMovieTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMovieTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after all three
      // lookups have succeeded.
      return new ItemEpisodeBinding((LinearLayout) rootView, imageMoviePoster, play,
          textMovieTitle);
    }
    // getResourceName maps the failed id to its full name, such as :id/text_movie_title, so the
    // exception names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
