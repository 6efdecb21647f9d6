/*
 * Gives typed access to the fragment_person_details layout: three ImageViews (facebook, instagram,
 * twitter) and eight TextViews under a NestedScrollView root. Objects are built only by bind,
 * which is called directly on an existing view or by inflate after the layout is inflated. bind
 * requires all eleven children and builds nothing if any one is missing. Fields never change after
 * construction.
 */
package com.talretix.android.movieboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talretix.android.movieboxapp.R;

public final class FragmentPersonDetailsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; the cast in bind makes it a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final TextView textBiography;

  @NonNull
  public final TextView textBirthday;

  @NonNull
  public final TextView textDeathday;

  @NonNull
  public final TextView textHomepage;

  @NonNull
  public final TextView textKnownForDepartment;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPlaceOfBirth;

  @NonNull
  public final TextView textPopularity;

  @NonNull
  public final ImageView twitter;

  /**
   * Only bind calls this, with all eleven views already found, so the constructor just stores
   * them.
   */
  private FragmentPersonDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView facebook, @NonNull ImageView instagram, @NonNull TextView textBiography,
      @NonNull TextView textBirthday, @NonNull TextView textDeathday,
      @NonNull TextView textHomepage, @NonNull TextView textKnownForDepartment,
      @NonNull TextView textName, @NonNull TextView textPlaceOfBirth,
      @NonNull TextView textPopularity, @NonNull ImageView twitter) {
    this.rootView = rootView;
    this.facebook = facebook;
    this.instagram = instagram;
    this.textBiography = textBiography;
    this.textBirthday = textBirthday;
    this.textDeathday = textDeathday;
    this.textHomepage = textHomepage;
    this.textKnownForDepartment = textKnownForDepartment;
    this.textName = textName;
    this.textPlaceOfBirth = textPlaceOfBirth;
    this.textPopularity = textPopularity;
    this.twitter = twitter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout root, not parent, and bind must receive that
    // root.
    View root = inflater.inflate(R.layout.fragment_person_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException before any binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // id is assigned before each lookup, so it always names the one that failed. If only
    // text_deathday is missing, facebook, instagram, text_biography and text_birthday are found
    // first, then the break leaves id as R.id.text_deathday. The four views already found are
    // discarded.
    missingId: {
      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.text_biography;
      TextView textBiography = ViewBindings.findChildViewById(rootView, id);
      if (textBiography == null) {
        break missingId;
      }

      id = R.id.text_birthday;
      TextView textBirthday = ViewBindings.findChildViewById(rootView, id);
      if (textBirthday == null) {
        break missingId;
      }

      id = R.id.text_deathday;
      TextView textDeathday = ViewBindings.findChildViewById(rootView, id);
      if (textDeathday == null) {
        break missingId;
      }

      id = R.id.text_homepage;
      TextView textHomepage = ViewBindings.findChildViewById(rootView, id);
      if (textHomepage == null) {
        break missingId;
      }

      id = R.id.text_known_for_department;
      TextView textKnownForDepartment = ViewBindings.findChildViewById(rootView, id);
      if (textKnownForDepartment == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_place_of_birth;
      TextView textPlaceOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (textPlaceOfBirth == null) {
        break missingId;
      }

      id = R.id.text_popularity;
      TextView textPopularity = ViewBindings.findChildViewById(rootView, id);
      if (textPopularity == null) {
        break missingId;
      }

      // twitter is checked last, so its id is reported only when every earlier view is present.
      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a NestedScrollView, even when all children
      // exist.
      return new FragmentPersonDetailsBinding((NestedScrollView) rootView, facebook, instagram,
          textBiography, textBirthday, textDeathday, textHomepage, textKnownForDepartment,
          textName, textPlaceOfBirth, textPopularity, twitter);
    }
    // getResourceName gives the id's package:type/entry name, so the exception shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
