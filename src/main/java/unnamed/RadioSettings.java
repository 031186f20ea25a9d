/*
 * Reads display settings from the JSON on every call.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

/** The "settings" part of config.json. */
public class RadioSettings {
    private final JSONObject json;

    RadioSettings(JSONObject json) {
        this.json = json;
    }

    public boolean isMultiRadio() {
        // optBoolean gives false for a missing key.
        return json.optBoolean("multiRadio");
    }

    public int getBackgroundColor() {
        // Black when the key is missing; a string parseColor cannot read makes it throw
        // IllegalArgumentException.
        return Color.parseColor(json.optString("backgroundColor", "#000000"));
    }

    public int getThemeColor() {
        return Color.parseColor(json.optString("themeColor", "#000000"));
    }
}
