/*
 * Holds typed references to the views of the activity_background layout, whose root is a
 * LinearLayout. inflate creates the layout detached, optionally adds it to the given parent, then
 * hands the root to bind. bind looks up each required id in a fixed order and builds the binding
 * only when all of them are present; otherwise it throws, naming the first absent id. The root
 * also serves as the main field. ivAction is looked up after construction without that
 * requirement, so it is the only field that may be null.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.midaren.drawanimation.animationcreator.R;
import com.midaren.drawanimation.animationcreator.views.colorpicker.RectangularHSV;

import androidx.viewbinding.ViewBinding;
import app.binding.b_2;

public final class ActivityBackgroundBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton btnApply;
    @NonNull
    public final RectangularHSV colorpickerView;
    @NonNull
    public final FrameLayout flBackgroundAnim;
    @NonNull
    public final FrameLayout frBanner;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llColorPicker;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final RecyclerView rcvBackgroundAnim;
    @NonNull
    public final TextView tvBackground;
    @NonNull
    public final TextView tvColor;
    @NonNull
    public final TextView tvForYou;
    @NonNull
    public final TextView tvGallery;
    /**
     * The same object as main; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * The gallery tab's "+" (pick an image), id iv_action, set by bind.
     */
    public ImageView ivAction;

    /**
     * Private, so instances come only from bind, which passes every argument non-null.
     */
    private ActivityBackgroundBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnApply,
            @NonNull RectangularHSV colorpickerView, @NonNull FrameLayout flBackgroundAnim,
            @NonNull FrameLayout frBanner, @NonNull ImageView ivBack, @NonNull LinearLayout llColorPicker,
            @NonNull ProgressBar loading, @NonNull LinearLayout main, @NonNull RecyclerView rcvBackgroundAnim,
            @NonNull TextView tvBackground, @NonNull TextView tvColor, @NonNull TextView tvForYou,
            @NonNull TextView tvGallery) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.colorpickerView = colorpickerView;
        this.flBackgroundAnim = flBackgroundAnim;
        this.frBanner = frBanner;
        this.ivBack = ivBack;
        this.llColorPicker = llColorPicker;
        this.loading = loading;
        this.main = main;
        this.rcvBackgroundAnim = rcvBackgroundAnim;
        this.tvBackground = tvBackground;
        this.tvColor = tvColor;
        this.tvForYou = tvForYou;
        this.tvGallery = tvGallery;
    }

    @NonNull
    public static ActivityBackgroundBinding bind(@NonNull View view) {
        // missingId is moved to each id just before its lookup, so when a lookup returns null the
        // exception names that id. For example, if tv_color is absent, the message ends with the
        // resource name of tv_color.
        int missingId = R.id.btn_apply;
        AppCompatButton appCompatButton = (AppCompatButton) b_2.a(R.id.btn_apply, view);
        if (appCompatButton != null) {
            missingId = R.id.colorpicker_view;
            RectangularHSV rectangularHSV = (RectangularHSV) b_2.a(R.id.colorpicker_view, view);
            if (rectangularHSV != null) {
                missingId = R.id.fl_background_anim;
                FrameLayout frameLayout = (FrameLayout) b_2.a(R.id.fl_background_anim, view);
                if (frameLayout != null) {
                    missingId = R.id.fr_banner;
                    FrameLayout frameLayout2 = (FrameLayout) b_2.a(R.id.fr_banner, view);
                    if (frameLayout2 != null) {
                        missingId = R.id.iv_back;
                        ImageView imageView = (ImageView) b_2.a(R.id.iv_back, view);
                        if (imageView != null) {
                            missingId = R.id.ll_color_picker;
                            LinearLayout linearLayout = (LinearLayout) b_2.a(R.id.ll_color_picker, view);
                            if (linearLayout != null) {
                                missingId = R.id.loading;
                                ProgressBar progressBar = (ProgressBar) b_2.a(R.id.loading, view);
                                if (progressBar != null) {
                                    // The root is cast rather than looked up; a root that is not a
                                    // LinearLayout fails here with ClassCastException instead of
                                    // the missing-view error.
                                    LinearLayout linearLayout2 = (LinearLayout) view;
                                    missingId = R.id.rcv_background_anim;
                                    RecyclerView recyclerView = (RecyclerView) b_2.a(R.id.rcv_background_anim, view);
                                    if (recyclerView != null) {
                                        missingId = R.id.tv_background;
                                        TextView textView = (TextView) b_2.a(R.id.tv_background, view);
                                        if (textView != null) {
                                            missingId = R.id.tv_color;
                                            TextView textView2 = (TextView) b_2.a(R.id.tv_color, view);
                                            if (textView2 != null) {
                                                missingId = R.id.tv_for_you;
                                                TextView textView3 = (TextView) b_2.a(R.id.tv_for_you, view);
                                                if (textView3 != null) {
                                                    missingId = R.id.tv_gallery;
                                                    TextView textView4 = (TextView) b_2.a(R.id.tv_gallery, view);
                                                    if (textView4 != null) {
                                                        // The root is passed twice, once as rootView and
                                                        // once as main.
                                                        ActivityBackgroundBinding binding = new ActivityBackgroundBinding(linearLayout2, appCompatButton,
                                                                rectangularHSV, frameLayout, frameLayout2, imageView, linearLayout,
                                                                progressBar, linearLayout2, recyclerView, textView, textView2, textView3,
                                                                textView4);
                                                        // Looked up only after construction, so a layout
                                                        // without iv_action still binds and leaves ivAction
                                                        // null; callers must check it before use.
                                                        binding.ivAction = (ImageView) b_2.a(R.id.iv_action, view);
                                                        return binding;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of the nested checks at whichever level a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attachment, so the caller must place getRoot() itself, for example
        // through setContentView.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view by hand, so bind receives the
        // layout root rather than the parent; the parent, if given, still supplies layout params.
        // If attachToParent is true with a null viewGroup, the call throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_background, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout as main.
        return this.rootView;
    }
}
