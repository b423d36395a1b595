/*
 * Binds the activity_search layout to typed fields. The views covered are a search field, recent
 * and suggestion lists, a no-data panel, loading indicators and a banner frame. Both inflate
 * overloads build the tree and hand it to bind. bind checks fourteen children in a fixed order and
 * throws on the first absent one. The root is exposed both through getRoot and as the main field,
 * and these are one object. The binding keeps references into one inflated tree and nothing else.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.ViewBindings;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The inflated root, cast to ConstraintLayout in bind and also stored as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout frBanner;

  @NonNull
  public final ImageView ivBack;

  /**
   * Despite its prefix, this is looked up and cast as a ConstraintLayout, so the layout must
   * declare ll_list_search with that type.
   */
  @NonNull
  public final ConstraintLayout llListSearch;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * The spinner itself. loadingView is the RelativeLayout found separately under loading_view, and
   * both must exist for bind to succeed.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout loadingView;

  /**
   * Filled from the root view in bind rather than from a child lookup, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcvItemSearch;

  @NonNull
  public final RecyclerView rcvSuggest;

  @NonNull
  public final TextView tvDeleteAll;

  @NonNull
  public final TextView tvRecently;

  @NonNull
  public final TextView tvSuggest;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout frBanner, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout llListSearch, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llSearch, @NonNull ProgressBar loading,
      @NonNull RelativeLayout loadingView, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rcvItemSearch, @NonNull RecyclerView rcvSuggest,
      @NonNull TextView tvDeleteAll, @NonNull TextView tvRecently, @NonNull TextView tvSuggest) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.frBanner = frBanner;
    this.ivBack = ivBack;
    this.llListSearch = llListSearch;
    this.llNoData = llNoData;
    this.llSearch = llSearch;
    this.loading = loading;
    this.loadingView = loadingView;
    this.main = main;
    this.rcvItemSearch = rcvItemSearch;
    this.rcvSuggest = rcvSuggest;
    this.tvDeleteAll = tvDeleteAll;
    this.tvRecently = tvRecently;
    this.tvSuggest = tvSuggest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached on the next line when requested,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed check breaks out with id still naming the absent child. If rcv_suggest is
    // missing, for example, all lookups before it have succeeded and id holds R.id.rcv_suggest.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fr_banner;
      FrameLayout frBanner = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (frBanner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_list_search;
      ConstraintLayout llListSearch =
          (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
      if (llListSearch == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(id, rootView);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_view;
      RelativeLayout loadingView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (loadingView == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the value of loading_view. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast rather than reaching the
      // missing-view message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rcv_item_search;
      RecyclerView rcvItemSearch = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (rcvItemSearch == null) {
        break missingId;
      }

      id = R.id.rcv_suggest;
      RecyclerView rcvSuggest = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (rcvSuggest == null) {
        break missingId;
      }

      id = R.id.tv_delete_all;
      TextView tvDeleteAll = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.tv_recently;
      TextView tvRecently = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvRecently == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvSuggest == null) {
        break missingId;
      }

      // The root is cast again and passed alongside main. Both arguments are the same object, so
      // getRoot() == main for every instance.
      return new ActivitySearchBinding((ConstraintLayout) rootView, etSearch, frBanner, ivBack,
          llListSearch, llNoData, llSearch, loading, loadingView, main, rcvItemSearch, rcvSuggest,
          tvDeleteAll, tvRecently, tvSuggest);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
