package intro;

import binding.FrameItemBinding;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.n0_2;

public final class IntroScrollAdapter extends n0_2 {
    public final OnboardingAdapter adapter;
    public final FrameItemBinding binding;

    public IntroScrollAdapter(OnboardingAdapter onboardingAdapter, FrameItemBinding frameItemBinding) {
        super((NestedScrollView) frameItemBinding.root);
        this.adapter = onboardingAdapter;
        this.binding = frameItemBinding;
    }
}
