/*
 * Holds an onboarding page's already-found views plus its page number. It does no lookup or
 * inflation itself, so its creator must pass non-null views, and getRoot returns the scroll
 * container as the page's view.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * An onboarding guide page (layout 0x7f0c0063): picture, title and description, built by
 * intro/OnboardingAdapter after it has checked the three children.
 */
public final class FrameItemBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  /**
   * The page number passed in by the creator; the binding only stores it.
   */
  public final int page;

  public FrameItemBinding(@NonNull NestedScrollView root, @NonNull ImageView image,
      @NonNull TextView title, @NonNull TextView description, int page) {
    this.root = root;
    this.image = image;
    this.title = title;
    this.description = description;
    this.page = page;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }
}
