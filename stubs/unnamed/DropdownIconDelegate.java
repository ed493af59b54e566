// Compile-time stand-in for a library type that the leftover SwitchingClickListener uses: the dropdown end icon of a text field.
package unnamed;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

public class DropdownIconDelegate {
    public TextInputLayout textInputLayout;

    /** Hides the dropdown when it shows, else focuses the field and shows it. */
    public static void showHideDropdown(DropdownIconDelegate delegate, AutoCompleteTextView editText) {
        if (editText == null) {
            return;
        }
        if (editText.isPopupShowing()) {
            editText.dismissDropDown();
        } else {
            editText.requestFocus();
            editText.showDropDown();
        }
    }
}
