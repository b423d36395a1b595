/*
 * Binds the viewholder_item_template layout, exposing an ImageView ivItemTemplate and a
 * ProgressBar loading. inflate builds the tree, bind checks both ids in order and calls the
 * private constructor, and getRoot returns the ConstraintLayout root.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.b_2;

public final class ViewholderItemTemplateBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ImageView ivItemTemplate;
   @NonNull
   public final ProgressBar loading;

   /**
    * Private, so bind is the only source of instances and both views are null-checked first.
    */
   private ViewholderItemTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemTemplate, @NonNull ProgressBar loading) {
      this.rootView = rootView;
      this.ivItemTemplate = ivItemTemplate;
      this.loading = loading;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ViewholderItemTemplateBinding bind(@NonNull View rootView) {
      // If iv_item_template is present but loading is not, id has moved on to R.id.loading and the
      // exception names loading.
      int id = R.id.iv_item_template;
      ImageView ivItemTemplate = (ImageView)b_2.a(R.id.iv_item_template, rootView);
      if (ivItemTemplate != null) {
         id = R.id.loading;
         // Cast to ProgressBar before the null check; another view class under this id throws
         // ClassCastException.
         ProgressBar loading = (ProgressBar)b_2.a(R.id.loading, rootView);
         if (loading != null) {
            return new ViewholderItemTemplateBinding((ConstraintLayout)rootView, ivItemTemplate, loading);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ViewholderItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewholderItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated unattached with parent used for LayoutParams; attachToParent true with a null
      // parent throws NullPointerException at addView, and if bind throws, the view is already
      // attached.
      View root = inflater.inflate(R.layout.viewholder_item_template, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
