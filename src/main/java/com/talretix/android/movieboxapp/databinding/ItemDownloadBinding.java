/*
 * Turns the item_download layout, a MaterialCardView with peers, quality, seeds, size and type
 * views plus a premium image, into one object of typed references. bind takes the card from the
 * root by cast, then looks up six children by id and stops at the first one missing. Both inflate
 * overloads end in bind. The card field and getRoot refer to the same card instance.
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

public final class ItemDownloadBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView itemPeers;

  @NonNull
  public final TextView itemQuality;

  @NonNull
  public final TextView itemSeeds;

  @NonNull
  public final Button itemSize;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final ImageView ivPremium;

  private ItemDownloadBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull TextView itemPeers, @NonNull TextView itemQuality,
      @NonNull TextView itemSeeds, @NonNull Button itemSize, @NonNull TextView itemType,
      @NonNull ImageView ivPremium) {
    this.rootView = rootView;
    this.card = card;
    this.itemPeers = itemPeers;
    this.itemQuality = itemQuality;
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
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed here, the card root is returned rather than parent. parent still gives the
    // card its layout params before it is optionally added below.
    View root = inflater.inflate(R.layout.item_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The card is taken by cast before any id is set, because findChildViewById does not match
      // the root itself. A root that is not a MaterialCardView throws ClassCastException; that
      // exception bypasses the missing-id path, so id never needs a value at this point.
      MaterialCardView card = (MaterialCardView) rootView;

      // Each following step sets id before its lookup, so id is always assigned whenever a break
      // reaches the message code.
      id = R.id.item_peers;
      TextView itemPeers = ViewBindings.findChildViewById(rootView, id);
      if (itemPeers == null) {
        break missingId;
      }

      id = R.id.item_quality;
      TextView itemQuality = ViewBindings.findChildViewById(rootView, id);
      if (itemQuality == null) {
        break missingId;
      }

      id = R.id.item_seeds;
      TextView itemSeeds = ViewBindings.findChildViewById(rootView, id);
      if (itemSeeds == null) {
        break missingId;
      }

      id = R.id.item_size;
      // findChildViewById returns whatever type the assignment expects, so if a view with id
      // item_size exists but is not a Button, ClassCastException is thrown here.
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

      return new ItemDownloadBinding((MaterialCardView) rootView, card, itemPeers, itemQuality,
          itemSeeds, itemSize, itemType, ivPremium);
    }
    // For example, a layout without item_size stops at that step, and the message ends with its
    // name, such as :id/item_size. item_type and iv_premium are then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
