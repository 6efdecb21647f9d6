/*
 * Gives typed access to the person screen: a root FrameLayout whose only required child, content,
 * is wrapped as an InfoLayoutBinding. inflate passes the new view to bind, which throws naming
 * content if it is absent.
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

/**
 * Binds activity_person_info, rooted in a FrameLayout.
 */
public final class ActivityPersonInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InfoLayoutBinding content;

  private ActivityPersonInfoBinding(@NonNull FrameLayout rootView, @NonNull InfoLayoutBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Views inside content are reached through this nested binding, e.g. binding.content.toolbar
      // as InfoActivity uses it.
      InfoLayoutBinding binding_content = InfoLayoutBinding.bind(content);

      // Only reached once content was found; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new ActivityPersonInfoBinding((FrameLayout) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
