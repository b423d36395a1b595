/*
 * Binds the viewholder_color layout, exposing a RelativeLayout container and a CircleImageView
 * from the de.hdodenhof library. inflate builds the tree, bind checks both ids in order and calls
 * the private constructor, and getRoot returns the ConstraintLayout root.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midaren.drawanimation.animationcreator.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import app.binding.b_2;

public final class ViewholderColorBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final RelativeLayout colorContainer;
   @NonNull
   public final CircleImageView ivColor;

   /**
    * Private, so bind is the only way to create an instance and both views are null-checked before
    * it runs.
    */
   private ViewholderColorBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout colorContainer, @NonNull CircleImageView ivColor) {
      this.rootView = rootView;
      this.colorContainer = colorContainer;
      this.ivColor = ivColor;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ViewholderColorBinding bind(@NonNull View rootView) {
      // id follows each step: if color_container is present but iv_color is not, id has moved on
      // to R.id.iv_color and the exception names iv_color.
      int id = R.id.color_container;
      RelativeLayout colorContainer = (RelativeLayout)b_2.a(R.id.color_container, rootView);
      if (colorContainer != null) {
         id = R.id.iv_color;
         // Cast to the library's CircleImageView; a plain ImageView under this id throws
         // ClassCastException.
         CircleImageView ivColor = (CircleImageView)b_2.a(R.id.iv_color, rootView);
         if (ivColor != null) {
            return new ViewholderColorBinding((ConstraintLayout)rootView, colorContainer, ivColor);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ViewholderColorBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewholderColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates unattached so bind runs on the new root; attachToParent true with a null parent
      // throws NullPointerException at addView.
      View root = inflater.inflate(R.layout.viewholder_color, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
