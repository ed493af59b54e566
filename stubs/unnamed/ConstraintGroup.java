// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: a set of view constraints read from XML.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

public class ConstraintGroup {
    public final HashMap<Integer, ConstraintEntry> constraints = new HashMap<>();

    /** A new entry for the view the attributes name by their id, with its layout attributes. */
    public static ConstraintEntry fromAttributes(Context context, AttributeSet attrs) {
        ConstraintEntry entry = new ConstraintEntry();
        entry.viewId = attrs.getIdAttributeResourceValue(-1);
        entry.layout.fillFromAttributes(context, attrs);
        return entry;
    }
}
