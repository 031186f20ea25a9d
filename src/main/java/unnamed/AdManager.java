/*
 * A process-wide singleton that keeps the banner id and the ad provider made for the splash's
 * interstitial step; destroy clears both.
 */
package unnamed;

import it.mediastreaming.babayaga.ypylibs.activity.YPYSplashActivity;

/** The banner set-up and the interstitial step of the splash. */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private String bannerId;
    private AdProvider provider;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void initialize(String bannerId, String appId, String testDevice) {
        this.bannerId = bannerId;
    }

    /** Runs onClosed once the provider's interstitial is closed, or at once with no provider. */
    public void showInterstitialAd(YPYSplashActivity splash, Runnable onClosed) {
        // Each call asks the splash for a new provider and replaces the one stored before.
        provider = splash.createAdProvider();
        if (provider == null) {
            // Runs synchronously on the caller's thread, so the splash goes on at once.
            onClosed.run();
        } else {
            provider.showInterstitialAd(onClosed);
        }
    }

    public void destroy() {
        provider = null;
        bannerId = null;
    }
}
