// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use: an activity result.
package unnamed;

import android.content.Intent;

public class c3 {
    public int a;
    public Intent b;
}
