/*
 * Binds the item_language_start layout, exposing a divider, an icon, a check image and a name text
 * in a LinearLayout row. The inflate overloads inflate the layout and pass the result to bind.
 * bind finds four children by id in order, while layoutItemStart is simply the root cast to
 * LinearLayout, so it and rootView are the same instance. If any id lookup fails, the exception
 * names the first missing id.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.ViewBindings;

public final class ItemLanguageStartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icLang;

    @NonNull
    public final ImageView imgCheck;

    @NonNull
    public final LinearLayout layoutItemStart;

    @NonNull
    public final TextView txtName;

    private ItemLanguageStartBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull ImageView icLang, @NonNull ImageView imgCheck,
            @NonNull LinearLayout layoutItemStart, @NonNull TextView txtName) {
        this.rootView = rootView;
        this.divider = divider;
        this.icLang = icLang;
        this.imgCheck = imgCheck;
        this.layoutItemStart = layoutItemStart;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageStartBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached row with no parent, so the row's layout params are not derived from
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLanguageStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives parent-based layout params; attaching
        // is left to addView, which fails if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_language_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageStartBinding bind(@NonNull View rootView) {
        int id;
        // The ids are checked in the order divider, ic_lang, imgCheck, txtName, and id holds
        // whichever was checked last when a break occurs.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(id, rootView);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ic_lang;
            ImageView icLang = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (icLang == null) {
                break missingId;
            }

            id = R.id.imgCheck;
            ImageView imgCheck = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (imgCheck == null) {
                break missingId;
            }

            // The root view itself is the item layout
            LinearLayout layoutItemStart = (LinearLayout) rootView;

            id = R.id.txtName;
            TextView txtName = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (txtName == null) {
                break missingId;
            }

            // The first argument and layoutItemStart are the same object, cast twice from
            // rootView.
            return new ItemLanguageStartBinding((LinearLayout) rootView, divider, icLang, imgCheck,
                    layoutItemStart, txtName);
        }
        // The resource name carries the package and entry, for example package:id/txtName when
        // that text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
