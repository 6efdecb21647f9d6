/*
 * Binds the loading layout, which contains a ProgressBar, into an existing parent. inflate
 * requires a parent, inflates the layout directly into it and then binds the parent itself, so
 * getRoot returns that parent rather than a separate layout root. bind accepts any view under
 * which progressBar can be found.
 */
package com.talretix.android.movieboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talretix.android.movieboxapp.R;

import java.util.Objects;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  private LoadingBinding(@NonNull View rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" when no parent is given, because the layout has to be
    // inflated into one.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the layout to that parent, so bind
    // can find progressBar among the parent's children.
    inflater.inflate(R.layout.loading, parent);
    return bind(parent);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    int id;
    // With no progressBar under rootView the block is left and the exception carries the full
    // resource name of R.id.progressBar.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LoadingBinding(rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
