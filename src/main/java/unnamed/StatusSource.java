/*
 * Exposes a banner ad result together with an integer status code.
 */
package unnamed;

public interface StatusSource {
    BannerAd getResult();

    int getCode();
}
