/*
 * Binds the layout R.layout.fragment_search to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id and passes them all to the
 * private constructor. The result exposes the root LinearLayout through getRoot, plus one final
 * field per child: a SearchView, three RecyclerViews, a ProgressBar, a ViewFlipper, a Toolbar and
 * a set of TextViews and LinearLayouts. Lookup happens once, and the fields never change
 * afterwards. If any required child is absent, bind throws instead of returning a partly filled
 * object.
 */
package com.talretix.android.movieboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talretix.android.movieboxapp.R;

/**
 * Implements ViewBinding so callers can reach the layout root generically through getRoot.
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts whatever view it receives to LinearLayout, so a
   * layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching id. All are non-null once
   * an instance exists, because bind leaves before calling the constructor if any lookup returns
   * null.
   */
  @NonNull
  public final TextView action;

  @NonNull
  public final TextView adventure;

  @NonNull
  public final TextView animation;

  @NonNull
  public final TextView comedy;

  @NonNull
  public final TextView crime;

  @NonNull
  public final TextView family;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView horror;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final LinearLayout l3;

  @NonNull
  public final LinearLayout l4;

  @NonNull
  public final LinearLayout l5;

  @NonNull
  public final LinearLayout l6;

  @NonNull
  public final LinearLayout l7;

  @NonNull
  public final TextView movieCat;

  @NonNull
  public final TextView movies;

  @NonNull
  public final TextView mystery;

  @NonNull
  public final TextView people;

  @NonNull
  public final TextView peopleCat;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerPeopleSearch;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final RecyclerView recyclerTvSearch;

  @NonNull
  public final TextView romantic;

  @NonNull
  public final TextView science;

  @NonNull
  public final LinearLayout searchCat;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView thriller;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Only stores the views that bind has already checked. It does no lookup or null check of its
   * own, so the non-null guarantee rests on bind being its only caller.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull TextView adventure, @NonNull TextView animation, @NonNull TextView comedy,
      @NonNull TextView crime, @NonNull TextView family, @NonNull TextView history,
      @NonNull TextView horror, @NonNull LinearLayout l1, @NonNull LinearLayout l2,
      @NonNull LinearLayout l3, @NonNull LinearLayout l4, @NonNull LinearLayout l5,
      @NonNull LinearLayout l6, @NonNull LinearLayout l7, @NonNull TextView movieCat,
      @NonNull TextView movies, @NonNull TextView mystery, @NonNull TextView people,
      @NonNull TextView peopleCat, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerPeopleSearch, @NonNull RecyclerView recyclerSearch,
      @NonNull RecyclerView recyclerTvSearch, @NonNull TextView romantic, @NonNull TextView science,
      @NonNull LinearLayout searchCat, @NonNull SearchView searchView,
      @NonNull TextView thriller, @NonNull Toolbar toolbar, @NonNull TextView tvCat,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.action = action;
    this.adventure = adventure;
    this.animation = animation;
    this.comedy = comedy;
    this.crime = crime;
    this.family = family;
    this.history = history;
    this.horror = horror;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.l4 = l4;
    this.l5 = l5;
    this.l6 = l6;
    this.l7 = l7;
    this.movieCat = movieCat;
    this.movies = movies;
    this.mystery = mystery;
    this.people = people;
    this.peopleCat = peopleCat;
    this.progressBar = progressBar;
    this.recyclerPeopleSearch = recyclerPeopleSearch;
    this.recyclerSearch = recyclerSearch;
    this.recyclerTvSearch = recyclerTvSearch;
    this.romantic = romantic;
    this.science = science;
    this.searchCat = searchCat;
    this.searchView = searchView;
    this.thriller = thriller;
    this.toolbar = toolbar;
    this.tvCat = tvCat;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was given to bind, now typed as LinearLayout; this is the view to
    // place on screen.
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout_* attributes on the root have no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the inflated root, and bind needs the root. Passing parent still lets the root's layout
    // params be built for that container.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // Attaching is done by hand instead. A true attachToParent needs a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the root is already inside the parent when the lookups
    // happen.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and the first id that finds nothing is the one reported. For
      // example, if both adventure and horror are absent, the search stops at adventure and the
      // error names only adventure.
      id = R.id.action;
      // findChildViewById searches below rootView and returns whatever type the left side
      // declares. A view with the right id but a different class fails with a ClassCastException
      // rather than the missing-view error.
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.adventure;
      TextView adventure = ViewBindings.findChildViewById(rootView, id);
      if (adventure == null) {
        break missingId;
      }

      id = R.id.animation;
      TextView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.comedy;
      TextView comedy = ViewBindings.findChildViewById(rootView, id);
      if (comedy == null) {
        break missingId;
      }

      id = R.id.crime;
      TextView crime = ViewBindings.findChildViewById(rootView, id);
      if (crime == null) {
        break missingId;
      }

      id = R.id.family;
      TextView family = ViewBindings.findChildViewById(rootView, id);
      if (family == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.horror;
      TextView horror = ViewBindings.findChildViewById(rootView, id);
      if (horror == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      LinearLayout l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l3;
      LinearLayout l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.l4;
      LinearLayout l4 = ViewBindings.findChildViewById(rootView, id);
      if (l4 == null) {
        break missingId;
      }

      id = R.id.l5;
      LinearLayout l5 = ViewBindings.findChildViewById(rootView, id);
      if (l5 == null) {
        break missingId;
      }

      id = R.id.l6;
      LinearLayout l6 = ViewBindings.findChildViewById(rootView, id);
      if (l6 == null) {
        break missingId;
      }

      id = R.id.l7;
      LinearLayout l7 = ViewBindings.findChildViewById(rootView, id);
      if (l7 == null) {
        break missingId;
      }

      id = R.id.movie_cat;
      TextView movieCat = ViewBindings.findChildViewById(rootView, id);
      if (movieCat == null) {
        break missingId;
      }

      id = R.id.movies;
      TextView movies = ViewBindings.findChildViewById(rootView, id);
      if (movies == null) {
        break missingId;
      }

      id = R.id.mystery;
      TextView mystery = ViewBindings.findChildViewById(rootView, id);
      if (mystery == null) {
        break missingId;
      }

      id = R.id.people;
      TextView people = ViewBindings.findChildViewById(rootView, id);
      if (people == null) {
        break missingId;
      }

      id = R.id.people_cat;
      TextView peopleCat = ViewBindings.findChildViewById(rootView, id);
      if (peopleCat == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_people_search;
      RecyclerView recyclerPeopleSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPeopleSearch == null) {
        break missingId;
      }

      id = R.id.recycler_search;
      RecyclerView recyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearch == null) {
        break missingId;
      }

      id = R.id.recycler_tv_search;
      RecyclerView recyclerTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTvSearch == null) {
        break missingId;
      }

      id = R.id.romantic;
      TextView romantic = ViewBindings.findChildViewById(rootView, id);
      if (romantic == null) {
        break missingId;
      }

      id = R.id.science;
      TextView science = ViewBindings.findChildViewById(rootView, id);
      if (science == null) {
        break missingId;
      }

      id = R.id.search_cat;
      LinearLayout searchCat = ViewBindings.findChildViewById(rootView, id);
      if (searchCat == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.thriller;
      TextView thriller = ViewBindings.findChildViewById(rootView, id);
      if (thriller == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cat;
      TextView tvCat = ViewBindings.findChildViewById(rootView, id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only when all 32 lookups found a view. rootView becomes the 33rd constructor
      // argument after its cast.
      return new FragmentSearchBinding((LinearLayout) rootView, action, adventure, animation,
          comedy, crime, family, history, horror, l1, l2, l3, l4, l5, l6, l7, movieCat, movies,
          mystery, people, peopleCat, progressBar, recyclerPeopleSearch, recyclerSearch,
          recyclerTvSearch, romantic, science, searchCat, searchView, thriller, toolbar, tvCat,
          viewFlipper);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into a readable name of the form package:id/entry, for example one ending in id/search_view
    // when the SearchView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing view. getResourceName itself can throw
    // Resources.NotFoundException if these resources do not know the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
