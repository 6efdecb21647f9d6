/*
 * Holds typed references to the views of the fragment_movie_details layout, so callers read fields
 * instead of looking views up by id. Callers either inflate the layout, which then calls bind on
 * the new root, or call bind on an existing view. bind looks up ten required ids in a fixed order
 * and builds the object only when all are present. The root must be a RelativeLayout, and every
 * field is fixed and non-null once constructed.
 */
package com.talretix.android.movieboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talretix.android.movieboxapp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Every view field is public final and is assigned once by the private constructor, which only
 * bind calls.
 */
public final class FragmentMovieDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView nes;

  @NonNull
  public final FloatingActionButton playFloating;

  @NonNull
  public final TextView textGenres;

  @NonNull
  public final TextView textHomepage;

  @NonNull
  public final TextView textOriginalTitle;

  @NonNull
  public final TextView textOverview;

  @NonNull
  public final TextView textProductionCompanies;

  @NonNull
  public final TextView textProductionCountries;

  @NonNull
  public final TextView textReleaseDate;

  @NonNull
  public final TextView textTagline;

  /**
   * Stores views that bind has already found and does no checks of its own, so the non-null
   * guarantee rests entirely on bind.
   */
  private FragmentMovieDetailsBinding(@NonNull RelativeLayout rootView, @NonNull NestedScrollView nes,
      @NonNull FloatingActionButton playFloating, @NonNull TextView textGenres,
      @NonNull TextView textHomepage, @NonNull TextView textOriginalTitle,
      @NonNull TextView textOverview, @NonNull TextView textProductionCompanies,
      @NonNull TextView textProductionCountries, @NonNull TextView textReleaseDate,
      @NonNull TextView textTagline) {
    this.rootView = rootView;
    this.nes = nes;
    this.playFloating = playFloating;
    this.textGenres = textGenres;
    this.textHomepage = textHomepage;
    this.textOriginalTitle = textOriginalTitle;
    this.textOverview = textOverview;
    this.textProductionCompanies = textProductionCompanies;
    this.textProductionCountries = textProductionCountries;
    this.textReleaseDate = textReleaseDate;
    this.textTagline = textTagline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_movie_details, parent, false);
    if (attachToParent) {
      // Attachment is a separate step; attachToParent true with a null parent throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the failing one. For
    // example, if only text_genres is absent, nes and play_floating are found, the break happens
    // with id equal to R.id.text_genres, and the message names that id. Only the first missing id
    // in this order is reported, and views already found are dropped.
    missingId: {
      id = R.id.nes;
      NestedScrollView nes = ViewBindings.findChildViewById(rootView, id);
      if (nes == null) {
        break missingId;
      }

      id = R.id.play_floating;
      FloatingActionButton playFloating = ViewBindings.findChildViewById(rootView, id);
      if (playFloating == null) {
        break missingId;
      }

      id = R.id.text_genres;
      TextView textGenres = ViewBindings.findChildViewById(rootView, id);
      if (textGenres == null) {
        break missingId;
      }

      id = R.id.text_homepage;
      TextView textHomepage = ViewBindings.findChildViewById(rootView, id);
      if (textHomepage == null) {
        break missingId;
      }

      id = R.id.text_original_title;
      TextView textOriginalTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOriginalTitle == null) {
        break missingId;
      }

      id = R.id.text_overview;
      TextView textOverview = ViewBindings.findChildViewById(rootView, id);
      if (textOverview == null) {
        break missingId;
      }

      id = R.id.text_production_companies;
      TextView textProductionCompanies = ViewBindings.findChildViewById(rootView, id);
      if (textProductionCompanies == null) {
        break missingId;
      }

      id = R.id.text_production_countries;
      TextView textProductionCountries = ViewBindings.findChildViewById(rootView, id);
      if (textProductionCountries == null) {
        break missingId;
      }

      id = R.id.text_release_date;
      TextView textReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (textReleaseDate == null) {
        break missingId;
      }

      id = R.id.text_tagline;
      TextView textTagline = ViewBindings.findChildViewById(rootView, id);
      if (textTagline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all ten
      // children were found.
      return new FragmentMovieDetailsBinding((RelativeLayout) rootView, nes, playFloating,
          textGenres, textHomepage, textOriginalTitle, textOverview, textProductionCompanies,
          textProductionCountries, textReleaseDate, textTagline);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the error names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
