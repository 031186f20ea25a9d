/*
 * A process-wide singleton. loadConfigs and loadRadios parse the JSON files into the settings, the
 * ad config, the radio list and the active radio, and screens read them through the getters. The
 * fields are volatile, so values written by a load on another thread are seen by the main thread.
 * A failed load prints the error and keeps the previous values. After each successful loadRadios
 * the active radio is the first entry, and only setActiveRadio changes it after that.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Loads config.json and radios.json from the storage folder when they are there, else from the
 * app's assets, and keeps the radio being played.
 */
public class RadioRepository {
    private static final RadioRepository INSTANCE = new RadioRepository();

    private volatile RadioSettings settings;
    private volatile AdConfig adConfig;
    /**
     * Starts empty, not null, so getRadios is usable before any load.
     */
    private volatile List<RadioStation> radios = new ArrayList<>();
    private volatile RadioStation activeRadio;

    /**
     * The context is ignored, and every caller shares the same instance.
     */
    public static RadioRepository getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Files put in files/radio override the bundled assets of the same name; the tests write their
     * JSON here.
     */
    public File getStorageDirectory(Context context) {
        return new File(context.getFilesDir(), "radio");
    }

    private String read(Context context, String name) throws IOException {
        File file = new File(getStorageDirectory(context), name);
        // A stored file wins over the asset. A missing asset makes open throw
        // FileNotFoundException, an IOException, which the loaders catch.
        try (InputStream in = file.exists() ? new FileInputStream(file) : context.getAssets().open(name)) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // stream as one token; an empty file makes next() throw NoSuchElementException.
            String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            if (SplashSetup.isDebugMode()) {
                Log.d("RadioRepository", name + ": " + text);
            }
            return text;
        }
    }

    public void loadConfigs(Context context) {
        try {
            JSONObject config = new JSONObject(read(context, "config.json"));
            JSONObject json = config.optJSONObject("settings");
            // A missing "settings" object gives null, which isSingleRadio reads as single-radio
            // and the splash theming reads as keeping its defaults.
            settings = json != null ? new RadioSettings(json) : null;
            json = config.optJSONObject("ads");
            adConfig = json != null ? new AdConfig(json) : null;
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    public void loadRadios(Context context) {
        try {
            // The top level must be an array; an object there throws JSONException and the old
            // list stays.
            JSONArray array = new JSONArray(read(context, "radios.json"));
            List<RadioStation> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(new RadioStation(array.getJSONObject(i)));
            }
            // The list is filled completely before it is published, so readers never see it half
            // built.
            radios = list;
            // An empty array such as [] leaves no active radio.
            activeRadio = list.isEmpty() ? null : list.get(0);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public RadioSettings getSettings() {
        return settings;
    }

    public List<RadioStation> getRadios() {
        return radios;
    }

    public RadioStation getActiveRadio() {
        return activeRadio;
    }

    public void setActiveRadio(RadioStation activeRadio) {
        this.activeRadio = activeRadio;
    }

    public boolean isSingleRadio() {
        // Single-radio unless settings exist and say so: no config, no "multiRadio" key, or false
        // all give true here.
        return settings == null || !settings.isMultiRadio();
    }
}
