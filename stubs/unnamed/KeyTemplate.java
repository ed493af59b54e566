// Compile-time stand-in for a library type that the leftover KeyTemplateMessage uses.
package unnamed;

public final class KeyTemplate {
    private static final KeyTemplate DEFAULT_INSTANCE = new KeyTemplate();

    public static KeyTemplate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
