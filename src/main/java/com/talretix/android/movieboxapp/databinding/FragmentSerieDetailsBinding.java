/*
 * Binds the layout R.layout.fragment_serie_details to typed fields: one Button and twelve
 * TextViews under a NestedScrollView root. inflate creates the view tree and passes its root to
 * bind. bind finds each child by id in a fixed order and only then calls the private constructor.
 * The first child it cannot find aborts the whole binding with an exception that names that id.
 */
package com.talretix.android.movieboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talretix.android.movieboxapp.R;

/**
 * Objects exist only after every lookup in bind has succeeded, since the constructor is private
 * and bind is its sole caller.
 */
public final class FragmentSerieDetailsBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts the view it receives to NestedScrollView, so
   * another root type fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This and the following fields are final, non-null references to children of rootView, assigned
   * once by the constructor.
   */
  @NonNull
  public final Button btnSeason;

  @NonNull
  public final TextView textCreatedBy;

  @NonNull
  public final TextView textFirstAirDate;

  @NonNull
  public final TextView textGenres;

  @NonNull
  public final TextView textInProduction;

  @NonNull
  public final TextView textLastAirDate;

  @NonNull
  public final TextView textNetworks;

  @NonNull
  public final TextView textNumberOfEpisodes;

  @NonNull
  public final TextView textNumberOfSeasons;

  @NonNull
  public final TextView textOriginCountry;

  @NonNull
  public final TextView textOriginalName;

  @NonNull
  public final TextView textOverview;

  @NonNull
  public final TextView textProductionCompanies;

  /**
   * Copies the already-checked views into fields, with no validation of its own.
   */
  private FragmentSerieDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSeason, @NonNull TextView textCreatedBy,
      @NonNull TextView textFirstAirDate, @NonNull TextView textGenres,
      @NonNull TextView textInProduction, @NonNull TextView textLastAirDate,
      @NonNull TextView textNetworks, @NonNull TextView textNumberOfEpisodes,
      @NonNull TextView textNumberOfSeasons, @NonNull TextView textOriginCountry,
      @NonNull TextView textOriginalName, @NonNull TextView textOverview,
      @NonNull TextView textProductionCompanies) {
    this.rootView = rootView;
    this.btnSeason = btnSeason;
    this.textCreatedBy = textCreatedBy;
    this.textFirstAirDate = textFirstAirDate;
    this.textGenres = textGenres;
    this.textInProduction = textInProduction;
    this.textLastAirDate = textLastAirDate;
    this.textNetworks = textNetworks;
    this.textNumberOfEpisodes = textNumberOfEpisodes;
    this.textNumberOfSeasons = textNumberOfSeasons;
    this.textOriginCountry = textOriginCountry;
    this.textOriginalName = textOriginalName;
    this.textOverview = textOverview;
    this.textProductionCompanies = textProductionCompanies;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the view that was passed to bind, typed as NestedScrollView.
    return rootView;
  }

  @NonNull
  public static FragmentSerieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSerieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root, not the parent. The
    // parent argument still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_serie_details, parent, false);
    // Attaching is done manually; true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSerieDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order here decides which id is reported when several are missing: btnSeason is checked
      // first and text_production_companies last.
      id = R.id.btnSeason;
      // The found view is cast to the declared type, so a view under this id that is not a Button
      // throws ClassCastException instead of the missing-view error.
      Button btnSeason = ViewBindings.findChildViewById(rootView, id);
      if (btnSeason == null) {
        break missingId;
      }

      id = R.id.text_created_by;
      TextView textCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (textCreatedBy == null) {
        break missingId;
      }

      id = R.id.text_first_air_date;
      TextView textFirstAirDate = ViewBindings.findChildViewById(rootView, id);
      if (textFirstAirDate == null) {
        break missingId;
      }

      id = R.id.textGenres;
      TextView textGenres = ViewBindings.findChildViewById(rootView, id);
      if (textGenres == null) {
        break missingId;
      }

      id = R.id.text_in_production;
      TextView textInProduction = ViewBindings.findChildViewById(rootView, id);
      if (textInProduction == null) {
        break missingId;
      }

      id = R.id.text_last_air_date;
      TextView textLastAirDate = ViewBindings.findChildViewById(rootView, id);
      if (textLastAirDate == null) {
        break missingId;
      }

      id = R.id.text_networks;
      TextView textNetworks = ViewBindings.findChildViewById(rootView, id);
      if (textNetworks == null) {
        break missingId;
      }

      id = R.id.text_number_of_episodes;
      TextView textNumberOfEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (textNumberOfEpisodes == null) {
        break missingId;
      }

      id = R.id.text_number_of_seasons;
      TextView textNumberOfSeasons = ViewBindings.findChildViewById(rootView, id);
      if (textNumberOfSeasons == null) {
        break missingId;
      }

      id = R.id.text_origin_country;
      TextView textOriginCountry = ViewBindings.findChildViewById(rootView, id);
      if (textOriginCountry == null) {
        break missingId;
      }

      id = R.id.text_original_name;
      TextView textOriginalName = ViewBindings.findChildViewById(rootView, id);
      if (textOriginalName == null) {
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

      // Reached only when all thirteen lookups returned a view.
      return new FragmentSerieDetailsBinding((NestedScrollView) rootView, btnSeason,
          textCreatedBy, textFirstAirDate, textGenres, textInProduction, textLastAirDate,
          textNetworks, textNumberOfEpisodes, textNumberOfSeasons, textOriginCountry,
          textOriginalName, textOverview, textProductionCompanies);
    }
    // id holds the last value tried, which is the missing one, and getResourceName gives its
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that name. For example, if text_overview is absent
    // the message ends in id/text_overview.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
