/*
 * Maps the fragment_crew layout onto typed fields. Either inflate overload builds the tree and
 * calls bind. bind checks for the child with ID content and binds it as a nested
 * FragmentSerieRecommendationsBinding. The FrameLayout root is kept for getRoot.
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

public final class FragmentCrewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentSerieRecommendationsBinding content;

  private FragmentCrewBinding(@NonNull FrameLayout rootView,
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
  public static FragmentCrewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here leaves attaching to the addView call below; parent, when given, only shapes the
    // inflated root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_crew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrewBinding bind(@NonNull View rootView) {
    View content = ViewBindings.findChildViewById(rootView, R.id.content);
    if (content == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.content)));
    }
    FragmentSerieRecommendationsBinding binding_content = FragmentSerieRecommendationsBinding.bind(content);

    // The root view must be a FrameLayout, or this cast throws ClassCastException.
    return new FragmentCrewBinding((FrameLayout) rootView, binding_content);
  }
}
