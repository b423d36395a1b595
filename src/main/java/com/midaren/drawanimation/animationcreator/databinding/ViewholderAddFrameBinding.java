/*
 * Binds the viewholder_add_frame layout, exposing one required ImageView, iv_isdow: inflate builds
 * the tree, bind checks that one id through b_2.a and builds the binding, and getRoot returns the
 * ConstraintLayout root.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.b_2;

public final class ViewholderAddFrameBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ImageView ivIsdow;

   /**
    * Public, so a binding can also be built from existing views without the check in bind.
    */
   public ViewholderAddFrameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIsdow) {
      this.rootView = rootView;
      this.ivIsdow = ivIsdow;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ViewholderAddFrameBinding bind(@NonNull View rootView) {
      // With a single required id there is no tracking variable; the null branch names
      // R.id.iv_isdow directly, and a non-null view of another class fails the cast first.
      ImageView ivIsdow = (ImageView)b_2.a(R.id.iv_isdow, rootView);
      if (ivIsdow == null) {
         String missingId = rootView.getResources().getResourceName(R.id.iv_isdow);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         return new ViewholderAddFrameBinding((ConstraintLayout)rootView, ivIsdow);
      }
   }

   @NonNull
   public static ViewholderAddFrameBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewholderAddFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies LayoutParams here; attaching is done below and needs a non-null
      // parent when attachToParent is true.
      View root = inflater.inflate(R.layout.viewholder_add_frame, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
