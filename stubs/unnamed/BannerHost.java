// Compile-time stand-in for a library type that the leftover roles of DispatchHolder use.
package unnamed;

import android.os.Bundle;

public abstract class BannerHost {
    public Object c;

    public abstract BannerRequest h4(Object a, Object b, String format, Object d, Object e, Bundle extras);
}
