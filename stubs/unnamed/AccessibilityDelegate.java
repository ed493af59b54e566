// Compile-time stand-in for a library type that the leftover DropdownAccessibilityDelegate uses.
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.textfield.TextInputLayout;

/** The accessibility delegate of a TextInputLayout, as the served TextInputLayout.AccessibilityDelegate. */
public class AccessibilityDelegate extends AccessibilityDelegateCompat {
    private final TextInputLayout.AccessibilityDelegate layoutDelegate;

    public AccessibilityDelegate(TextInputLayout layout) {
        this.layoutDelegate = new TextInputLayout.AccessibilityDelegate(layout);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        onInitializeAccessibilityNodeInfo(host, new NodeInfoCompat(info.unwrap()));
    }

    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
        layoutDelegate.onInitializeAccessibilityNodeInfo(host, AccessibilityNodeInfoCompat.wrap(info.node));
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        layoutDelegate.onPopulateAccessibilityEvent(host, event);
    }
}
