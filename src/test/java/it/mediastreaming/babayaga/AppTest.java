/*
 * Robolectric tests that drive the app the way a user does: launch the manifest's launcher splash,
 * wait for it to finish, then open the screen it started and check what it shows. All tests share
 * the RadioRepository singleton and the app's files folder, so a file written by store overrides
 * the bundled JSON for the loads that follow. The helpers keep a fixed flow. launch builds the
 * splash, await pumps the main looper until a condition holds, and open takes a started intent and
 * builds its target activity.
 */
package it.mediastreaming.babayaga;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import unnamed.AdProvider;
import unnamed.RadioRepository;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The Robolectric application, whose files folder backs the repository's storage directory.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same singleton the app uses, since getInstance ignores its context.
     */
    private final RadioRepository repository = RadioRepository.getInstance(context);

    /**
     * Writes into the storage folder, where RadioRepository.read prefers the file over the asset
     * of the same name; mkdirs creates the folder on first use.
     */
    private void store(String name, String json) throws Exception {
        File dir = repository.getStorageDirectory(context);
        dir.mkdirs();
        Files.writeString(new File(dir, name).toPath(), json);
    }

    /**
     * Polls up to 200 times. Each round sleeps 20 ms of real time and advances the paused main
     * looper by 1 s, so both background loads and delayed posts get to run; the 2000 ms
     * SPLASH_DELAY, for example, passes within two rounds. The final assert fails if the condition
     * never held.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(done.getAsBoolean());
    }

    // starts the manifest's launcher activity, as Android does
    private Activity launch() throws Exception {
        // The launcher intent names the splash class from the manifest, so the test does not
        // hard-code it.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> splash = Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so onPostCreate and
        // onInitData have already run.
        Activity activity = buildActivity(splash.asSubclass(Activity.class), intent).setup().get();
        // The progress bar must still be showing right after launch.
        assertTrue(activity.findViewById(R.id.progressBar1).isShown());
        return activity;
    }

    private <T extends Activity> ActivityController<T> open(Activity from, Class<T> to) {
        // Consumes an intent the previous screen started and checks its target before building
        // that activity with it, so the extras reach onCreate.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return buildActivity(to, intent).setup();
    }

    private static View content(Activity activity) {
        // The activity's own root view, the first child of the content frame, such as the ListView
        // or TextView passed to setContentView.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void splashOpensSingleRadioHome() throws Exception {
        Activity splash = launch();
        await(splash::isFinishing);
        // The bundled theme colour, expected to have been applied by updateTheme.
        assertEquals(Color.parseColor("#102A43"), splash.getWindow().getStatusBarColor());
        Activity home = open(splash, XSingleRadioMainActivity.class).get();
        // The home toolbar title and a random image must both be set up.
        assertEquals("Radio TV", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        assertNotNull(((ImageView) home.findViewById(R.id.imgRandom)).getDrawable());
    }

    @Test
    public void splashOpensMultiRadioHomeAndPickedRadioPlays() throws Exception {
        // A stored config with multiRadio true sends the splash to the list home.
        store("config.json", "{\"settings\": {\"multiRadio\": true}}");
        Activity splash = launch();
        await(splash::isFinishing);
        Activity home = open(splash, XMultiRadioMainActivity.class).get();
        // Row 1 is the second bundled radio, which is expected to be named "Radio Two".
        shadowOf((ListView) content(home)).performItemClick(1);
        DataSource link = DataSource.toDataSource("https://example.org/radio/two.mp3");
        // Registers the link with a duration of 1000 ms and no preparation delay, so prepareAsync
        // can complete.
        ShadowMediaPlayer.addMediaInfo(link, new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<RadioMainActivity> radio = open(home, RadioMainActivity.class);
        // Runs the posted prepared callback, which starts playback.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Radio Two", ((TextView) content(radio.get())).getText());
        ShadowMediaPlayer player = shadowOf(radio.get().player);
        assertEquals(link, player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // Destroy releases the player, which the shadow reports as END.
        radio.destroy();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void splashWithoutRadioShowsErrorOnlineAndOffline() throws Exception {
        store("radios.json", "[]");
        // Both passes reuse the stored empty list; the second pass expects the connect-to-play
        // message because the network is removed at the end of the first.
        for (int message : new int[] {R.string.info_single_radio_error, R.string.info_connect_to_play}) {
            Activity splash = launch();
            // Waits for the expected text to be the latest toast, not for a fixed time.
            await(() -> context.getString(message).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(splash.isFinishing());
            // A null active network makes NetworkUtils.isOnline give false on the next launch.
            shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        }
    }

    @Test
    public void adProviderFollowsConfigAndBindingUnbindsOnce() throws Exception {
        XRadioSplashActivity splash = buildActivity(XRadioSplashActivity.class).create().get();
        // Each pair is the stored provider value and the expected class name without "AdProvider",
        // and "{}" stores a config with no ads at all. "FaceBook" must give FacebookAdProvider, so
        // letter case must not matter, and an unknown value gives no provider.
        String[][] cases = {{"{}", null}, {"", "Admob"}, {"AdMob", "Admob"}, {"FaceBook", "Facebook"}, {"other", null}};
        for (String[] c : cases) {
            store("config.json", c[0].equals("{}") ? c[0] : "{\"ads\": {\"provider\": \"" + c[0] + "\"}}");
            // A reload is needed so that the repository replaces the ad config it read at launch.
            repository.loadConfigs(context);
            AdProvider provider = splash.createAdProvider();
            assertEquals(c[1], provider == null ? null : provider.getClass().getSimpleName().replace("AdProvider", ""));
        }
        // Binding again over the splash's content and then unbinding must null the bound fields.
        XRadioSplashActivity_ViewBinding binding = new XRadioSplashActivity_ViewBinding(splash, content(splash));
        binding.unbind();
        assertNull(splash.mProgressBar);
        // A second unbind must throw. Binding to a bare View must also throw, as ViewFinder finds
        // none of the splash's ids.
        assertThrows(IllegalStateException.class, binding::unbind);
        assertThrows(IllegalStateException.class, () -> new XRadioSplashActivity_ViewBinding(splash, new View(context)));
    }

    @Test
    public void homeEntriesAndMenuOpenTheirScreens() {
        Activity home = buildActivity(XSingleRadioMainActivity.class).setup().get();
        Object[][] cases = {{R.id.playtv, TvPlay.class, "https://example.org/tv.m3u8"}, {R.id.playradio, RadioMainActivity.class, null},
                {R.id.button1, FacebookFragment.class, "https://example.org/facebook"}, {R.id.button2, TwitterFragment.class, "https://example.org/twitter"},
                {R.id.button3, InstagramFragment.class, "https://example.org/instagram"}, {R.id.button4, WebFragment.class, "https://example.org/"},
                {R.id.action_privacy_policy, InfoFragment.class, "https://example.org/privacy"}, {R.id.action_call_us, null, "tel:+390000000000"},
                {R.id.action_whatsapp_us, null, "http://api.whatsapp.com/send?phone=390000000000&text=Hello"},
                {R.id.action_contact_us, null, "mailto:info@example.org"}};
        for (Object[] c : cases) {
            View entry = home.findViewById((int) c[0]);
            // Menu items have no view in the layout, so a null lookup selects the menu path.
            if (entry != null) entry.performClick();
            else shadowOf(home).clickMenuItem((int) c[0]);
            Intent intent = shadowOf(home).getNextStartedActivity();
            // Unwraps chooser intents such as the contact-us mail; a plain intent has no
            // EXTRA_INTENT and gives null.
            Intent chosen = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            if (c[1] == null) assertEquals(c[2], (chosen != null ? chosen : intent).getDataString());
            else assertEquals(((Class<?>) c[1]).getName(), intent.getComponent().getClassName());
            // The radio screen takes no url, and screens of other apps are not built.
            if (c[1] == null || c[2] == null) continue;
            View screen = content(buildActivity(((Class<?>) c[1]).asSubclass(Activity.class), intent).setup().get());
            // TvPlay shows a VideoView and the web screens show a WebView.
            assertEquals(c[2], screen instanceof VideoView ? shadowOf((VideoView) screen).getVideoURIString()
                    : shadowOf((WebView) screen).getLastLoadedUrl());
        }
        // A drawable name missing from the resources, here img_6, must make the lookup throw.
        assertThrows(IllegalArgumentException.class, () -> XSingleRadioMainActivity.getResourceIdByName("img_6", "drawable", context));
    }
}
