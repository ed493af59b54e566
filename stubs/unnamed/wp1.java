// Compile-time stand-in for a library type that the leftover roles of TypedCallbackHolder use: a package manager wrapper.
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class wp1 {
    public final Context context;

    public wp1(Context context) {
        this.context = context;
    }

    public static wp1 a(Context context) {
        return new wp1(context);
    }

    public ApplicationInfo b(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
