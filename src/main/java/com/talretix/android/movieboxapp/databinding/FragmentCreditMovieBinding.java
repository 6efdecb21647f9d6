/*
 * Binds the fragment_credit_movie layout, whose root is a FrameLayout holding one child with ID
 * content. inflate builds and optionally attaches the tree, then bind wraps that child as a
 * FragmentSerieRecommendationsBinding. Callers therefore reach the child layout's views through
 * the content field and take the displayable view from getRoot.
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

public final class FragmentCreditMovieBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentSerieRecommendationsBinding content;

  private FragmentCreditMovieBinding(@NonNull FrameLayout rootView,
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
  public static FragmentCreditMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the view is attached only by the explicit addView below
    // and never twice.
    View root = inflater.inflate(R.layout.fragment_credit_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditMovieBinding bind(@NonNull View rootView) {
    View content = ViewBindings.findChildViewById(rootView, R.id.content);
    if (content == null) {
      // No binding is returned without its content child; the thrown message names the missing
      // resource.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.content)));
    }
    FragmentSerieRecommendationsBinding binding_content = FragmentSerieRecommendationsBinding.bind(content);

    return new FragmentCreditMovieBinding((FrameLayout) rootView, binding_content);
  }
}
