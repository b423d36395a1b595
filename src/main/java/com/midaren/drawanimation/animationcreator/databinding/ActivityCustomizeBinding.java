/*
 * Binds the activity_customize layout, whose root is a ConstraintLayout, to typed final fields.
 * Among these fields are a DrawingView, a CustomeToolView, a RecyclerView, a SeekBar and the
 * loading views. Both inflate overloads end in bind, which resolves all nineteen children by id in
 * a fixed order and throws at the first one that is absent. Only after every child is found does
 * bind build the binding through the private constructor, and the resulting object holds only view
 * references.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.midaren.drawanimation.animationcreator.R;
import com.midaren.drawanimation.animationcreator.views.brushview.DrawingView;
import com.midaren.drawanimation.animationcreator.views.custometool.CustomeToolView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import app.binding.ViewBindings;

/**
 * Every field is non-null once constructed, because the constructor is reachable only from bind
 * after all null checks pass.
 */
public final class ActivityCustomizeBinding implements ViewBinding {

  /**
   * Root ConstraintLayout returned by getRoot; unlike the other fields it is not looked up but
   * cast from the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawingView currentDrawView;

  @NonNull
  public final FrameLayout frBanner;

  @NonNull
  public final ConstraintLayout frCanvas;

  @NonNull
  public final ImageView ivAnimationPreview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivColor;

  @NonNull
  public final ImageView ivDemo;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final LinearLayout llColorSize;

  @NonNull
  public final LinearLayout llEditTool;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final RecyclerView rcvFrame;

  @NonNull
  public final SeekBar sbSize;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final CustomeToolView toolView;

  @NonNull
  public final ConstraintLayout topNav;

  @NonNull
  public final TextView tvDone;

  /**
   * Stores the views passed in unchanged; argument order must match the field list, since several
   * parameters share a type and a swap would still compile.
   */
  private ActivityCustomizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawingView currentDrawView, @NonNull FrameLayout frBanner,
      @NonNull ConstraintLayout frCanvas, @NonNull ImageView ivAnimationPreview,
      @NonNull ImageView ivBack, @NonNull CircleImageView ivColor, @NonNull ImageView ivDemo,
      @NonNull ImageView ivRedo, @NonNull ImageView ivUndo, @NonNull LinearLayout llColorSize,
      @NonNull LinearLayout llEditTool, @NonNull ProgressBar loading,
      @NonNull RelativeLayout loadingView, @NonNull RecyclerView rcvFrame,
      @NonNull SeekBar sbSize, @NonNull TextView textView2, @NonNull CustomeToolView toolView,
      @NonNull ConstraintLayout topNav, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.currentDrawView = currentDrawView;
    this.frBanner = frBanner;
    this.frCanvas = frCanvas;
    this.ivAnimationPreview = ivAnimationPreview;
    this.ivBack = ivBack;
    this.ivColor = ivColor;
    this.ivDemo = ivDemo;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.llColorSize = llColorSize;
    this.llEditTool = llEditTool;
    this.loading = loading;
    this.loadingView = loadingView;
    this.rcvFrame = rcvFrame;
    this.sbSize = sbSize;
    this.textView2 = textView2;
    this.toolView = toolView;
    this.topNav = topNav;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is left detached, and its root-level layout
    // attributes have no container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's root rather than parent;
    // bind relies on that when it casts to ConstraintLayout, while the parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_customize, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout; otherwise the cast in the
   * return throws ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityCustomizeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.current_draw_view;
      // The result is assigned to the declared class without an explicit cast. A view that exists
      // under this id but has another class fails with ClassCastException here instead of being
      // reported as missing, and the same holds for each lookup below.
      DrawingView currentDrawView = ViewBindings.findChildViewById(R.id.current_draw_view, rootView);
      if (currentDrawView == null) {
        break missingId;
      }

      id = R.id.fr_banner;
      FrameLayout frBanner = ViewBindings.findChildViewById(R.id.fr_banner, rootView);
      if (frBanner == null) {
        break missingId;
      }

      id = R.id.fr_canvas;
      ConstraintLayout frCanvas = ViewBindings.findChildViewById(R.id.fr_canvas, rootView);
      if (frCanvas == null) {
        break missingId;
      }

      id = R.id.iv_animation_preview;
      ImageView ivAnimationPreview = ViewBindings.findChildViewById(R.id.iv_animation_preview, rootView);
      if (ivAnimationPreview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(R.id.iv_back, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_color;
      // ivColor is typed as CircleImageView from the hdodenhof library, so the view with id
      // iv_color must be of that class, not a plain ImageView.
      CircleImageView ivColor = ViewBindings.findChildViewById(R.id.iv_color, rootView);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.iv_demo;
      ImageView ivDemo = ViewBindings.findChildViewById(R.id.iv_demo, rootView);
      if (ivDemo == null) {
        break missingId;
      }

      id = R.id.iv_redo;
      ImageView ivRedo = ViewBindings.findChildViewById(R.id.iv_redo, rootView);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      ImageView ivUndo = ViewBindings.findChildViewById(R.id.iv_undo, rootView);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.ll_color_size;
      LinearLayout llColorSize = ViewBindings.findChildViewById(R.id.ll_color_size, rootView);
      if (llColorSize == null) {
        break missingId;
      }

      id = R.id.ll_edit_tool;
      LinearLayout llEditTool = ViewBindings.findChildViewById(R.id.ll_edit_tool, rootView);
      if (llEditTool == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(R.id.loading, rootView);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_view;
      RelativeLayout loadingView = ViewBindings.findChildViewById(R.id.loading_view, rootView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rcv_frame;
      RecyclerView rcvFrame = ViewBindings.findChildViewById(R.id.rcv_frame, rootView);
      if (rcvFrame == null) {
        break missingId;
      }

      id = R.id.sb_size;
      SeekBar sbSize = ViewBindings.findChildViewById(R.id.sb_size, rootView);
      if (sbSize == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(R.id.textView2, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tool_view;
      CustomeToolView toolView = ViewBindings.findChildViewById(R.id.tool_view, rootView);
      if (toolView == null) {
        break missingId;
      }

      id = R.id.top_nav;
      ConstraintLayout topNav = ViewBindings.findChildViewById(R.id.top_nav, rootView);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(R.id.tv_done, rootView);
      if (tvDone == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned views; the root cast happens here, after
      // the lookups.
      return new ActivityCustomizeBinding((ConstraintLayout) rootView, currentDrawView, frBanner,
          frCanvas, ivAnimationPreview, ivBack, ivColor, ivDemo, ivRedo, ivUndo, llColorSize,
          llEditTool, loading, loadingView, rcvFrame, sbSize, textView2, toolView, topNav, tvDone);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // name such as package:id/tool_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing immediately at bind time means a binding never carries a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
