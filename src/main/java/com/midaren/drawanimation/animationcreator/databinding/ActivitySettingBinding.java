/*
 * Gives typed access to the views of the activity_setting layout. The inflate overloads build the
 * layout's view tree and hand its root to bind. bind looks up each child id in a fixed order and
 * stops at the first one it can't find, throwing an exception that names it. Only when every
 * lookup succeeds does it call the private constructor, so callers can read each view straight
 * from a final public field and get the root from getRoot.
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
import androidx.appcompat.widget.SwitchCompat;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private. Every field is set once and is
 * non-null after a successful bind.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot. bind casts whatever root it was given
   * to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSettingLang;

  @NonNull
  public final SwitchCompat switchGrid;

  @NonNull
  public final SwitchCompat switchOrion;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvNameLang;

  @NonNull
  public final TextView tvPolicy;

  /**
   * Declared as a LinearLayout, so the lookup and the stored reference are a container, not a
   * TextView.
   */
  @NonNull
  public final LinearLayout tvRate;

  @NonNull
  public final TextView tvShare;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frBanner,
      @NonNull ImageView ivBack, @NonNull LinearLayout llSettingLang,
      @NonNull SwitchCompat switchGrid, @NonNull SwitchCompat switchOrion,
      @NonNull TextView textView3, @NonNull TextView tvDetailName, @NonNull TextView tvNameLang,
      @NonNull TextView tvPolicy, @NonNull LinearLayout tvRate, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.frBanner = frBanner;
    this.ivBack = ivBack;
    this.llSettingLang = llSettingLang;
    this.switchGrid = switchGrid;
    this.switchOrion = switchOrion;
    this.textView3 = textView3;
    this.tvDetailName = tvDetailName;
    this.tvNameLang = tvNameLang;
    this.tvPolicy = tvPolicy;
    this.tvRate = tvRate;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens by hand just below. Passing
    // parent still lets the inflater build the root's layout params from it. When attachToParent
    // is true, parent must be non-null or the addView call fails.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id first. A null result breaks out of this labeled block past the return,
    // so control reaches the throw with id naming the first missing view in this order. For
    // example, if iv_back and tv_share were both absent, only iv_back would be reported.
    missingId: {
      id = R.id.fr_banner;
      FrameLayout frBanner = ViewBindings.findChildViewById(R.id.fr_banner, rootView);
      if (frBanner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(R.id.iv_back, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_setting_lang;
      LinearLayout llSettingLang = ViewBindings.findChildViewById(R.id.ll_setting_lang, rootView);
      if (llSettingLang == null) {
        break missingId;
      }

      id = R.id.switch_grid;
      SwitchCompat switchGrid = ViewBindings.findChildViewById(R.id.switch_grid, rootView);
      if (switchGrid == null) {
        break missingId;
      }

      id = R.id.switch_orion;
      SwitchCompat switchOrion = ViewBindings.findChildViewById(R.id.switch_orion, rootView);
      if (switchOrion == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(R.id.textView3, rootView);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(R.id.tv_detail_name, rootView);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_name_lang;
      TextView tvNameLang = ViewBindings.findChildViewById(R.id.tv_name_lang, rootView);
      if (tvNameLang == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(R.id.tv_policy, rootView);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      LinearLayout tvRate = ViewBindings.findChildViewById(R.id.tv_rate, rootView);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(R.id.tv_share, rootView);
      if (tvShare == null) {
        break missingId;
      }

      // This cast needs the root to be a LinearLayout. Any other type fails with
      // ClassCastException here, even when every child was found.
      return new ActivitySettingBinding((LinearLayout) rootView, frBanner, ivBack, llSettingLang,
          switchGrid, switchOrion, textView3, tvDetailName, tvNameLang, tvPolicy, tvRate, tvShare);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends with
    // something like ':id/iv_back' rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
