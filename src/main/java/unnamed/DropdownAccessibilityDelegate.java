/*
 * Accessibility delegate for an exposed dropdown field that reads the edit text and accessibility
 * manager from its owning DropdownEndIconDelegate. For node info it labels a non-editable field as
 * a spinner and clears the hint while the hint is showing. For events it opens the dropdown when a
 * touch-exploration click lands on a non-editable field.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class DropdownAccessibilityDelegate extends AccessibilityDelegate {
    public final DropdownEndIconDelegate owner;

    public DropdownAccessibilityDelegate(DropdownEndIconDelegate owner, TextInputLayout textInputLayout) {
        super(textInputLayout);
        this.owner = owner;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoCompat nodeInfoCompat) {
        boolean showingHintText;
        super.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat);
        // A read-only field is given the android.widget.Spinner class name, so it is presented as
        // a picker rather than as a text box.
        if (!DropdownEndIconDelegate.isEditable(this.owner.textInputLayout.getEditText())) {
            nodeInfoCompat.setClassName("android.widget.Spinner");
        }
        // isShowingHintText exists on the platform node only from API 26; older levels read bit 4
        // of the compat boolean-property bitmask in the node's extras, and a missing bundle counts
        // as not showing.
        if (Build.VERSION.SDK_INT >= 26) {
            showingHintText = nodeInfoCompat.node.isShowingHintText();
        } else {
            BaseBundle bundle = NodeInfoCompatHelper.getExtras(nodeInfoCompat.node);
            showingHintText = bundle != null && (bundle.getInt("androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY", 0) & 4) == 4;
        }
        // The hint text is nulled only while the node reports that it is showing its hint.
        if (showingHintText) {
            nodeInfoCompat.setHintText(null);
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        DropdownEndIconDelegate owner = this.owner;
        TextInputLayout layout = owner.textInputLayout;
        EditText editText = layout.getEditText();
        if (editText instanceof AutoCompleteTextView) {
            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText;
            // Event type 1 is TYPE_VIEW_CLICKED; only such a click, with touch exploration on and
            // a non-editable field, opens the dropdown.
            if (accessibilityEvent.getEventType() == 1 && owner.accessibilityManager.isTouchExplorationEnabled() && !DropdownEndIconDelegate.isEditable(layout.getEditText())) {
                DropdownEndIconDelegate.showDropdown(owner, autoCompleteTextView);
                return;
            }
            return;
        }
        // Reached only when the edit text is not an AutoCompleteTextView, which includes a null
        // edit text.
        Assertions.warn("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
    }
}
