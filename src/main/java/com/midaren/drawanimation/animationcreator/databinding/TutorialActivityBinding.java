/*
 * Binds the onboarding screen layout. inflate creates the view tree and passes its root to bind.
 * bind finds the five required views by id in declaration order and stops at the first one that is
 * absent. The resulting binding gives the activity direct field access to those views, and getRoot
 * returns the view to show as content.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.ViewBindings;

/**
 * Views of activity_tutorial, the onboarding screen (TutorialScreenActivity and intro/*): the pager,
 * the page indicator, the Next button, the bar holding both, and the native ad slot.
 */
public final class TutorialActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ViewPager2 viewPager;

  private TutorialActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout bottomBar,
      @NonNull LinearLayout indicatorLayout, @NonNull TextView nextButton,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bottomBar = bottomBar;
    this.indicatorLayout = indicatorLayout;
    this.nextButton = nextButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; with no parent, its XML layout params are not resolved at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root that bind
    // expects, not parent.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id always holds the id being searched, so a break leaves the
    // failing one for the message.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(id, rootView);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(id, rootView);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(id, rootView);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(id, rootView);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // All five views exist here; the root must be a ConstraintLayout for the cast to succeed.
      return new TutorialActivityBinding((ConstraintLayout) rootView, adContainer, bottomBar,
          indicatorLayout, nextButton, viewPager);
    }
    // The message names the missing view by its full resource name, which points straight at the
    // layout that lacks it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
