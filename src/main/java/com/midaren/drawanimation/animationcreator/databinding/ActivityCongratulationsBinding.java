/*
 * Holds typed references to the views of the activity_congratulations layout, which is rooted in a
 * ConstraintLayout. inflate builds the layout detached, optionally attaches it, then calls bind.
 * bind requires seven ids in a fixed order and throws, naming the first one that is absent. After
 * construction, bind looks up the two reward badge views without requiring them, so those two
 * fields may be null while the others never are.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midaren.drawanimation.animationcreator.R;

import androidx.viewbinding.ViewBinding;
import app.binding.b_2;

public final class ActivityCongratulationsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frContainer;
    @NonNull
    public final ImageView ivAnimationGif;
    @NonNull
    public final ImageView ivDowload;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout llBackToHome;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final VideoView vvAnimation;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Reward badges on Share and Download (iv_reward_share / iv_reward_download), set by bind.
     */
    public ImageView ivRewardShare;
    public ImageView ivRewardDownload;

    /**
     * Private. The reward badges are not parameters here; they stay null until bind assigns them
     * after this constructor returns.
     */
    private ActivityCongratulationsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frContainer,
            @NonNull ImageView ivAnimationGif, @NonNull ImageView ivDowload, @NonNull ImageView ivShare,
            @NonNull LinearLayout llBackToHome, @NonNull ConstraintLayout main, @NonNull TextView tvHeader,
            @NonNull VideoView vvAnimation) {
        this.rootView = rootView;
        this.frContainer = frContainer;
        this.ivAnimationGif = ivAnimationGif;
        this.ivDowload = ivDowload;
        this.ivShare = ivShare;
        this.llBackToHome = llBackToHome;
        this.main = main;
        this.tvHeader = tvHeader;
        this.vvAnimation = vvAnimation;
    }

    @NonNull
    public static ActivityCongratulationsBinding bind(@NonNull View view) {
        // missingId is set just before each lookup so the exception names the absent view; for
        // example, with no vv_animation the message ends in that id's resource name.
        int missingId = R.id.fr_container;
        FrameLayout frameLayout = (FrameLayout) b_2.a(R.id.fr_container, view);
        if (frameLayout != null) {
            missingId = R.id.iv_animation_gif;
            ImageView imageView = (ImageView) b_2.a(R.id.iv_animation_gif, view);
            if (imageView != null) {
                missingId = R.id.iv_dowload;
                ImageView imageView2 = (ImageView) b_2.a(R.id.iv_dowload, view);
                if (imageView2 != null) {
                    missingId = R.id.iv_share;
                    ImageView imageView3 = (ImageView) b_2.a(R.id.iv_share, view);
                    if (imageView3 != null) {
                        missingId = R.id.ll_back_to_home;
                        LinearLayout linearLayout = (LinearLayout) b_2.a(R.id.ll_back_to_home, view);
                        if (linearLayout != null) {
                            // The root is cast rather than looked up, so a root of any other type
                            // fails with ClassCastException before tv_header is checked.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            missingId = R.id.tv_header;
                            TextView textView = (TextView) b_2.a(R.id.tv_header, view);
                            if (textView != null) {
                                missingId = R.id.vv_animation;
                                VideoView videoView = (VideoView) b_2.a(R.id.vv_animation, view);
                                if (videoView != null) {
                                    // The root is passed twice, once as rootView and once as main.
                                    ActivityCongratulationsBinding binding = new ActivityCongratulationsBinding(constraintLayout, frameLayout, imageView, imageView2, imageView3, linearLayout, constraintLayout, textView, videoView);
                                    // Neither badge lookup is null-checked, so a layout lacking
                                    // either badge still binds; code that shows or hides the
                                    // badges has to handle null.
                                    binding.ivRewardShare = (ImageView) b_2.a(R.id.iv_reward_share, view);
                                    binding.ivRewardDownload = (ImageView) b_2.a(R.id.iv_reward_download, view);
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any of the seven nested checks fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ActivityCongratulationsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCongratulationsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand so that bind always gets the
        // layout root; a null parent combined with attachToParent true throws.
        View inflate = layoutInflater.inflate(R.layout.activity_congratulations, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout as main.
        return this.rootView;
    }
}
