/*
 * ViewHolder for another native-ad onboarding page. Its NativeAdLayoutBinding root is the item
 * view, and the binding is kept so its views can be reached.
 */
package intro;

import com.midaren.drawanimation.animationcreator.databinding.NativeAdLayoutBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SecondAdPageHolder extends RecyclerView.ViewHolder {
    public final NativeAdLayoutBinding binding;

    public SecondAdPageHolder(NativeAdLayoutBinding nativeAdLayoutBinding) {
        super(nativeAdLayoutBinding.root);
        this.binding = nativeAdLayoutBinding;
    }
}
