/*
 * Binds the fragment_home layout: a search row, two loading indicators, a RecyclerView and a
 * create-now text, all reachable as typed final fields. The inflate overloads create the view tree
 * from the layout and delegate to bind. bind resolves seven children in a fixed order and stops at
 * the first that cannot be found, turning its id into a readable resource name inside a
 * NullPointerException. A successful bind therefore guarantees every field is non-null and of its
 * declared type.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.ViewBindings;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView etSearch;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final LottieAnimationView loadingAnim;

    @NonNull
    public final RecyclerView rcvAnimaHome;

    @NonNull
    public final TextView tvCreateNow;

    private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView etSearch,
            @NonNull ImageView ivSearch, @NonNull LinearLayout llSearch,
            @NonNull ProgressBar loading, @NonNull LottieAnimationView loadingAnim,
            @NonNull RecyclerView rcvAnimaHome, @NonNull TextView tvCreateNow) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.llSearch = llSearch;
        this.loading = loading;
        this.loadingAnim = loadingAnim;
        this.rcvAnimaHome = rcvAnimaHome;
        this.tvCreateNow = tvCreateNow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for an unattached tree with no parent-derived layout params; the caller must
        // add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens in the addView below,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break names the view that failed. For example, if
        // only tv_create_now is absent, the first six lookups succeed and id ends at
        // R.id.tv_create_now.
        missingId: {
            id = R.id.et_search;
            TextView etSearch = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(id, rootView);
            if (loading == null) {
                break missingId;
            }

            id = R.id.loading_anim;
            // The cast throws ClassCastException if the view with this id is some other type,
            // rather than reporting it as missing.
            LottieAnimationView loadingAnim = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (loadingAnim == null) {
                break missingId;
            }

            id = R.id.rcv_anima_home;
            RecyclerView rcvAnimaHome = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (rcvAnimaHome == null) {
                break missingId;
            }

            id = R.id.tv_create_now;
            TextView tvCreateNow = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (tvCreateNow == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a LinearLayout.
            return new FragmentHomeBinding((LinearLayout) rootView, etSearch, ivSearch, llSearch, loading,
                    loadingAnim, rcvAnimaHome, tvCreateNow);
        }
        // Reached only through a break; the message carries the full resource name, for example
        // package:id/rcv_anima_home.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
