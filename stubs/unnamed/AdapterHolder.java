// Compile-time stand-in for a library type that the leftover roles of MultiRoleTask use: holds a mediation adapter and the ad it loaded.
package unnamed;

public class AdapterHolder {
    public Object adapter;
    public com.google.ads.mediation.applovin.d loadedAd;
}
