/*
 * Binds the item_background layout: a ConstraintLayout root wrapping a CardView, an image view and
 * a progress bar. inflate builds the tree from the layout and hands it to bind. bind looks up the
 * three children in order and constructs the binding only when all are present, otherwise throwing
 * with the resource name of the first missing id. The fields are final and non-null once
 * construction succeeds.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.ViewBindings;

public final class ItemBackgroundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ProgressBar loading;

    private ItemBackgroundBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull ImageView ivBackground, @NonNull ProgressBar loading) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivBackground = ivBackground;
        this.loading = loading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root without container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching keeps parent layout params;
        // attachToParent true demands a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.item_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBackgroundBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the most recently attempted lookup, so the exception names the first
        // child that could not be found.
        missingId: {
            id = R.id.cardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(id, rootView);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (ivBackground == null) {
                break missingId;
            }

            // The same R.id.loading constant used by FragmentHomeBinding; each bind passes its own
            // root to the lookup.
            id = R.id.loading;
            ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(id, rootView);
            if (loading == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemBackgroundBinding((ConstraintLayout) rootView, cardView, ivBackground, loading);
        }
        // Reached only by break; getResourceName turns the int id into a name such as
        // package:id/iv_background.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
