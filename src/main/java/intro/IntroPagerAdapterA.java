package intro;

import databinding.NativeAdLayoutBinding;

import androidx.recyclerview.widget.n0_2;

public final class IntroPagerAdapterA extends n0_2 {
    public final NativeAdLayoutBinding binding;

    public IntroPagerAdapterA(NativeAdLayoutBinding nativeAdLayoutBinding) {
        super(nativeAdLayoutBinding.root);
        this.binding = nativeAdLayoutBinding;
    }
}
