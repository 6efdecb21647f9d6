/*
 * Wraps the fragment_movie_image layout, whose FrameLayout root must contain a view with id
 * content. bind turns that child into a FragmentSerieRecommendationsBinding and exposes it as the
 * content field. inflate creates the root and then delegates to bind.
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

public final class FragmentMovieImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding, so callers reach the inner views through content rather than holding a plain
   * View.
   */
  @NonNull
  public final FragmentSerieRecommendationsBinding content;

  private FragmentMovieImageBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMovieImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself for bind; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_movie_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // This is the only id checked at this level; if it is absent, id stays R.id.content and the
      // message below names it.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Any exception the nested bind throws propagates out of this method unchanged.
      FragmentSerieRecommendationsBinding binding_content = FragmentSerieRecommendationsBinding.bind(content);

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentMovieImageBinding((FrameLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
