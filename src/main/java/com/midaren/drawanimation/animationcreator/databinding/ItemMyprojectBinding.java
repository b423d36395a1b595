/*
 * Binds the item_myproject layout, a CardView item with two image views, a RelativeLayout
 * container, two text views and a VideoView. The inflate overloads create the view tree and call
 * bind. bind resolves the six children in a fixed order, storing each id before its lookup so the
 * first failure can be named in the NullPointerException it throws. On success the constructor
 * fills seven final fields, the root plus the six children, all non-null for the life of the
 * binding.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.ViewBindings;

public final class ItemMyprojectBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivAnimationMyPj;

    @NonNull
    public final ImageView ivMenuList;

    @NonNull
    public final RelativeLayout rvViewItem;

    @NonNull
    public final TextView tvNameMyPj;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final VideoView vvAnimationMyPj;

    private ItemMyprojectBinding(@NonNull CardView rootView, @NonNull ImageView ivAnimationMyPj,
            @NonNull ImageView ivMenuList, @NonNull RelativeLayout rvViewItem,
            @NonNull TextView tvNameMyPj, @NonNull TextView tvNumber,
            @NonNull VideoView vvAnimationMyPj) {
        this.rootView = rootView;
        this.ivAnimationMyPj = ivAnimationMyPj;
        this.ivMenuList = ivMenuList;
        this.rvViewItem = rvViewItem;
        this.tvNameMyPj = tvNameMyPj;
        this.tvNumber = tvNumber;
        this.vvAnimationMyPj = vvAnimationMyPj;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyprojectBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached item with no parent layout params; callers inflating list rows should
        // supply the list as parent through the other overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyprojectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the explicit addView attaches when asked and
        // requires parent to be non-null in that case.
        View root = inflater.inflate(R.layout.item_myproject, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyprojectBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup shares this chain: the first null result breaks out, and the statements
        // after the block use the id assigned just before it.
        missingId: {
            id = R.id.iv_animation_my_pj;
            ImageView ivAnimationMyPj = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (ivAnimationMyPj == null) {
                break missingId;
            }

            id = R.id.iv_menu_list;
            ImageView ivMenuList = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (ivMenuList == null) {
                break missingId;
            }

            id = R.id.rv_view_item;
            // A view with this id that is not a RelativeLayout fails here with ClassCastException
            // rather than being reported as missing.
            RelativeLayout rvViewItem = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (rvViewItem == null) {
                break missingId;
            }

            id = R.id.tv_name_my_pj;
            TextView tvNameMyPj = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (tvNameMyPj == null) {
                break missingId;
            }

            // For example, if tv_number is absent, the first four lookups succeed, id is left at
            // R.id.tv_number, and vv_animation_my_pj is never checked.
            id = R.id.tv_number;
            TextView tvNumber = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.vv_animation_my_pj;
            VideoView vvAnimationMyPj = (VideoView) ViewBindings.findChildViewById(id, rootView);
            if (vvAnimationMyPj == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order, since the two ImageView
            // arguments and the two TextView arguments share types and a swap would still compile.
            return new ItemMyprojectBinding((CardView) rootView, ivAnimationMyPj, ivMenuList, rvViewItem,
                    tvNameMyPj, tvNumber, vvAnimationMyPj);
        }
        // Reached only through a break; getResourceName turns the int into a readable name such as
        // package:id/iv_menu_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
