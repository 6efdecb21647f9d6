/*
 * Binds the fragment_now_playing layout, whose root is a NestedScrollView, to four required
 * children: a RecyclerView, two TextViews and a ViewFlipper. inflate builds the view tree without
 * attaching it, adds it to parent on request, and then hands it to bind. bind finds each child by
 * id in turn and fails with a NullPointerException that names the first one absent.
 */
package com.talretix.android.movieboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talretix.android.movieboxapp.R;

public final class FragmentNowPlayingBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind fixes its type as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerNowPlaying;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no field is ever null.
   */
  private FragmentNowPlayingBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerNowPlaying, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.recyclerNowPlaying = recyclerNowPlaying;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind expects, and parent only supplies
    // layout params at this point.
    View root = inflater.inflate(R.layout.fragment_now_playing, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNowPlayingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // The order of lookups decides which id is reported. If textView3 and view_flipper are both
    // missing, the break happens at textView3 with id equal to R.id.textView3, and only that name
    // appears.
    missingId: {
      id = R.id.recycler_now_playing;
      RecyclerView recyclerNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNowPlaying == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a NestedScrollView.
      return new FragmentNowPlayingBinding((NestedScrollView) rootView, recyclerNowPlaying,
          textView3, textView5, viewFlipper);
    }
    // Converts the last attempted id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
