/*
 * Binds the dialog_select_create layout to typed fields. These are a LinearLayout root holding two
 * ConstraintLayouts, cl_canvas and crop_container, ImageViews imageView2 and iv_canvas_size, a
 * CropImageView iv_background_canvas, a LottieAnimationView la_anim_speed, a NumberPicker
 * number_picker and TextViews tv_frames and tv_select. The inflate overloads create the tree and
 * pass its root to bind. bind requests the nine children in a fixed order, stops at the first null
 * result and throws a NullPointerException naming that id. Only when all nine are found does it
 * build the instance, and its final fields keep the views of that one tree.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.midaren.drawanimation.animationcreator.R;
import com.isseiaoki.simplecropview.CropImageView;

import androidx.viewbinding.ViewBinding;
import app.binding.b_2;

public final class DialogSelectCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCanvas;

  @NonNull
  public final ConstraintLayout cropContainer;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final CropImageView ivBackgroundCanvas;

  @NonNull
  public final ImageView ivCanvasSize;

  @NonNull
  public final LottieAnimationView laAnimSpeed;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView tvFrames;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private, so instances come only from bind with all nine views present.
   */
  private DialogSelectCreateBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCanvas, @NonNull ConstraintLayout cropContainer,
      @NonNull ImageView imageView2, @NonNull CropImageView ivBackgroundCanvas,
      @NonNull ImageView ivCanvasSize, @NonNull LottieAnimationView laAnimSpeed,
      @NonNull NumberPicker numberPicker, @NonNull TextView tvFrames, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.clCanvas = clCanvas;
    this.cropContainer = cropContainer;
    this.imageView2 = imageView2;
    this.ivBackgroundCanvas = ivBackgroundCanvas;
    this.ivCanvasSize = ivCanvasSize;
    this.laAnimSpeed = laAnimSpeed;
    this.numberPicker = numberPicker;
    this.tvFrames = tvFrames;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, so root and not parent is what bind receives. Attaching
    // happens below only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCreateBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.cl_canvas;
      ConstraintLayout clCanvas = b_2.a(R.id.cl_canvas, rootView);
      if (clCanvas == null) {
        break missingId;
      }

      id = R.id.crop_container;
      ConstraintLayout cropContainer = b_2.a(R.id.crop_container, rootView);
      if (cropContainer == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = b_2.a(R.id.imageView2, rootView);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_background_canvas;
      CropImageView ivBackgroundCanvas = b_2.a(R.id.iv_background_canvas, rootView);
      if (ivBackgroundCanvas == null) {
        break missingId;
      }

      // If the first four requests succeed and iv_canvas_size is absent, id is R.id.iv_canvas_size
      // at the break and the last four ids are never requested.
      id = R.id.iv_canvas_size;
      ImageView ivCanvasSize = b_2.a(R.id.iv_canvas_size, rootView);
      if (ivCanvasSize == null) {
        break missingId;
      }

      id = R.id.la_anim_speed;
      LottieAnimationView laAnimSpeed = b_2.a(R.id.la_anim_speed, rootView);
      if (laAnimSpeed == null) {
        break missingId;
      }

      id = R.id.number_picker;
      NumberPicker numberPicker = b_2.a(R.id.number_picker, rootView);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.tv_frames;
      TextView tvFrames = b_2.a(R.id.tv_frames, rootView);
      if (tvFrames == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = b_2.a(R.id.tv_select, rootView);
      if (tvSelect == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a LinearLayout.
      return new DialogSelectCreateBinding((LinearLayout) rootView, clCanvas, cropContainer,
          imageView2, ivBackgroundCanvas, ivCanvasSize, laAnimSpeed, numberPicker, tvFrames,
          tvSelect);
    }
    // getResourceName gives the package:type/entry name of id, so the message names the missing
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
