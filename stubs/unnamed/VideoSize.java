// Compile-time stand-in for a library type that the leftover VideoRenderer uses.
package unnamed;

public final class VideoSize {
    public static final VideoSize UNKNOWN = new VideoSize(0, 0);

    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj
                || (obj instanceof VideoSize && width == ((VideoSize) obj).width && height == ((VideoSize) obj).height);
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
