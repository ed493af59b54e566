// Compile-time stand-in for a library type that the leftover roles of DispatchRunnable use: ad formats.
package unnamed;

public enum AdFormat {
    INTERSTITIAL,
    REWARDED,
    APP_OPEN_AD
}
