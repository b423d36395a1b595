/*
 * Binds the activity_permission layout's container frame, switch and go label to typed fields. The
 * layout root is exposed twice: through getRoot and as the main field, and both refer to one
 * object. Inflation feeds bind, which looks up three children in order and builds the binding only
 * when all are present.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.ViewBindings;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frContainer;

  /**
   * Not a separate child: bind fills it with the root view, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SwitchCompat switchPermission;

  @NonNull
  public final TextView tvGo;

  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frContainer, @NonNull ConstraintLayout main,
      @NonNull SwitchCompat switchPermission, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.frContainer = frContainer;
    this.main = main;
    this.switchPermission = switchPermission;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only contributes layout params; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out with id naming that child. The root is taken without any lookup,
    // so id is unchanged at that step and a non-ConstraintLayout root throws ClassCastException
    // rather than the missing-view error.
    missingId: {
      id = R.id.fr_container;
      FrameLayout frContainer = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (frContainer == null) {
        break missingId;
      }

      // The "main" view is the layout root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.switch_permission;
      SwitchCompat switchPermission = (SwitchCompat) ViewBindings.findChildViewById(id, rootView);
      if (switchPermission == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tvGo == null) {
        break missingId;
      }

      // main fills both the root slot and the main field, so getRoot() == main holds for every
      // instance.
      return new ActivityPermissionBinding(main, frContainer, main, switchPermission, tvGo);
    }
    // Names the missing child by package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
