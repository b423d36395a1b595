/*
 * Binds the dialog_delete layout, whose ConstraintLayout root holds TextViews tv_cancel and
 * tv_delete, to typed final fields. Callers either inflate the layout, optionally attaching it to
 * a parent, or pass an already inflated root to bind. Both routes end in bind, which throws a
 * NullPointerException if either child is absent.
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

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  private DialogDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDelete) {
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
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = b_2.a(R.id.tv_cancel, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only if tv_cancel was found. If only tv_delete is absent, id now holds
      // R.id.tv_delete and the thrown message names that entry.
      id = R.id.tv_delete;
      TextView tvDelete = b_2.a(R.id.tv_delete, rootView);
      if (tvDelete == null) {
        break missingId;
      }

      return new DialogDeleteBinding((ConstraintLayout) rootView, tvCancel, tvDelete);
    }
    // getResourceName gives the full package:type/entry name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
