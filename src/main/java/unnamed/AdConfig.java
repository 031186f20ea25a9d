/*
 * Wraps the ads JSON object and reads each key on every call; a missing key reads as an empty
 * string rather than null.
 */
package unnamed;

import org.json.JSONObject;

/** The "ads" part of config.json. */
public class AdConfig {
    private final JSONObject json;

    /**
     * RadioRepository.loadConfigs builds it from the "ads" object of config.json.
     */
    AdConfig(JSONObject json) {
        this.json = json;
    }

    public String getAdsProvider() {
        return json.optString("provider");
    }

    public String getAppKey() {
        return json.optString("appKey");
    }

    public String getProviderKey() {
        return json.optString("providerKey");
    }

    public String getBannerId() {
        return json.optString("bannerId");
    }

    public String getInterstitialId() {
        return json.optString("interstitialId");
    }
}
