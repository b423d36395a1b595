/*
 * ViewHolder for an onboarding guide page. It registers the FrameItemBinding root as the item view
 * and keeps both that binding and a reference to the owning adapter.
 */
package intro;

import com.midaren.drawanimation.animationcreator.databinding.FrameItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class GuidePageHolder extends RecyclerView.ViewHolder {
    public final OnboardingAdapter adapter;
    public final FrameItemBinding binding;

    public GuidePageHolder(OnboardingAdapter onboardingAdapter, FrameItemBinding frameItemBinding) {
        super(frameItemBinding.root);
        this.adapter = onboardingAdapter;
        this.binding = frameItemBinding;
    }
}
