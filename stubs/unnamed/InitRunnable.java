// Compile-time stand-in for a library type that the leftover roles of DispatchRunnable use: runs the ads SDK's initialization.
package unnamed;

public class InitRunnable implements Runnable {
    public final MobileAdsSettingManager manager;
    public final int kind;

    public InitRunnable(MobileAdsSettingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.initializeSdk();
    }
}
