// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: an accessibility node info.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public class j1 {
    public AccessibilityNodeInfo a;
}
