/*
 * Holds the views of an onboarding native-ad page that its creator has already found: the ad view
 * as root, a container for the ad loader and a media image, plus a page number. It performs no
 * lookup or checks of its own, and getRoot hands back the ad view.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;

/**
 * The onboarding full-screen native-ad page (layouts 0x7f0c006a / 0x7f0c006b), built by
 * intro/OnboardingAdapter after it has checked every required child. The last constructor argument
 * tells the two page layouts apart (1 = first ad page, 0 = second).
 */
public final class NativeAdLayoutBinding implements ViewBinding {
  @NonNull
  public final NativeAdView root;

  @NonNull
  public final FrameLayout viewContainerFullScreenNativeAdLoader;

  @NonNull
  public final AppCompatImageView ivMedia;

  public final int page;

  public NativeAdLayoutBinding(@NonNull NativeAdView root,
      @NonNull FrameLayout viewContainerFullScreenNativeAdLoader,
      @NonNull AppCompatImageView ivMedia, int page) {
    this.root = root;
    this.viewContainerFullScreenNativeAdLoader = viewContainerFullScreenNativeAdLoader;
    this.ivMedia = ivMedia;
    this.page = page;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return root;
  }
}
