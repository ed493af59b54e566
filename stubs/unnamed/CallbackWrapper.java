// Compile-time stand-in for a library type that the ad path of ClickActionListener uses.
package unnamed;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Carries the app's full-screen content callback to the ad that is about to be shown. */
public final class CallbackWrapper {
    public final FullScreenContentCallback callback;

    public CallbackWrapper(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
