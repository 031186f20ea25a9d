/*
 * Copies the name and link out of the JSON once, at construction; missing keys become empty
 * strings.
 */
package unnamed;

import org.json.JSONObject;

/** One entry of radios.json. */
public class RadioStation {
    private final String name;
    private final String link;

    RadioStation(JSONObject json) {
        name = json.optString("name");
        link = json.optString("link");
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    @Override
    public String toString() {
        return name;
    }
}
