/*
 * Holds typed references to the image and the season number text of the season_item layout, whose
 * root is a ConstraintLayout. Both inflate overloads inflate that layout and pass the root to
 * bind, which resolves the two children by id and builds the holder only when both are present.
 * getRoot returns the root for placement, and the fields are set once in the private constructor.
 */
package com.talretix.android.movieboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talretix.android.movieboxapp.R;

public final class SeasonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewItem;

  @NonNull
  public final TextView seasonNumber;

  private SeasonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewItem, @NonNull TextView seasonNumber) {
    this.rootView = rootView;
    this.imageViewItem = imageViewItem;
    this.seasonNumber = seasonNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; inflate returns the layout root because attach
    // is false.
    View root = inflater.inflate(R.layout.season_item, parent, false);
    // Attachment with a null parent fails, since the parent is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go image first, then seasonNumber; a null result breaks out with id set to that
    // view, so a layout missing only seasonNumber is reported by that id.
    missingId: {
      id = R.id.imageViewItem;
      ImageView imageViewItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItem == null) {
        break missingId;
      }

      id = R.id.seasonNumber;
      TextView seasonNumber = ViewBindings.findChildViewById(rootView, id);
      if (seasonNumber == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SeasonItemBinding((ConstraintLayout) rootView, imageViewItem, seasonNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
