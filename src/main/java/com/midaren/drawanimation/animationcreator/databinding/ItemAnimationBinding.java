/*
 * Binds the item_animation layout, a CardView holding two image views and a name text, so each
 * list item reaches them without repeated lookups. The inflate overloads inflate the layout and
 * pass the root to bind. bind checks the three children in a fixed order and either returns a
 * fully populated binding or throws a NullPointerException naming the first missing id. Every
 * field is final, so the binding stays tied to the tree it was built from.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.ViewBindings;

public final class ItemAnimationBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivAnimation;

    @NonNull
    public final ImageView ivIsdow;

    @NonNull
    public final TextView tvName;

    private ItemAnimationBinding(@NonNull CardView rootView, @NonNull ImageView ivAnimation,
            @NonNull ImageView ivIsdow, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAnimation = ivAnimation;
        this.ivIsdow = ivIsdow;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAnimationBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached tree without parent layout params; callers that need the layout's size
        // attributes applied should use the three-argument overload with a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAnimationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach set to false keeps parent-derived layout
        // params; the explicit addView then attaches, and it fails when parent is null.
        View root = inflater.inflate(R.layout.item_animation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAnimationBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block ends on the first null lookup, leaving id at the failing view so the
        // message after the block can name it.
        missingId: {
            id = R.id.iv_animation;
            ImageView ivAnimation = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (ivAnimation == null) {
                break missingId;
            }

            id = R.id.iv_isdow;
            ImageView ivIsdow = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (ivIsdow == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (tvName == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's top view is a CardView.
            return new ItemAnimationBinding((CardView) rootView, ivAnimation, ivIsdow, tvName);
        }
        // For example, a layout lacking iv_isdow produces a message ending in id/iv_isdow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
