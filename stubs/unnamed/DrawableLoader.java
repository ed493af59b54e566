// Compile-time stand-in for a library type that the leftover roles of DownloadManager use: loads a drawable resource.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface DrawableLoader {
    Drawable getDrawable(Context context, int resId);
}
