/*
 * Binds the views of the activity_main layout, including a bottom navigation made of nested linear
 * layouts, icons and labels, to typed final fields. One included toolbar is exposed as its own
 * nested binding rather than as a view. Both inflate overloads end in bind, which looks up
 * thirteen children in a fixed order. The toolbar's nested bind runs in the middle of that
 * sequence, and construction happens only when every child was found. The object keeps references
 * into one inflated tree and no other state.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frBanner;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView icHome;

  @NonNull
  public final ImageView icMyPj;

  /**
   * Wraps the included toolbar layout in its own binding, so its children are reached through this
   * object rather than directly.
   */
  @NonNull
  public final LayoutToolbarBinding includeLayoutToolbar;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llBottomNav;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llIcHome;

  @NonNull
  public final LinearLayout llIcMyPj;

  @NonNull
  public final LinearLayout llMyPj;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMyPj;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frBanner,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView icHome,
      @NonNull ImageView icMyPj, @NonNull LayoutToolbarBinding includeLayoutToolbar,
      @NonNull ImageView ivAdd, @NonNull LinearLayout llBottomNav, @NonNull LinearLayout llHome,
      @NonNull LinearLayout llIcHome, @NonNull LinearLayout llIcMyPj, @NonNull LinearLayout llMyPj,
      @NonNull TextView tvHome, @NonNull TextView tvMyPj) {
    this.rootView = rootView;
    this.frBanner = frBanner;
    this.fragmentContainerView = fragmentContainerView;
    this.icHome = icHome;
    this.icMyPj = icMyPj;
    this.includeLayoutToolbar = includeLayoutToolbar;
    this.ivAdd = ivAdd;
    this.llBottomNav = llBottomNav;
    this.llHome = llHome;
    this.llIcHome = llIcHome;
    this.llIcMyPj = llIcMyPj;
    this.llMyPj = llMyPj;
    this.tvHome = tvHome;
    this.tvMyPj = tvMyPj;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes the layout params; the view is added on the
    // next line if requested. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed check breaks here with id naming the absent child, and the code after the block
    // reports it. If ll_home is missing, for example, every lookup before it has already succeeded
    // and id holds R.id.ll_home.
    missingId: {
      id = R.id.fr_banner;
      FrameLayout frBanner = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (frBanner == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView =
          (FragmentContainerView) ViewBindings.findChildViewById(id, rootView);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.ic_home;
      ImageView icHome = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (icHome == null) {
        break missingId;
      }

      id = R.id.ic_my_pj;
      ImageView icMyPj = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (icMyPj == null) {
        break missingId;
      }

      id = R.id.include_layout_toolbar;
      // Kept as a plain View because it is not stored directly; it is handed to the toolbar
      // binding's own bind below.
      View includeLayoutToolbar = ViewBindings.findChildViewById(id, rootView);
      if (includeLayoutToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws propagates out of
      // this method instead of this method's missing-view message. After it, id is reassigned, so
      // a later failure still reports the right child.
      LayoutToolbarBinding binding_includeLayoutToolbar = LayoutToolbarBinding.bind(includeLayoutToolbar);

      id = R.id.iv_add;
      ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_bottom_nav;
      LinearLayout llBottomNav = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (llBottomNav == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_ic_home;
      LinearLayout llIcHome = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (llIcHome == null) {
        break missingId;
      }

      id = R.id.ll_ic_my_pj;
      LinearLayout llIcMyPj = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (llIcMyPj == null) {
        break missingId;
      }

      id = R.id.ll_my_pj;
      LinearLayout llMyPj = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (llMyPj == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_my_pj;
      TextView tvMyPj = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvMyPj == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a
      // ConstraintLayout. The stored toolbar is the nested binding built above, not the raw
      // included view.
      return new ActivityMainBinding((ConstraintLayout) rootView, frBanner, fragmentContainerView,
          icHome, icMyPj, binding_includeLayoutToolbar, ivAdd, llBottomNav, llHome, llIcHome,
          llIcMyPj, llMyPj, tvHome, tvMyPj);
    }
    // Converts the last id that was checked into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
