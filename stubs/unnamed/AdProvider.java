package unnamed;

/**
 * Stand-in for an ad network's SDK, which is not rebuilt here: it keeps the ids it is given and
 * finds no ad to show, so the interstitial step goes straight on.
 */
public abstract class AdProvider {
    final String appKey, providerKey, testDevice;

    AdProvider(String appKey, String providerKey, String testDevice) {
        this.appKey = appKey;
        this.providerKey = providerKey;
        this.testDevice = testDevice;
    }

    /** No ad is loaded, so the closed callback runs at once. */
    void showInterstitialAd(Runnable onClosed) {
        onClosed.run();
    }
}
