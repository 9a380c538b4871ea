/*
 * Binds the delete-account dialog layout's views to typed fields, so callers get each widget
 * without doing their own lookups. Callers either inflate through one of the inflate methods or
 * pass an already inflated view to bind. Both paths end in bind, which finds seven child views by
 * id and either builds the binding or throws, naming the first id it could not find. The root view
 * must be a CardView, because bind casts it to one.
 */
package com.quaberen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaberen.android.R;

public final class DeleteAccountDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's View return type
   * to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView Close;

  @NonNull
  public final Button deleteCancelBtn;

  @NonNull
  public final Button deleteConfirmBtn;

  @NonNull
  public final TextView deleteDialogTitle;

  @NonNull
  public final ProgressBar deleteLoadingProgress;

  @NonNull
  public final EditText deletePasswordEditText;

  @NonNull
  public final LinearLayout deletePasswordLayout;

  private DeleteAccountDialogBinding(@NonNull CardView rootView, @NonNull ImageView Close,
      @NonNull Button deleteCancelBtn, @NonNull Button deleteConfirmBtn,
      @NonNull TextView deleteDialogTitle, @NonNull ProgressBar deleteLoadingProgress,
      @NonNull EditText deletePasswordEditText, @NonNull LinearLayout deletePasswordLayout) {
    this.rootView = rootView;
    this.Close = Close;
    this.deleteCancelBtn = deleteCancelBtn;
    this.deleteConfirmBtn = deleteConfirmBtn;
    this.deleteDialogTitle = deleteDialogTitle;
    this.deleteLoadingProgress = deleteLoadingProgress;
    this.deletePasswordEditText = deletePasswordEditText;
    this.deletePasswordLayout = deletePasswordLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached to anything and its layout params are
    // not generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then adds the view by hand, so the returned
    // root is the layout's own root and never the parent. When attachToParent is true, parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.delete_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup share one error path below. Reaching the
    // constructor call means all seven views were found.
    missingId: {
      id = R.id.Close;
      ImageView Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.deleteCancelBtn;
      Button deleteCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteCancelBtn == null) {
        break missingId;
      }

      id = R.id.deleteConfirmBtn;
      Button deleteConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteConfirmBtn == null) {
        break missingId;
      }

      id = R.id.deleteDialogTitle;
      TextView deleteDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteDialogTitle == null) {
        break missingId;
      }

      id = R.id.deleteLoadingProgress;
      ProgressBar deleteLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (deleteLoadingProgress == null) {
        break missingId;
      }

      id = R.id.deletePasswordEditText;
      EditText deletePasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (deletePasswordEditText == null) {
        break missingId;
      }

      id = R.id.deletePasswordLayout;
      LinearLayout deletePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (deletePasswordLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a CardView, even when every
      // child was found.
      return new DeleteAccountDialogBinding((CardView) rootView, Close, deleteCancelBtn,
          deleteConfirmBtn, deleteDialogTitle, deleteLoadingProgress, deletePasswordEditText,
          deletePasswordLayout);
    }
    // Converts the numeric id into its full package:type/entry resource name, so the exception
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
