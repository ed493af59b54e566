// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: the accessibility node provider of API 26 and later.
package unnamed;

public class AccessibilityNodeProviderApi26 extends AccessibilityNodeProviderApi19 {
    public AccessibilityNodeProviderApi26(TypedCallbackHolder compat) {
        super(compat);
    }
}
