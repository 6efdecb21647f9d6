/*
 * Turns the item_download_tv layout into typed references. The layout is a MaterialCardView
 * holding a copy image, category, name, peers, seeds, size and type views, and a premium image.
 * bind takes the card by casting the root, then looks up eight children by id in a fixed order,
 * stopping at the first absent one with a NullPointerException that names it. Both inflate
 * overloads finish by calling bind. card and getRoot return the same object.
 */
package com.talretix.android.movieboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talretix.android.movieboxapp.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemDownloadTvBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView itemCategory;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPeers;

  @NonNull
  public final TextView itemSeeds;

  @NonNull
  public final Button itemSize;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final ImageView ivPremium;

  private ItemDownloadTvBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView copy, @NonNull TextView itemCategory,
      @NonNull TextView itemName, @NonNull TextView itemPeers, @NonNull TextView itemSeeds,
      @NonNull Button itemSize, @NonNull TextView itemType, @NonNull ImageView ivPremium) {
    this.rootView = rootView;
    this.card = card;
    this.copy = copy;
    this.itemCategory = itemCategory;
    this.itemName = itemName;
    this.itemPeers = itemPeers;
    this.itemSeeds = itemSeeds;
    this.itemSize = itemSize;
    this.itemType = itemType;
    this.ivPremium = ivPremium;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the card itself comes back. parent only supplies layout
    // params, and when attaching is requested, parent must be non-null or the next call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_download_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadTvBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The root cannot be found through findChildViewById, which searches only its descendants,
      // so it is cast directly. A root of another type throws ClassCastException rather than the
      // missing-view error.
      MaterialCardView card = (MaterialCardView) rootView;

      // The lookup order runs from copy through iv_premium; with several views absent, the message
      // reports whichever comes first, for example copy ahead of item_name.
      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.item_category;
      TextView itemCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemCategory == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_peers;
      TextView itemPeers = ViewBindings.findChildViewById(rootView, id);
      if (itemPeers == null) {
        break missingId;
      }

      id = R.id.item_seeds;
      TextView itemSeeds = ViewBindings.findChildViewById(rootView, id);
      if (itemSeeds == null) {
        break missingId;
      }

      id = R.id.item_size;
      // The result is cast to Button on assignment, so an item_size view of another type fails
      // here with ClassCastException rather than returning null.
      Button itemSize = ViewBindings.findChildViewById(rootView, id);
      if (itemSize == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.iv_premium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      // rootView is cast twice, once for the private root field and once already held in card, so
      // both fields hold the same instance.
      return new ItemDownloadTvBinding((MaterialCardView) rootView, card, copy, itemCategory,
          itemName, itemPeers, itemSeeds, itemSize, itemType, ivPremium);
    }
    // The id left in id is the one whose lookup failed; getResourceName turns it into a full name
    // such as :id/item_category for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
