package unnamed;

import android.content.Context;

/** Stand-in for the AdMob SDK, see AdProvider. */
public class AdmobAdProvider extends AdProvider {
    String interstitialId;

    public AdmobAdProvider(Context context, String appKey, String providerKey, String testDevice) {
        super(appKey, providerKey, testDevice);
    }

    public void setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
    }
}
