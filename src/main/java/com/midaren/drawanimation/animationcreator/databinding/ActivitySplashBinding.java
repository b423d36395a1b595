/*
 * Binds the activity_splash layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which checks each required child id in turn. It either returns a fully populated
 * binding or throws naming the first id it could not find. The root is held as a ConstraintLayout
 * and can only be reached through getRoot.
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

import com.midaren.drawanimation.animationcreator.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import app.binding.ViewBindings;

/**
 * Created only by bind. The five public fields are final and non-null once construction succeeds.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRepuestPermision;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  @NonNull
  public final TextView textView2;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRepuestPermision, @NonNull FrameLayout frAds, @NonNull ImageView ivLogo,
      @NonNull LinearProgressIndicator linearProgressIndicator, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnRepuestPermision = btnRepuestPermision;
    this.frAds = frAds;
    this.ivLogo = ivLogo;
    this.linearProgressIndicator = linearProgressIndicator;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is inflated detached and, when
    // requested, added with addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order. The first null breaks out of the block, skipping the return, and
    // leaves id set to that view for the error message below.
    missingId: {
      id = R.id.btn_repuest_permision;
      TextView btnRepuestPermision = ViewBindings.findChildViewById(R.id.btn_repuest_permision, rootView);
      if (btnRepuestPermision == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(R.id.fr_ads, rootView);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(R.id.iv_logo, rootView);
      if (ivLogo == null) {
        break missingId;
      }

      // The lookup result is used as a LinearProgressIndicator, so the view under this id must be
      // that type.
      id = R.id.linearProgressIndicator;
      LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(R.id.linearProgressIndicator, rootView);
      if (linearProgressIndicator == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(R.id.textView2, rootView);
      if (textView2 == null) {
        break missingId;
      }

      // Casting the root requires the inflated top view to be a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, btnRepuestPermision, frAds,
          ivLogo, linearProgressIndicator, textView2);
    }
    // The message carries the full resource name of the missing id, for example one ending in
    // ':id/fr_ads' when btn_repuest_permision was found but fr_ads was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
