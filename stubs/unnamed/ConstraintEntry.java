// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: the constraints of one view.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public class ConstraintEntry {
    public int viewId;
    public final Layout layout = new Layout();
    public final Attributes motion = new Attributes();
    public final Attributes properties = new Attributes();
    public final Attributes transform = new Attributes();
    public final HashMap<String, Object> customAttributes = new HashMap<>();

    /** Attribute values by name. */
    public static class Attributes {
        public final HashMap<String, String> values = new HashMap<>();

        public void fillFromAttributes(Context context, AttributeSet attrs) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                values.put(attrs.getAttributeName(i), attrs.getAttributeValue(i));
            }
        }
    }

    public static class Layout extends Attributes {
        public boolean isGuideline;
        public int helperType;
    }
}
