/*
 * Holds typed references to the image, text and ConstraintLayout inside the toolbar_logo layout,
 * whose root is a Toolbar. The inflate overloads inflate that layout and pass its root to bind,
 * which looks up the three children by id and builds the holder only when all exist. The root
 * Toolbar is exposed twice, through getRoot and through the toolbarLogo field, and both give the
 * same object. Fields are fixed in the private constructor.
 */
package com.talretix.android.movieboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talretix.android.movieboxapp.R;

public final class ToolbarLogoBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imageView2;

  /**
   * Typed as ConstraintLayout; the view found under this id must be a ConstraintLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView textView7;

  /**
   * Always the same object as rootView, since bind takes it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final Toolbar toolbarLogo;

  private ToolbarLogoBinding(@NonNull Toolbar rootView, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView textView7,
      @NonNull Toolbar toolbarLogo) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.textView7 = textView7;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout's Toolbar root, which bind casts; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.toolbar_logo, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLogoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imageView2, linearLayout, then textView7, and a null breaks out with id at that
    // view; a missing textView7 is reported only after the first two succeed.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // No lookup is needed here because this view is the root itself, cast to Toolbar; a root of
      // any other type throws ClassCastException.
      Toolbar toolbarLogo = (Toolbar) rootView;

      // The root is passed both as rootView and as toolbarLogo, so the two fields always refer to
      // the same Toolbar.
      return new ToolbarLogoBinding((Toolbar) rootView, imageView2, linearLayout, textView7,
          toolbarLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
