/*
 * Wraps an inflated sticker row layout and gives typed access to its root and its sticker
 * ImageView. Either inflate overload creates the view tree and hands it to bind, which looks up
 * the required child and builds the binding. If that child cannot be found, bind throws instead of
 * returning a partial binding.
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

public final class ViewholderStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSticker;

  private ViewholderStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSticker) {
    this.rootView = rootView;
    this.ivSticker = ivSticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, so it returns the inflated row
    // rather than the parent. That row is added to the parent by hand only when asked.
    View root = inflater.inflate(R.layout.viewholder_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderStickerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup result breaks out of this labeled block to the error path below; a successful
    // lookup returns from inside it.
    missingId: {
      id = R.id.iv_sticker;
      ImageView ivSticker = b_2.a(id, rootView);
      if (ivSticker == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewholderStickerBinding((ConstraintLayout) rootView, ivSticker);
    }
    // The resource name of the missing id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
