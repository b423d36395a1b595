/*
 * Binds the views of the activity_language_start layout to typed final fields. It has the same
 * shape as the plain language screen's binding, but carries an fr_container frame in place of a
 * back button. Either inflate overload builds the tree and hands it to bind. bind checks six
 * children in declaration order and throws on the first absent one. The instance keeps only
 * references into one inflated tree, with the root available through getRoot.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.ViewBindings;

public final class ActivityLanguageStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final FrameLayout frBanner;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  private ActivityLanguageStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull FrameLayout frBanner,
      @NonNull FrameLayout frContainer,
      @NonNull ImageView ivDone, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.frBanner = frBanner;
    this.frContainer = frContainer;
    this.ivDone = ivDone;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step; it is attached on the next line when
    // requested. That makes a non-null parent a precondition whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_language_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageStartBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed check breaks out of this block, leaving id pointing at the child that was not
    // found, so the code after the block can name it. With fr_container missing, for example, id
    // is R.id.fr_container.
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 =
          (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.fr_banner;
      FrameLayout frBanner = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (frBanner == null) {
        break missingId;
      }

      id = R.id.fr_container;
      FrameLayout frContainer = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (frContainer == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      // Construction happens only once every lookup above has returned a view. The root cast
      // throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivityLanguageStartBinding((ConstraintLayout) rootView, constraintLayout3,
          frBanner, frContainer, ivDone, recyclerView, textView);
    }
    // Turns the failing id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
