/*
 * Wraps the dialog_unlock_items layout so callers reach its close icon, watch-video row and header
 * through typed fields instead of repeated id lookups. Either inflate overload builds the view
 * tree and passes it to bind. bind looks up the three required children in a fixed order and
 * constructs the binding only when all of them are found; otherwise it throws, naming the first id
 * that was missing. Fields are final, so a binding always points at the views of the tree it was
 * built from.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.ViewBindings;

public final class DialogUnlockItemsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llWatchVideo;

    @NonNull
    public final RelativeLayout rlHeader;

    private DialogUnlockItemsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
            @NonNull LinearLayout llWatchVideo, @NonNull RelativeLayout rlHeader) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llWatchVideo = llWatchVideo;
        this.rlHeader = rlHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnlockItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to derive layout params from, so the
        // root's own layout params attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnlockItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent while leaving attachment to the explicit addView below; attachToParent true with
        // a null parent fails at that addView.
        View root = inflater.inflate(R.layout.dialog_unlock_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnlockItemsBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so a break leaves it naming the first missing view in
        // this lookup order.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_watch_video;
            LinearLayout llWatchVideo = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (llWatchVideo == null) {
                break missingId;
            }

            id = R.id.rl_header;
            RelativeLayout rlHeader = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (rlHeader == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
            return new DialogUnlockItemsBinding((RelativeLayout) rootView, ivClose, llWatchVideo, rlHeader);
        }
        // getResourceName gives a name such as package:id/ll_watch_video when that row is absent;
        // the local String may share the label's name because Java keeps labels in a separate
        // namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
