// Compile-time stand-in for a library type that the leftover SwitchingClickListener uses: the clear-text end icon of a text field.
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public class ClearTextIconDelegate {
    public TextInputLayout textInputLayout;
}
