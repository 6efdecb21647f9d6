/*
 * Turns the fragment_torrent_files layout into one object of typed view references. Both inflate
 * overloads build the view tree from that resource and then call bind. bind finds seven child
 * views by id and hands them to the private constructor. Every field is final and set once, so an
 * instance stays tied to the single tree it was built from. getRoot returns the outer
 * LinearLayout, which the caller places on screen.
 */
package com.talretix.android.movieboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talretix.android.movieboxapp.R;

public final class FragmentTorrentFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final LinearLayout bsDownload;

  @NonNull
  public final TextView noResults;

  @NonNull
  public final Button piratebay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewDownload;

  private FragmentTorrentFilesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addLayout, @NonNull RelativeLayout bannerLayout,
      @NonNull LinearLayout bsDownload, @NonNull TextView noResults, @NonNull Button piratebay,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewDownload) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.bannerLayout = bannerLayout;
    this.bsDownload = bsDownload;
    this.noResults = noResults;
    this.piratebay = piratebay;
    this.progressBar = progressBar;
    this.recyclerViewDownload = recyclerViewDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTorrentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a container and stays
    // unattached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTorrentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false here, so the call returns the layout's own root rather than
    // parent. parent, when given, only supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_torrent_files, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but if attachToParent is true and parent is null, this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTorrentFilesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The lookups run in a fixed order, so when several views are absent, the message names the
    // first one reached. For example, if both banner_layout and no_results are absent, only
    // banner_layout is reported.
    missingId: {
      id = R.id.addLayout;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bs_download;
      LinearLayout bsDownload = ViewBindings.findChildViewById(rootView, id);
      if (bsDownload == null) {
        break missingId;
      }

      id = R.id.no_results;
      TextView noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }

      id = R.id.piratebay;
      Button piratebay = ViewBindings.findChildViewById(rootView, id);
      if (piratebay == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView_download;
      RecyclerView recyclerViewDownload = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDownload == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException instead of
      // the missing-view NullPointerException below.
      return new FragmentTorrentFilesBinding((LinearLayout) rootView, addLayout, bannerLayout,
          bsDownload, noResults, piratebay, progressBar, recyclerViewDownload);
    }
    // getResourceName turns the int id into its full name, such as
    // com.talretix.android.movieboxapp:id/no_results, so the message shows a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
