/*
 * Gives typed access to the four views of the fragment_change_name_dialog layout: two buttons, a
 * text field and a label. inflate builds the tree, optionally adds it to a parent, and passes it
 * to bind. bind looks up each view by ID in a fixed order and returns a binding only if all of
 * them are present. Otherwise it throws for the first one that is absent.
 */
package com.talretix.android.movieboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talretix.android.movieboxapp.R;

public final class FragmentChangeNameDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final EditText editNewName;

  @NonNull
  public final TextView textView6;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentChangeNameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonSave, @NonNull EditText editNewName,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.editNewName = editNewName;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; parent only provides layout parameters
    // until addView runs below.
    View root = inflater.inflate(R.layout.fragment_change_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeNameDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw while id still holds the failing ID. For example, if button_save is absent, id equals
    // R.id.button_save, and edit_new_name and textView6 are never looked up.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.edit_new_name;
      EditText editNewName = ViewBindings.findChildViewById(rootView, id);
      if (editNewName == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only when all four lookups return a view; the root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new FragmentChangeNameDialogBinding((ConstraintLayout) rootView, buttonCancel,
          buttonSave, editNewName, textView6);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
