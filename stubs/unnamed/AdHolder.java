// Compile-time stand-in for a library type that the leftover roles of DispatchRunnable use: the preloader of one ad format.
package unnamed;

import android.content.Context;

public class AdHolder {
    public final Context context;
    public final AdFormat format;

    public AdHolder(Context context, AdFormat format) {
        this.context = context;
        this.format = format;
    }
}
