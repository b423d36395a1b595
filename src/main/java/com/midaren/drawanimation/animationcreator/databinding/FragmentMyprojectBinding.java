/*
 * Binds the fragment_myproject layout, exposing an empty-state container and a RecyclerView under
 * a ConstraintLayout root. inflate creates the tree and calls bind, which resolves the two
 * children in order and builds the binding only when both are found. When one is missing, the id
 * last tried is turned into its resource name and thrown inside a NullPointerException.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.ViewBindings;

public final class FragmentMyprojectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final RecyclerView rcvMyProject;

    private FragmentMyprojectBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llNoData, @NonNull RecyclerView rcvMyProject) {
        this.rootView = rootView;
        this.llNoData = llNoData;
        this.rcvMyProject = rcvMyProject;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyprojectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no container-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyprojectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false at inflation; the explicit addView handles attachment and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_myproject, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyprojectBinding bind(@NonNull View rootView) {
        int id;
        // The order matters only for the error: if both views are absent, ll_no_data is reported
        // because it is checked first.
        missingId: {
            id = R.id.ll_no_data;
            LinearLayout llNoData = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (llNoData == null) {
                break missingId;
            }

            id = R.id.rcv_my_project;
            RecyclerView rcvMyProject = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (rcvMyProject == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentMyprojectBinding((ConstraintLayout) rootView, llNoData, rcvMyProject);
        }
        // Converts the failed id into a name such as package:id/rcv_my_project for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
