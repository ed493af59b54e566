// Compile-time stand-in for a library type that the leftover DefaultSettingsMessage uses.
package unnamed;

public final class EnumVerifiers {
    public static final EnumVerifiers VERSION_VERIFIER = new EnumVerifiers();
}
