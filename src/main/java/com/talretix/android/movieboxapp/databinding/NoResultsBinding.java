/*
 * Wraps a view holding the no_results layout with no child fields, so the binding offers only its
 * root. inflate attaches the layout into a required parent and binds that parent, making it the
 * value getRoot returns.
 */
package com.talretix.android.movieboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talretix.android.movieboxapp.R;

import java.util.Objects;

public final class NoResultsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NoResultsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Passing parent as the root argument attaches the inflated layout to it, which is why the
    // parent is bound next.
    inflater.inflate(R.layout.no_results, parent);
    return bind(parent);
  }

  @NonNull
  public static NoResultsBinding bind(@NonNull View rootView) {
    // Without any child lookups nothing else here would reject a null root, so it is checked
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NoResultsBinding(rootView);
  }
}
