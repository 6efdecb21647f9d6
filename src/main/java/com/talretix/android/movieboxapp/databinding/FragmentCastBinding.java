/*
 * Wraps the fragment_cast layout so callers reach its views through typed fields instead of
 * repeated ID lookups. Both inflate overloads build the view tree and pass it to bind. bind finds
 * the child with ID content and binds it as a nested FragmentSerieRecommendationsBinding. getRoot
 * then returns the FrameLayout root for a fragment or parent to show.
 */
package com.talretix.android.movieboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talretix.android.movieboxapp.R;

public final class FragmentCastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentSerieRecommendationsBinding content;

  private FragmentCastBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentSerieRecommendationsBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent still supplies layout
    // parameters; attaching happens just below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCastBinding bind(@NonNull View rootView) {
    View content = ViewBindings.findChildViewById(rootView, R.id.content);
    if (content == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.content)));
    }
    FragmentSerieRecommendationsBinding binding_content = FragmentSerieRecommendationsBinding.bind(content);

    // The cast requires the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException here.
    return new FragmentCastBinding((FrameLayout) rootView, binding_content);
  }
}
