/*
 * Turns the info_layout resource, whose root is a ViewFlipper, into typed references for its app
 * bar, images, play controls, tab strip, toolbar and ViewPager2. bind looks up eight children by
 * id in a fixed order and stops at the first absent one, reporting that view's resource name in a
 * NullPointerException. Both inflate overloads end in bind. The viewFlipper field is not looked up
 * by id; it is the root itself, so viewFlipper and getRoot return the same object.
 */
package com.talretix.android.movieboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talretix.android.movieboxapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class InfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final ImageView appBarImage;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final LinearLayout play;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final ViewPager2 viewPager;

  private InfoLayoutBinding(@NonNull ViewFlipper rootView, @NonNull ImageView appBarImage,
      @NonNull AppBarLayout appbar, @NonNull ImageView imageCover, @NonNull LinearLayout play,
      @NonNull ImageView playBtn, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewFlipper viewFlipper, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarImage = appBarImage;
    this.appbar = appbar;
    this.imageCover = imageCover;
    this.play = play;
    this.playBtn = playBtn;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when attachToParent is true, inflation runs unattached, so the returned view is the
    // ViewFlipper itself. parent only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id the message names when several views are
      // missing: app_bar_image is checked first and view_pager last.
      id = R.id.app_bar_image;
      ImageView appBarImage = ViewBindings.findChildViewById(rootView, id);
      if (appBarImage == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.image_cover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.play;
      LinearLayout play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This view is not looked up: ViewBindings.findChildViewById searches only below rootView,
      // so the root is taken by cast. Nothing here can break out, so it does not matter that id
      // still holds R.id.toolbar. A root of another type throws ClassCastException.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so rootView and viewFlipper refer to the
      // same instance.
      return new InfoLayoutBinding((ViewFlipper) rootView, appBarImage, appbar, imageCover, play,
          playBtn, tabLayout, toolbar, viewFlipper, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
