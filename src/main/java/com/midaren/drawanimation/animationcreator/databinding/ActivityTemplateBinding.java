/*
 * Exposes the views of the activity_template layout, nine children plus the root, as typed final
 * fields. inflate builds the tree and delegates to bind. bind resolves each id in declaration
 * order and returns a binding only when all nine are present; otherwise it throws with the first
 * missing id's resource name. Because the constructor is private, every instance has passed this
 * full check.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.ViewBindings;

public final class ActivityTemplateBinding implements ViewBinding {
  /**
   * Held as a ConstraintLayout. It is separate from the constraintLayout field, which is a child
   * found by its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnApplyTemplate;

  @NonNull
  public final CardView cardView2;

  /**
   * A nested ConstraintLayout located by id under the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTemplatePreview;

  /**
   * Returned as a plain RecyclerView. No adapter or layout manager is set here, so callers must
   * attach them.
   */
  @NonNull
  public final RecyclerView rcvTemplateItem;

  @NonNull
  public final TextView tvFrameCount;

  @NonNull
  public final TextView tvTemplateName;

  private ActivityTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApplyTemplate, @NonNull CardView cardView2,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frBanner,
      @NonNull ImageView ivBack, @NonNull ImageView ivTemplatePreview,
      @NonNull RecyclerView rcvTemplateItem, @NonNull TextView tvFrameCount,
      @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.btnApplyTemplate = btnApplyTemplate;
    this.cardView2 = cardView2;
    this.constraintLayout = constraintLayout;
    this.frBanner = frBanner;
    this.ivBack = ivBack;
    this.ivTemplatePreview = ivTemplatePreview;
    this.rcvTemplateItem = rcvTemplateItem;
    this.tvFrameCount = tvFrameCount;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens through addView below. When
    // attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.activity_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step stores id before its lookup, so a break leaves id pointing at the view that was
    // missing. The return below is reached only if all nine lookups succeed.
    missingId: {
      id = R.id.btn_apply_template;
      AppCompatButton btnApplyTemplate = ViewBindings.findChildViewById(R.id.btn_apply_template, rootView);
      if (btnApplyTemplate == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(R.id.cardView2, rootView);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(R.id.constraintLayout, rootView);
      if (constraintLayout == null) {
        break missingId;
      }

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

      id = R.id.iv_template_preview;
      ImageView ivTemplatePreview = ViewBindings.findChildViewById(R.id.iv_template_preview, rootView);
      if (ivTemplatePreview == null) {
        break missingId;
      }

      id = R.id.rcv_template_item;
      RecyclerView rcvTemplateItem = ViewBindings.findChildViewById(R.id.rcv_template_item, rootView);
      if (rcvTemplateItem == null) {
        break missingId;
      }

      id = R.id.tv_frame_count;
      TextView tvFrameCount = ViewBindings.findChildViewById(R.id.tv_frame_count, rootView);
      if (tvFrameCount == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(R.id.tv_template_name, rootView);
      if (tvTemplateName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityTemplateBinding((ConstraintLayout) rootView, btnApplyTemplate, cardView2,
          constraintLayout, frBanner, ivBack, ivTemplatePreview, rcvTemplateItem, tvFrameCount,
          tvTemplateName);
    }
    // Example: if tv_frame_count is missing but every earlier id was found, the message ends in
    // ':id/tv_frame_count'. A missing tv_template_name is not reported in that case, because bind
    // stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
