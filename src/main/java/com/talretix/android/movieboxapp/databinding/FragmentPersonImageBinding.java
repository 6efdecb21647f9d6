/*
 * Binds the fragment_person_image layout: its FrameLayout root must hold a view with id content,
 * which bind wraps as a FragmentSerieRecommendationsBinding. inflate creates the root and passes
 * it to bind, and the resulting object never changes.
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

public final class FragmentPersonImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Inner views are reached through this nested binding's fields, not through a raw View.
   */
  @NonNull
  public final FragmentSerieRecommendationsBinding content;

  private FragmentPersonImageBinding(@NonNull FrameLayout rootView,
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
  public static FragmentPersonImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root for bind; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_person_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      // The single required lookup; a miss leaves id as R.id.content for the error message.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Exceptions from the nested bind pass out unchanged, so no outer binding exists after a
      // failure.
      FragmentSerieRecommendationsBinding binding_content = FragmentSerieRecommendationsBinding.bind(content);

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentPersonImageBinding((FrameLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
