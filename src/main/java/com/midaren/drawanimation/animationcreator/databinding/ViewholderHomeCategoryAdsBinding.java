/*
 * Binds the viewholder_home_category_ads layout, exposing one required FrameLayout, frContainer:
 * inflate builds the tree, bind checks that id through b_2.a and calls the private constructor,
 * and getRoot returns the ConstraintLayout root.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.b_2;

public final class ViewholderHomeCategoryAdsBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final FrameLayout frContainer;

   /**
    * Private, so bind is the only way to create an instance.
    */
   private ViewholderHomeCategoryAdsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frContainer) {
      this.rootView = rootView;
      this.frContainer = frContainer;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ViewholderHomeCategoryAdsBinding bind(@NonNull View rootView) {
      // With one required id the null branch names R.id.fr_container directly; a non-null view of
      // another class fails the FrameLayout cast first.
      FrameLayout frContainer = (FrameLayout)b_2.a(R.id.fr_container, rootView);
      if (frContainer == null) {
         String missingId = rootView.getResources().getResourceName(R.id.fr_container);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         return new ViewholderHomeCategoryAdsBinding((ConstraintLayout)rootView, frContainer);
      }
   }

   @NonNull
   public static ViewholderHomeCategoryAdsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewholderHomeCategoryAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies LayoutParams here; with attachToParent true it must be non-null,
      // and it gains the view before bind runs.
      View root = inflater.inflate(R.layout.viewholder_home_category_ads, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
