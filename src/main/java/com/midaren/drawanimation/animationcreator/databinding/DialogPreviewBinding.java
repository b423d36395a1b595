/*
 * Binds the dialog_preview layout to typed fields: a ConstraintLayout root, ImageViews
 * iv_animation_gif, iv_dowload and iv_share, a RelativeLayout rl_view and a VideoView
 * vv_animation. The inflate overloads create the tree and hand its root to bind, which requests
 * the five children in that order. An instance is built only when every result is non-null. The
 * first null stops the remaining requests and becomes a NullPointerException naming that id.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.b_2;

public final class DialogPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnimationGif;

  @NonNull
  public final ImageView ivDowload;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final VideoView vvAnimation;

  /**
   * Private, so instances come only from bind after all five views were found.
   */
  private DialogPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAnimationGif, @NonNull ImageView ivDowload, @NonNull ImageView ivShare,
      @NonNull RelativeLayout rlView, @NonNull VideoView vvAnimation) {
    this.rootView = rootView;
    this.ivAnimationGif = ivAnimationGif;
    this.ivDowload = ivDowload;
    this.ivShare = ivShare;
    this.rlView = rlView;
    this.vvAnimation = vvAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done below, so that root and not
    // parent reaches bind.
    View root = inflater.inflate(R.layout.dialog_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_animation_gif;
      ImageView ivAnimationGif = b_2.a(R.id.iv_animation_gif, rootView);
      if (ivAnimationGif == null) {
        break missingId;
      }

      id = R.id.iv_dowload;
      ImageView ivDowload = b_2.a(R.id.iv_dowload, rootView);
      if (ivDowload == null) {
        break missingId;
      }

      // If iv_animation_gif and iv_dowload were found but iv_share is absent, id is R.id.iv_share
      // and rl_view and vv_animation are never requested.
      id = R.id.iv_share;
      ImageView ivShare = b_2.a(R.id.iv_share, rootView);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = b_2.a(R.id.rl_view, rootView);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.vv_animation;
      VideoView vvAnimation = b_2.a(R.id.vv_animation, rootView);
      if (vvAnimation == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, the type getRoot returns.
      return new DialogPreviewBinding((ConstraintLayout) rootView, ivAnimationGif, ivDowload,
          ivShare, rlView, vvAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
