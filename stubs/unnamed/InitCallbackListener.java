// Compile-time stand-in for a library type that the leftover roles of DispatchRunnable use: hears of the ads SDK's initialization.
package unnamed;

public class InitCallbackListener {
    public final int kind;
    public final MobileAdsSettingManager manager;

    public InitCallbackListener(int kind, MobileAdsSettingManager manager) {
        this.kind = kind;
        this.manager = manager;
    }
}
