/*
 * Binds the layout R.layout.fragment_similar_movie, a FrameLayout root with one child under id
 * content. bind finds that child and binds it again as a FragmentSerieRecommendationsBinding. The
 * child's RecyclerView and ViewFlipper are therefore reached through the content field.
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

public final class FragmentSimilarMovieBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the view with id content, built by
   * FragmentSerieRecommendationsBinding.bind.
   */
  @NonNull
  public final FragmentSerieRecommendationsBinding content;

  private FragmentSimilarMovieBinding(@NonNull FrameLayout rootView,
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
  public static FragmentSimilarMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimilarMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_similar_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimilarMovieBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.content;
      // Looked up as a plain View; the type check happens in the nested bind, which casts the view
      // to NestedScrollView.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // If content lacks recycler_recommendations or view_flipper, the nested bind throws naming
      // that inner id. The outer missingId label is never reached in that case.
      FragmentSerieRecommendationsBinding binding_content = FragmentSerieRecommendationsBinding.bind(content);

      // The outer root must be a FrameLayout, or this cast fails with ClassCastException.
      return new FragmentSimilarMovieBinding((FrameLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
