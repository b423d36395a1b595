/*
 * Binds the viewholder_frame layout, exposing an ImageView ivCurrent, a Material
 * ShapeableImageView ivFrame and a TextView tvFrameCount. inflate builds the tree, bind checks the
 * three ids in order and builds the binding, and getRoot returns the ConstraintLayout root.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midaren.drawanimation.animationcreator.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import app.binding.b_2;

public final class ViewholderFrameBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ImageView ivCurrent;
   @NonNull
   public final ShapeableImageView ivFrame;
   @NonNull
   public final TextView tvFrameCount;

   /**
    * Public, so a binding can also be built from existing views, skipping the checks in bind.
    */
   public ViewholderFrameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCurrent, @NonNull ShapeableImageView ivFrame, @NonNull TextView tvFrameCount) {
      this.rootView = rootView;
      this.ivCurrent = ivCurrent;
      this.ivFrame = ivFrame;
      this.tvFrameCount = tvFrameCount;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ViewholderFrameBinding bind(@NonNull View rootView) {
      // Checks iv_current, then iv_frame, then tv_frame_count; if only tv_frame_count is missing,
      // id has reached R.id.tv_frame_count and the message names it.
      int id = R.id.iv_current;
      ImageView ivCurrent = (ImageView)b_2.a(R.id.iv_current, rootView);
      if (ivCurrent != null) {
         id = R.id.iv_frame;
         // Cast to Material's ShapeableImageView; a plain ImageView under this id throws
         // ClassCastException.
         ShapeableImageView ivFrame = (ShapeableImageView)b_2.a(R.id.iv_frame, rootView);
         if (ivFrame != null) {
            id = R.id.tv_frame_count;
            TextView tvFrameCount = (TextView)b_2.a(R.id.tv_frame_count, rootView);
            if (tvFrameCount != null) {
               return new ViewholderFrameBinding((ConstraintLayout)rootView, ivCurrent, ivFrame, tvFrameCount);
            }
         }
      }

      // Only the first missing id in check order is reported, even if several are absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ViewholderFrameBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewholderFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies LayoutParams here; addView below needs a non-null parent when
      // attachToParent is true, and attaching happens before bind can throw.
      View root = inflater.inflate(R.layout.viewholder_frame, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
