// Compile-time stand-in for a library type that the leftover DropdownAccessibilityDelegate uses.
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/** The end icon of an exposed dropdown menu in a TextInputLayout. */
public class DropdownEndIconDelegate {
    public TextInputLayout textInputLayout;
    public AccessibilityManager accessibilityManager;

    /** A field without a key listener cannot be typed into. */
    public static boolean isEditable(EditText editText) {
        return editText.getKeyListener() != null;
    }

    /** Opens the dropdown, or closes it when it is showing. */
    public static void showDropdown(DropdownEndIconDelegate owner, AutoCompleteTextView view) {
        if (view.isPopupShowing()) {
            view.dismissDropDown();
        } else {
            view.showDropDown();
        }
    }
}
