/*
 * Binds the item_language layout, a LinearLayout row with a divider, an icon, a check image and a
 * name text. The inflate overloads inflate the layout and delegate to bind. bind resolves four
 * children by id in order, but layoutItem is not looked up: it is the root cast to LinearLayout,
 * so rootView and layoutItem refer to the same object. When any lookup fails, the last id tried is
 * reported in a NullPointerException.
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

public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icLang;

    @NonNull
    public final ImageView imgCheck;

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final TextView txtName;

    private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull ImageView icLang, @NonNull ImageView imgCheck, @NonNull LinearLayout layoutItem,
            @NonNull TextView txtName) {
        this.rootView = rootView;
        this.divider = divider;
        this.icLang = icLang;
        this.imgCheck = imgCheck;
        this.layoutItem = layoutItem;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a detached row without parent layout params; for list items the three-argument
        // overload with the list as parent keeps the row's sizing attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment happens in the addView, which
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the failed lookup; the root cast is outside this id chain, so it
        // can never be reported as missing.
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
            LinearLayout layoutItem = (LinearLayout) rootView;

            id = R.id.txtName;
            TextView txtName = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (txtName == null) {
                break missingId;
            }

            // rootView is cast a second time here; the result is the same object as layoutItem.
            return new ItemLanguageBinding((LinearLayout) rootView, divider, icLang, imgCheck, layoutItem,
                    txtName);
        }
        // For example, a row missing imgCheck gives a message ending in id/imgCheck.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
