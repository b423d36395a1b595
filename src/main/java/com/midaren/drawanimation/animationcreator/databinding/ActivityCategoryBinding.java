/*
 * Holds typed references to the views of the activity_category layout, which is rooted in a
 * ConstraintLayout. inflate builds the layout detached, optionally adds it to the parent, and
 * passes the root to bind. bind checks seven required ids in order and throws, naming the first
 * one that is absent. Otherwise it builds the binding, with the root serving as both rootView and
 * main.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.b_2;

public final class ActivityCategoryBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frBanner;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final RelativeLayout loadingView;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rcvDetail;
    @NonNull
    public final TextView tvDetailName;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind.
     */
    private ActivityCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frBanner,
            @NonNull ImageView ivBack, @NonNull ProgressBar loading, @NonNull RelativeLayout loadingView,
            @NonNull ConstraintLayout main, @NonNull ProgressBar progressBar, @NonNull RecyclerView rcvDetail,
            @NonNull TextView tvDetailName) {
        this.rootView = rootView;
        this.frBanner = frBanner;
        this.ivBack = ivBack;
        this.loading = loading;
        this.loadingView = loadingView;
        this.main = main;
        this.progressBar = progressBar;
        this.rcvDetail = rcvDetail;
        this.tvDetailName = tvDetailName;
    }

    @NonNull
    public static ActivityCategoryBinding bind(@NonNull View view) {
        // missingId tracks the id about to be looked up so the exception can name it; for example,
        // an absent rcv_detail yields a message ending in that id's resource name.
        int missingId = R.id.fr_banner;
        FrameLayout frameLayout = (FrameLayout) b_2.a(R.id.fr_banner, view);
        if (frameLayout != null) {
            missingId = R.id.iv_back;
            ImageView imageView = (ImageView) b_2.a(R.id.iv_back, view);
            if (imageView != null) {
                missingId = R.id.loading;
                ProgressBar progressBar = (ProgressBar) b_2.a(R.id.loading, view);
                if (progressBar != null) {
                    missingId = R.id.loading_view;
                    RelativeLayout relativeLayout = (RelativeLayout) b_2.a(R.id.loading_view, view);
                    if (relativeLayout != null) {
                        // The root is cast, not looked up, so it must be a ConstraintLayout;
                        // otherwise a ClassCastException occurs before the remaining checks run.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        missingId = R.id.progress_bar;
                        ProgressBar progressBar2 = (ProgressBar) b_2.a(R.id.progress_bar, view);
                        if (progressBar2 != null) {
                            missingId = R.id.rcv_detail;
                            RecyclerView recyclerView = (RecyclerView) b_2.a(R.id.rcv_detail, view);
                            if (recyclerView != null) {
                                missingId = R.id.tv_detail_name;
                                TextView textView = (TextView) b_2.a(R.id.tv_detail_name, view);
                                if (textView != null) {
                                    // Every argument comes from a lookup that was checked
                                    // non-null, so no field of this binding is left null.
                                    return new ActivityCategoryBinding(constraintLayout, frameLayout, imageView, progressBar, relativeLayout, constraintLayout, progressBar2, recyclerView, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any of the nested checks fails; missingId still holds the id of that
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // attachToRoot is always false here, and attachment is done with addView, so bind receives
        // the layout root. If attachToParent is true with a null parent, addView throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_category, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same object as main.
        return this.rootView;
    }
}
