/*
 * Binds the viewholder_home layout, exposing a RecyclerView rcvTemp and two TextViews, tvSeemore
 * and tvTemp. inflate builds the tree, bind checks the three ids in order and calls the private
 * constructor, and getRoot returns the ConstraintLayout root.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.b_2;

public final class ViewholderHomeBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final RecyclerView rcvTemp;
   @NonNull
   public final TextView tvSeemore;
   @NonNull
   public final TextView tvTemp;

   /**
    * Private, so bind is the only source of instances and all three views are null-checked first.
    */
   private ViewholderHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcvTemp, @NonNull TextView tvSeemore, @NonNull TextView tvTemp) {
      this.rootView = rootView;
      this.rcvTemp = rcvTemp;
      this.tvSeemore = tvSeemore;
      this.tvTemp = tvTemp;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ViewholderHomeBinding bind(@NonNull View rootView) {
      // Order is rcv_temp, tv_seemore, tv_temp; if rcv_temp is present but tv_seemore is not, id
      // holds R.id.tv_seemore and tv_temp is never tried.
      int id = R.id.rcv_temp;
      // Cast to RecyclerView before the null check, so another view class under this id throws
      // ClassCastException.
      RecyclerView rcvTemp = (RecyclerView)b_2.a(R.id.rcv_temp, rootView);
      if (rcvTemp != null) {
         id = R.id.tv_seemore;
         TextView tvSeemore = (TextView)b_2.a(R.id.tv_seemore, rootView);
         if (tvSeemore != null) {
            id = R.id.tv_temp;
            TextView tvTemp = (TextView)b_2.a(R.id.tv_temp, rootView);
            if (tvTemp != null) {
               return new ViewholderHomeBinding((ConstraintLayout)rootView, rcvTemp, tvSeemore, tvTemp);
            }
         }
      }

      // Only the first missing id in check order is reported.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ViewholderHomeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewholderHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated unattached with parent used for LayoutParams; attachToParent true with a null
      // parent throws NullPointerException at addView.
      View root = inflater.inflate(R.layout.viewholder_home, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
