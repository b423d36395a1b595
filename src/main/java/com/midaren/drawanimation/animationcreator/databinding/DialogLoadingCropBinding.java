/*
 * Binds the dialog_loading_crop layout to typed fields: a ConstraintLayout root, a ProgressBar
 * with id loading and a RelativeLayout with id loading_view. The inflate overloads create the tree
 * and pass its root to bind. bind requests the two children in order and returns an instance only
 * if both are present; otherwise it throws, naming the first missing id.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.b_2;

public final class DialogLoadingCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout loadingView;

  private DialogLoadingCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loading, @NonNull RelativeLayout loadingView) {
    this.rootView = rootView;
    this.loading = loading;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingCropBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and because
    // attachToParent is false no parent is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingCropBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.loading;
      ProgressBar loading = b_2.a(R.id.loading, rootView);
      if (loading == null) {
        break missingId;
      }

      // Requested only after loading was found. If loading is present and loading_view is absent,
      // id is R.id.loading_view at the break.
      id = R.id.loading_view;
      RelativeLayout loadingView = b_2.a(R.id.loading_view, rootView);
      if (loadingView == null) {
        break missingId;
      }

      return new DialogLoadingCropBinding((ConstraintLayout) rootView, loading, loadingView);
    }
    // Reached only through a break, so id is always the id whose result was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
