/*
 * Binds the shape popup layout. inflate creates the views and hands the root to bind. bind looks
 * up each of the six required image buttons by id under the root and returns a binding holding
 * them all, or throws naming the first id it could not find. Callers keep the binding and read its
 * public fields instead of searching the hierarchy again.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.b_2;

/**
 * Typed references to the views in customize_tool_popup_layout: the six shape buttons of the
 * editor's shape popup.
 */
public final class CustomizeToolPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivRectangle;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivTriangle;

  private CustomizeToolPopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCircle, @NonNull ImageView ivLine, @NonNull ImageView ivRectangle,
      @NonNull ImageView ivStar, @NonNull ImageView ivTriangle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCircle = ivCircle;
    this.ivLine = ivLine;
    this.ivRectangle = ivRectangle;
    this.ivStar = ivStar;
    this.ivTriangle = ivTriangle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeToolPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and its XML layout parameters are not resolved
    // at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeToolPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so parent still supplies layout
    // params while bind always receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.customize_tool_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeToolPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path; id is set before each
    // lookup so that path can name the view that was missing.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = b_2.a(R.id.iv_arrow, rootView);
      if (ivArrow == null) {
        break missingId;
      }
      id = R.id.iv_circle;
      ImageView ivCircle = b_2.a(R.id.iv_circle, rootView);
      if (ivCircle == null) {
        break missingId;
      }
      id = R.id.iv_line;
      ImageView ivLine = b_2.a(R.id.iv_line, rootView);
      if (ivLine == null) {
        break missingId;
      }
      id = R.id.iv_rectangle;
      ImageView ivRectangle = b_2.a(R.id.iv_rectangle, rootView);
      if (ivRectangle == null) {
        break missingId;
      }
      id = R.id.iv_star;
      ImageView ivStar = b_2.a(R.id.iv_star, rootView);
      if (ivStar == null) {
        break missingId;
      }
      id = R.id.iv_triangle;
      ImageView ivTriangle = b_2.a(R.id.iv_triangle, rootView);
      if (ivTriangle == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a layout whose top view is another type fails here
      // with ClassCastException.
      return new CustomizeToolPopupLayoutBinding((LinearLayout) rootView, ivArrow, ivCircle, ivLine,
          ivRectangle, ivStar, ivTriangle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
