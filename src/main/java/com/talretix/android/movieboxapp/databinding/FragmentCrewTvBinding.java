/*
 * Wraps the fragment_crew_tv layout in a typed binding. inflate builds the view tree, adds it to a
 * parent only on request, and delegates to bind. bind requires a child with ID content and binds
 * it as a nested FragmentSerieRecommendationsBinding, so its views are reached through content.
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

public final class FragmentCrewTvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentSerieRecommendationsBinding content;

  private FragmentCrewTvBinding(@NonNull FrameLayout rootView,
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
  public static FragmentCrewTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrewTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent serves only for layout parameters, and addView
    // below handles attachment when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_crew_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrewTvBinding bind(@NonNull View rootView) {
    View content = ViewBindings.findChildViewById(rootView, R.id.content);
    // Binding stops here if the content child is absent, with the resource name in the message.
    if (content == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.content)));
    }
    FragmentSerieRecommendationsBinding binding_content = FragmentSerieRecommendationsBinding.bind(content);

    return new FragmentCrewTvBinding((FrameLayout) rootView, binding_content);
  }
}
