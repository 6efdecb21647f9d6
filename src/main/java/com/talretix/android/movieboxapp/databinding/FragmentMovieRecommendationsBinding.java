/*
 * Binds the fragment_movie_recommendations layout: a FrameLayout root whose child with id content
 * is bound as a FragmentSerieRecommendationsBinding. Callers either inflate, which then calls
 * bind, or bind an existing view. The result is fixed after construction.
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

public final class FragmentMovieRecommendationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding; the inner views are reached through content's own fields.
   */
  @NonNull
  public final FragmentSerieRecommendationsBinding content;

  private FragmentMovieRecommendationsBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMovieRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, and bind requires
    // that root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_movie_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieRecommendationsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // If content cannot be found, id remains R.id.content, and the code after the block reports
      // it.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method as is, and no outer binding is
      // created.
      FragmentSerieRecommendationsBinding binding_content = FragmentSerieRecommendationsBinding.bind(content);

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new FragmentMovieRecommendationsBinding((FrameLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
