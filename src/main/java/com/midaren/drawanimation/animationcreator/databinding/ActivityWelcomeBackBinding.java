/*
 * Wraps the activity_welcome_back layout. inflate creates the tree, and bind checks for three
 * required children. bind returns a binding with final, non-null fields, or throws with the
 * resource name of the first child that is absent.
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

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.ViewBindings;

public final class ActivityWelcomeBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRepuestPermision;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final LinearLayout llContinue;

  /**
   * Private, so instances come only from bind, after all three views were found.
   */
  private ActivityWelcomeBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRepuestPermision, @NonNull FrameLayout frContainer,
      @NonNull LinearLayout llContinue) {
    this.rootView = rootView;
    this.btnRepuestPermision = btnRepuestPermision;
    this.frContainer = frContainer;
    this.llContinue = llContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, which leaves the caller to place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If attachToParent is true, the root is added afterwards,
    // and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of the labeled block past the return while id still holds that
    // lookup's id. For example, it is fr_container when btn_repuest_permision was found but
    // fr_container was not.
    missingId: {
      id = R.id.btn_repuest_permision;
      TextView btnRepuestPermision = ViewBindings.findChildViewById(R.id.btn_repuest_permision, rootView);
      if (btnRepuestPermision == null) {
        break missingId;
      }

      id = R.id.fr_container;
      FrameLayout frContainer = ViewBindings.findChildViewById(R.id.fr_container, rootView);
      if (frContainer == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(R.id.ll_continue, rootView);
      if (llContinue == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws.
      return new ActivityWelcomeBackBinding((ConstraintLayout) rootView, btnRepuestPermision,
          frContainer, llContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
