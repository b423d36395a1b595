package intro;

import databinding.NativeAdLayoutBinding;

import androidx.recyclerview.widget.n0_2;

public final class IntroPagerAdapterB extends n0_2 {
    public final NativeAdLayoutBinding binding;

    public IntroPagerAdapterB(NativeAdLayoutBinding nativeAdLayoutBinding) {
        super(nativeAdLayoutBinding.root);
        this.binding = nativeAdLayoutBinding;
    }
}
