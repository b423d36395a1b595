/*
 * Wraps the inflated activity_create_anim layout in an object whose final fields point at its
 * views, so callers reach each view without repeated lookups. Both inflate overloads end in bind,
 * and bind can also be called directly on a tree inflated elsewhere. bind looks up each required
 * child by id in a fixed order and calls the private constructor only after all of them are found.
 * A binding therefore exists only when every lookup succeeded, and it holds nothing beyond these
 * view references.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.ViewBindings;

/**
 * Instances come only from bind, so each public field holds the view found for its id and none is
 * null.
 */
public final class ActivityCreateAnimBinding implements ViewBinding {

  /**
   * Root of the layout, returned by getRoot; bind also stores this same object in main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addBgView;

  @NonNull
  public final ConstraintLayout bgContainer;

  @NonNull
  public final EditText etNamePj;

  @NonNull
  public final FrameLayout frBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivFomatLeft;

  @NonNull
  public final ImageView ivFomatRight;

  @NonNull
  public final ImageView ivSelectCanvasSize;

  @NonNull
  public final ImageView ivSelectFrames;

  @NonNull
  public final LinearLayout llCanvasSize;

  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final LinearLayout llFomat;

  @NonNull
  public final LinearLayout llFramesPerSecond;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so main and getRoot()
   * refer to one view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvCanvasSize;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvFomat;

  @NonNull
  public final TextView tvFramesPerSecond;

  /**
   * Private so that the null checks in bind cannot be skipped; it only stores references and
   * checks nothing itself.
   */
  private ActivityCreateAnimBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addBgView, @NonNull ConstraintLayout bgContainer,
      @NonNull EditText etNamePj, @NonNull FrameLayout frBanner, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackground, @NonNull ImageView ivFomatLeft,
      @NonNull ImageView ivFomatRight, @NonNull ImageView ivSelectCanvasSize,
      @NonNull ImageView ivSelectFrames, @NonNull LinearLayout llCanvasSize,
      @NonNull LinearLayout llContinue, @NonNull LinearLayout llFomat,
      @NonNull LinearLayout llFramesPerSecond, @NonNull LinearLayout main,
      @NonNull TextView tvCanvasSize, @NonNull TextView tvDetailName, @NonNull TextView tvFomat,
      @NonNull TextView tvFramesPerSecond) {
    this.rootView = rootView;
    this.addBgView = addBgView;
    this.bgContainer = bgContainer;
    this.etNamePj = etNamePj;
    this.frBanner = frBanner;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivFomatLeft = ivFomatLeft;
    this.ivFomatRight = ivFomatRight;
    this.ivSelectCanvasSize = ivSelectCanvasSize;
    this.ivSelectFrames = ivSelectFrames;
    this.llCanvasSize = llCanvasSize;
    this.llContinue = llContinue;
    this.llFomat = llFomat;
    this.llFramesPerSecond = llFramesPerSecond;
    this.main = main;
    this.tvCanvasSize = tvCanvasSize;
    this.tvDetailName = tvDetailName;
    this.tvFomat = tvFomat;
    this.tvFramesPerSecond = tvFramesPerSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. A non-null parent
    // still supplies the root's layout params, and attaching happens below. This way root is the
    // layout's own root view rather than the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_create_anim, parent, false);
    // attachToParent true requires a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the casts to LinearLayout below throw ClassCastException.
   */
  @NonNull
  public static ActivityCreateAnimBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in the order written and stop at the first null, so when several views are
    // missing only the earliest in this sequence is reported; with both iv_back and tv_fomat
    // absent, the exception names iv_back.
    missingId: {
      id = R.id.add_bg_view;
      ConstraintLayout addBgView = ViewBindings.findChildViewById(R.id.add_bg_view, rootView);
      if (addBgView == null) {
        break missingId;
      }

      id = R.id.bg_container;
      ConstraintLayout bgContainer = ViewBindings.findChildViewById(R.id.bg_container, rootView);
      if (bgContainer == null) {
        break missingId;
      }

      id = R.id.et_name_pj;
      EditText etNamePj = ViewBindings.findChildViewById(R.id.et_name_pj, rootView);
      if (etNamePj == null) {
        break missingId;
      }

      id = R.id.fr_banner;
      FrameLayout frBanner = ViewBindings.findChildViewById(R.id.fr_banner, rootView);
      if (frBanner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(R.id.iv_back, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(R.id.iv_background, rootView);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_fomat_left;
      ImageView ivFomatLeft = ViewBindings.findChildViewById(R.id.iv_fomat_left, rootView);
      if (ivFomatLeft == null) {
        break missingId;
      }

      id = R.id.iv_fomat_right;
      ImageView ivFomatRight = ViewBindings.findChildViewById(R.id.iv_fomat_right, rootView);
      if (ivFomatRight == null) {
        break missingId;
      }

      id = R.id.iv_select_canvas_size;
      ImageView ivSelectCanvasSize = ViewBindings.findChildViewById(R.id.iv_select_canvas_size, rootView);
      if (ivSelectCanvasSize == null) {
        break missingId;
      }

      id = R.id.iv_select_frames;
      ImageView ivSelectFrames = ViewBindings.findChildViewById(R.id.iv_select_frames, rootView);
      if (ivSelectFrames == null) {
        break missingId;
      }

      id = R.id.ll_canvas_size;
      LinearLayout llCanvasSize = ViewBindings.findChildViewById(R.id.ll_canvas_size, rootView);
      if (llCanvasSize == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(R.id.ll_continue, rootView);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.ll_fomat;
      LinearLayout llFomat = ViewBindings.findChildViewById(R.id.ll_fomat, rootView);
      if (llFomat == null) {
        break missingId;
      }

      id = R.id.ll_frames_per_second;
      LinearLayout llFramesPerSecond = ViewBindings.findChildViewById(R.id.ll_frames_per_second, rootView);
      if (llFramesPerSecond == null) {
        break missingId;
      }

      // main needs no lookup or null check because it is the root itself, cast the same way as the
      // root passed to the constructor.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_canvas_size;
      TextView tvCanvasSize = ViewBindings.findChildViewById(R.id.tv_canvas_size, rootView);
      if (tvCanvasSize == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(R.id.tv_detail_name, rootView);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_fomat;
      TextView tvFomat = ViewBindings.findChildViewById(R.id.tv_fomat, rootView);
      if (tvFomat == null) {
        break missingId;
      }

      id = R.id.tv_frames_per_second;
      TextView tvFramesPerSecond = ViewBindings.findChildViewById(R.id.tv_frames_per_second, rootView);
      if (tvFramesPerSecond == null) {
        break missingId;
      }

      // Reached only when all lookups returned views; main is passed as its own argument although
      // it is the same object as the root.
      return new ActivityCreateAnimBinding((LinearLayout) rootView, addBgView, bgContainer,
          etNamePj, frBanner, ivBack, ivBackground, ivFomatLeft, ivFomatRight, ivSelectCanvasSize,
          ivSelectFrames, llCanvasSize, llContinue, llFomat, llFramesPerSecond, main, tvCanvasSize,
          tvDetailName, tvFomat, tvFramesPerSecond);
    }
    // Reached only through a break, with id holding the failed lookup's resource id.
    // getResourceName turns it into a full name of the form package:id/entry, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at bind time, not later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
