/*
 * Holds typed references to nine views of the single_movie_slider layout under a ConstraintLayout
 * root: six TextViews, two LinearLayouts and one ImageView. Both inflate overloads inflate that
 * layout and pass its root to bind, which looks up the nine children by id one after another and
 * builds the holder only when every lookup succeeds. Any missing child stops the lookups and
 * raises an exception naming that child. getRoot returns the root for the caller to place, and the
 * fields are assigned once in the private constructor.
 */
package com.talretix.android.movieboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talretix.android.movieboxapp.R;

public final class SingleMovieSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adultCheckMovieSlider;

  @NonNull
  public final TextView dateSingleMovieSlider;

  @NonNull
  public final LinearLayout genre1LayoutMovieSlider;

  @NonNull
  public final TextView genre1MovieSlider;

  @NonNull
  public final LinearLayout genre2LayoutMovieSlider;

  @NonNull
  public final TextView genre2MovieSlider;

  @NonNull
  public final ImageView imageViewSingleMovieSlider;

  @NonNull
  public final TextView titleBigSingleMovieSlider;

  @NonNull
  public final TextView titleSingleMovieSlider;

  /**
   * Six of the parameters are TextView and two are LinearLayout, so the call in bind must keep
   * this exact order; swapping two of the same type compiles but wires each field to the other
   * view.
   */
  private SingleMovieSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adultCheckMovieSlider, @NonNull TextView dateSingleMovieSlider,
      @NonNull LinearLayout genre1LayoutMovieSlider, @NonNull TextView genre1MovieSlider,
      @NonNull LinearLayout genre2LayoutMovieSlider, @NonNull TextView genre2MovieSlider,
      @NonNull ImageView imageViewSingleMovieSlider, @NonNull TextView titleBigSingleMovieSlider,
      @NonNull TextView titleSingleMovieSlider) {
    this.rootView = rootView;
    this.adultCheckMovieSlider = adultCheckMovieSlider;
    this.dateSingleMovieSlider = dateSingleMovieSlider;
    this.genre1LayoutMovieSlider = genre1LayoutMovieSlider;
    this.genre1MovieSlider = genre1MovieSlider;
    this.genre2LayoutMovieSlider = genre2LayoutMovieSlider;
    this.genre2MovieSlider = genre2MovieSlider;
    this.imageViewSingleMovieSlider = imageViewSingleMovieSlider;
    this.titleBigSingleMovieSlider = titleBigSingleMovieSlider;
    this.titleSingleMovieSlider = titleSingleMovieSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleMovieSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleMovieSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's ConstraintLayout root instead of the
    // parent, which bind requires for its cast.
    View root = inflater.inflate(R.layout.single_movie_slider, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleMovieSliderBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in the order of the fields, and the first null breaks out with id left
    // at that view; if genre2Layout_movie_slider and titleBig_single_movie_slider are both absent,
    // only genre2Layout_movie_slider is reported because the later checks never run.
    missingId: {
      id = R.id.adultCheck_movie_slider;
      TextView adultCheckMovieSlider = ViewBindings.findChildViewById(rootView, id);
      if (adultCheckMovieSlider == null) {
        break missingId;
      }

      id = R.id.date_single_movie_slider;
      TextView dateSingleMovieSlider = ViewBindings.findChildViewById(rootView, id);
      if (dateSingleMovieSlider == null) {
        break missingId;
      }

      id = R.id.genre1Layout_movie_slider;
      // The lookup's return type is inferred from this LinearLayout variable, so a view with this
      // id of another type throws ClassCastException here instead of reaching the null check.
      LinearLayout genre1LayoutMovieSlider = ViewBindings.findChildViewById(rootView, id);
      if (genre1LayoutMovieSlider == null) {
        break missingId;
      }

      id = R.id.genre1_movie_slider;
      TextView genre1MovieSlider = ViewBindings.findChildViewById(rootView, id);
      if (genre1MovieSlider == null) {
        break missingId;
      }

      id = R.id.genre2Layout_movie_slider;
      LinearLayout genre2LayoutMovieSlider = ViewBindings.findChildViewById(rootView, id);
      if (genre2LayoutMovieSlider == null) {
        break missingId;
      }

      id = R.id.genre2_movie_slider;
      TextView genre2MovieSlider = ViewBindings.findChildViewById(rootView, id);
      if (genre2MovieSlider == null) {
        break missingId;
      }

      id = R.id.imageView_single_movie_slider;
      // As with the other lookups, a null here means no view with this id exists under the root,
      // and control jumps to the exception with this id.
      ImageView imageViewSingleMovieSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSingleMovieSlider == null) {
        break missingId;
      }

      id = R.id.titleBig_single_movie_slider;
      TextView titleBigSingleMovieSlider = ViewBindings.findChildViewById(rootView, id);
      if (titleBigSingleMovieSlider == null) {
        break missingId;
      }

      id = R.id.title_single_movie_slider;
      TextView titleSingleMovieSlider = ViewBindings.findChildViewById(rootView, id);
      if (titleSingleMovieSlider == null) {
        break missingId;
      }

      // The argument order matches the constructor parameters one for one; the root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new SingleMovieSliderBinding((ConstraintLayout) rootView, adultCheckMovieSlider,
          dateSingleMovieSlider, genre1LayoutMovieSlider, genre1MovieSlider, genre2LayoutMovieSlider,
          genre2MovieSlider, imageViewSingleMovieSlider, titleBigSingleMovieSlider,
          titleSingleMovieSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
