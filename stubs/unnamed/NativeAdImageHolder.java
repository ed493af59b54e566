// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use.
package unnamed;

public final class NativeAdImageHolder {
    public final NativeAdImage image;

    public NativeAdImageHolder(NativeAdImage image) {
        this.image = image;
    }
}
