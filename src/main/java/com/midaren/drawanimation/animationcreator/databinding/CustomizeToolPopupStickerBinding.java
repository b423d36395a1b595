/*
 * Binds the sticker popup layout, which must contain one RecyclerView with the rcv_sticker id.
 * inflate creates the views and passes the root to bind. bind returns a binding when the grid is
 * found and otherwise throws with the missing id's resource name.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.b_2;

/**
 * Typed references to the views in customize_tool_popup_sticker: the sticker grid of the
 * editor's sticker popup.
 */
public final class CustomizeToolPopupStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvSticker;

  private CustomizeToolPopupStickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvSticker) {
    this.rootView = rootView;
    this.rcvSticker = rcvSticker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeToolPopupStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeToolPopupStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is done by addView, so
    // bind still gets the layout's own root.
    View root = inflater.inflate(R.layout.customize_tool_popup_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeToolPopupStickerBinding bind(@NonNull View rootView) {
    int id = R.id.rcv_sticker;
    RecyclerView rcvSticker = b_2.a(R.id.rcv_sticker, rootView);
    if (rcvSticker != null) {
      // Casting the root assumes the layout's top view is a LinearLayout.
      return new CustomizeToolPopupStickerBinding((LinearLayout) rootView, rcvSticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
