// Compile-time stand-in for a library type that the leftover SwitchingClickListener uses: the password toggle end icon of a text field.
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class PasswordToggleIconDelegate {
    public TextInputLayout textInputLayout;

    /** Whether the field currently hides its text. */
    public static boolean hasPasswordTransformation(PasswordToggleIconDelegate delegate) {
        EditText editText = delegate.textInputLayout.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
