/*
 * Holds the views of the dialog_confirm_quit layout, a ConstraintLayout root with TextViews
 * tv_cancel and tv_delete, in final fields. Both inflate overloads build the tree and pass its
 * root to bind. For each required id in turn, bind takes the view returned for it and throws on
 * the first null, naming that id; an instance is built only when both are present.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.b_2;

public final class DialogConfirmQuitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  private DialogConfirmQuitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without adding it, so
    // root is the layout's own root and not the parent. It is attached below only when asked,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmQuitBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = b_2.a(R.id.tv_cancel, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      // This is checked after tv_cancel, so when both views are missing the message names
      // tv_cancel.
      id = R.id.tv_delete;
      TextView tvDelete = b_2.a(R.id.tv_delete, rootView);
      if (tvDelete == null) {
        break missingId;
      }

      // rootView must be the root of this layout; a root of any other type fails this cast with
      // ClassCastException.
      return new DialogConfirmQuitBinding((ConstraintLayout) rootView, tvCancel, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
