/*
 * Holds typed references to the poster image, title text and overview text of the item_search
 * layout, whose root is a MaterialCardView. Each inflate overload inflates that layout and hands
 * the root to bind, which resolves the three children by id in a fixed order and builds the holder
 * only if all exist. getRoot returns the card so it can be added to a parent, and the fields never
 * change after construction.
 */
package com.talretix.android.movieboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talretix.android.movieboxapp.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imagePoster;

  @NonNull
  public final TextView textOverview;

  @NonNull
  public final TextView textTitle;

  /**
   * Both text parameters are TextView, so swapping textOverview and textTitle in the call below
   * would still compile but bind each field to the other view.
   */
  private ItemSearchBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imagePoster,
      @NonNull TextView textOverview, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imagePoster = imagePoster;
    this.textOverview = textOverview;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is its card root, not the
    // parent; attaching, if asked, happens as a separate step.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    // Requesting attachment with a null parent fails, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as poster, overview, then title, and the first null breaks out with id left at
    // that view; if only text_title is absent, the first two succeed and the message names
    // text_title.
    missingId: {
      id = R.id.image_poster;
      ImageView imagePoster = ViewBindings.findChildViewById(rootView, id);
      if (imagePoster == null) {
        break missingId;
      }

      id = R.id.text_overview;
      TextView textOverview = ViewBindings.findChildViewById(rootView, id);
      if (textOverview == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView, otherwise this cast throws ClassCastException.
      return new ItemSearchBinding((MaterialCardView) rootView, imagePoster, textOverview, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
