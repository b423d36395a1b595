/*
 * Maps the activity_intro layout onto ten typed fields, among them a ViewPager, three ImageViews
 * named cricle1 to cricle3, a ScrollView and several TextViews. inflate creates the view tree and
 * hands it to bind, which checks each child id in turn and builds the binding only when none is
 * missing.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.ViewBindings;

/**
 * Fields are set once by the private constructor and never reassigned, so a binding stays tied to
 * the single view tree it was bound to.
 */
public final class ActivityIntroBinding implements ViewBinding {

  /**
   * The layout root, returned by getRoot so the caller can place the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView cricle1;

  @NonNull
  public final ImageView cricle2;

  @NonNull
  public final ImageView cricle3;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ScrollView scrollviewIntro;

  @NonNull
  public final TextView tvMessssage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the androidx.viewpager ViewPager, so callers use that class's adapter and page-change
   * API.
   */
  @NonNull
  public final ViewPager viewPager2;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull ImageView cricle1, @NonNull ImageView cricle2, @NonNull ImageView cricle3,
      @NonNull FrameLayout frContainer, @NonNull LinearLayout linearLayout,
      @NonNull ScrollView scrollviewIntro, @NonNull TextView tvMessssage,
      @NonNull TextView tvTitle, @NonNull ViewPager viewPager2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cricle1 = cricle1;
    this.cricle2 = cricle2;
    this.cricle3 = cricle3;
    this.frContainer = frContainer;
    this.linearLayout = linearLayout;
    this.scrollviewIntro = scrollviewIntro;
    this.tvMessssage = tvMessssage;
    this.tvTitle = tvTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout's own ConstraintLayout, which
    // bind casts; attaching, when requested, is done separately just below.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each step records id before looking the view up, so after a break id names exactly the view
    // that was absent, and later views are not checked.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(R.id.btn_next, rootView);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cricle_1;
      ImageView cricle1 = ViewBindings.findChildViewById(R.id.cricle_1, rootView);
      if (cricle1 == null) {
        break missingId;
      }

      id = R.id.cricle_2;
      ImageView cricle2 = ViewBindings.findChildViewById(R.id.cricle_2, rootView);
      if (cricle2 == null) {
        break missingId;
      }

      id = R.id.cricle_3;
      ImageView cricle3 = ViewBindings.findChildViewById(R.id.cricle_3, rootView);
      if (cricle3 == null) {
        break missingId;
      }

      id = R.id.fr_container;
      FrameLayout frContainer = ViewBindings.findChildViewById(R.id.fr_container, rootView);
      if (frContainer == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(R.id.linearLayout, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scrollview_intro;
      ScrollView scrollviewIntro = ViewBindings.findChildViewById(R.id.scrollview_intro, rootView);
      if (scrollviewIntro == null) {
        break missingId;
      }

      id = R.id.tv_messssage;
      TextView tvMessssage = ViewBindings.findChildViewById(R.id.tv_messssage, rootView);
      if (tvMessssage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(R.id.tv_title, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager viewPager2 = ViewBindings.findChildViewById(R.id.view_pager2, rootView);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all ten lookups, so a root of another type fails
      // with ClassCastException only when every child was found.
      return new ActivityIntroBinding((ConstraintLayout) rootView, btnNext, cricle1, cricle2,
          cricle3, frContainer, linearLayout, scrollviewIntro, tvMessssage, tvTitle, viewPager2);
    }
    // For example, if the layout lacks tv_title, id holds R.id.tv_title here and the message ends
    // with the resource name package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
