/*
 * Binds the dialog_rename layout to typed fields: a ConstraintLayout root, an EditText
 * edt_folder_name and TextViews tv_cancel and tv_rename. The inflate overloads create the tree and
 * pass its root to bind. bind checks the three ids in that order and throws a NullPointerException
 * naming the first one that is absent. Otherwise it returns an instance whose final fields never
 * change.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.b_2;

public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtFolderName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRename;

  private DialogRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtFolderName, @NonNull TextView tvCancel, @NonNull TextView tvRename) {
    this.rootView = rootView;
    this.edtFolderName = edtFolderName;
    this.tvCancel = tvCancel;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.edt_folder_name;
      EditText edtFolderName = b_2.a(R.id.edt_folder_name, rootView);
      if (edtFolderName == null) {
        break missingId;
      }

      // Requested only after edt_folder_name. With edt_folder_name present and tv_cancel absent,
      // the message names tv_cancel and tv_rename is never requested.
      id = R.id.tv_cancel;
      TextView tvCancel = b_2.a(R.id.tv_cancel, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = b_2.a(R.id.tv_rename, rootView);
      if (tvRename == null) {
        break missingId;
      }

      // The cast is valid only if rootView is a ConstraintLayout.
      return new DialogRenameBinding((ConstraintLayout) rootView, edtFolderName, tvCancel,
          tvRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
