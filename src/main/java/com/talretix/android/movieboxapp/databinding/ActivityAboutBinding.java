/*
 * Gives typed access to the about screen's views: the root LinearLayout, the GitHub button, the
 * TMDB image, the version text and the toolbar. Either inflate overload inflates the layout and
 * hands it to bind, which finds each required child by id and throws if one is absent, so every
 * binding that gets built holds all four views.
 */
package com.talretix.android.movieboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talretix.android.movieboxapp.R;

/**
 * Binds activity_about, rooted in a LinearLayout.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonGithub;

  @NonNull
  public final ImageView imageTheMovieDb;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull Button buttonGithub, @NonNull ImageView imageTheMovieDb, @NonNull TextView textVersion, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonGithub = buttonGithub;
    this.imageTheMovieDb = imageTheMovieDb;
    this.textVersion = textVersion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, with parent only supplying layout params, and added by
    // hand; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a failed lookup breaks out of the labeled block and the
    // exception names that view, e.g. a missing text_version is reported by its full resource
    // name.
    int id;
    missingId: {
      id = R.id.button_github;
      Button buttonGithub = ViewBindings.findChildViewById(rootView, id);
      if (buttonGithub == null) {
        break missingId;
      }

      id = R.id.image_the_movie_db;
      ImageView imageTheMovieDb = ViewBindings.findChildViewById(rootView, id);
      if (imageTheMovieDb == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, buttonGithub, imageTheMovieDb, textVersion, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
