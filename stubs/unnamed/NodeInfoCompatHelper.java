// Compile-time stand-in for a library type that the leftover DropdownAccessibilityDelegate uses.
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeInfoCompatHelper {
    public static Bundle getExtras(AccessibilityNodeInfo node) {
        return node.getExtras();
    }
}
