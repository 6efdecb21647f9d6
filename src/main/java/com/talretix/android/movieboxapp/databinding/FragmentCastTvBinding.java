/*
 * Holds typed references into the fragment_cast_tv layout. Each inflate overload inflates that
 * layout and hands the tree to bind. bind requires a child with ID content and exposes it as a
 * nested FragmentSerieRecommendationsBinding, so that layout's views are reached through the
 * content field.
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

public final class FragmentCastTvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentSerieRecommendationsBinding content;

  private FragmentCastTvBinding(@NonNull FrameLayout rootView,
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
  public static FragmentCastTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only shapes the layout parameters, and
    // the addView call below does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cast_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCastTvBinding bind(@NonNull View rootView) {
    View content = ViewBindings.findChildViewById(rootView, R.id.content);
    if (content == null) {
      // A missing content view fails at once, and the message carries the resource name looked up
      // from the ID.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.content)));
    }
    FragmentSerieRecommendationsBinding binding_content = FragmentSerieRecommendationsBinding.bind(content);

    return new FragmentCastTvBinding((FrameLayout) rootView, binding_content);
  }
}
