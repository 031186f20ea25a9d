package unnamed;

import android.content.Context;

/** Stand-in for the Facebook Audience Network SDK, see AdProvider. */
public class FacebookAdProvider extends AdProvider {

    public FacebookAdProvider(Context context, String appKey, String providerKey, String testDevice) {
        super(appKey, providerKey, testDevice);
    }
}
