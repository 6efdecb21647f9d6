/*
 * Wraps a view holding the no_data layout, exposing no child views and giving access only to its
 * root. inflate attaches the layout into a required parent and returns a binding whose root is
 * that parent.
 */
package com.talretix.android.movieboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talretix.android.movieboxapp.R;

import java.util.Objects;

public final class NoDataBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NoDataBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this inflate attaches the layout, and the parent becomes the
    // binding's root.
    inflater.inflate(R.layout.no_data, parent);
    return bind(parent);
  }

  @NonNull
  public static NoDataBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so a null root is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NoDataBinding(rootView);
  }
}
