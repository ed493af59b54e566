// Compile-time stand-in for a library type that the leftover DropdownAccessibilityDelegate uses.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** An accessibility node, set through the served compat wrapper. */
public class NodeInfoCompat {
    public final AccessibilityNodeInfo node;

    public NodeInfoCompat(AccessibilityNodeInfo node) {
        this.node = node;
    }

    public void setClassName(CharSequence className) {
        node.setClassName(className);
    }

    public void setHintText(CharSequence hintText) {
        AccessibilityNodeInfoCompat.wrap(node).setHintText(hintText);
    }
}
