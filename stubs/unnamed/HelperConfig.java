// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: the configuration of a database open helper.
package unnamed;

import android.content.Context;

public class HelperConfig {
    public Context context;
    public String name;
    public int version;
}
