package unnamed;

import android.content.Intent;

import com.studio.wahgames.MainActivity;
import com.studio.wahgames.SplashActivity;

/**
 * The splash screen's delayed steps. Kind 0: opens the main screen and closes the splash. Kind 1:
 * offers the app-open ad on the splash.
 */
public final class SplashRunnable implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public SplashRunnable(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            default:
                AdManager.instance.attach(activity);
                return;
        }
    }
}
