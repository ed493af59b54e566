package unnamed;

/**
 * String joining.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String of(Object... parts) {
        return appendAll(new StringBuilder(), parts);
    }

    /**
     * Appends every part to the builder and returns its whole text.
     */
    public static String appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
