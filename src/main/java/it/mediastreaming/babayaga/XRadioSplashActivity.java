/*
 * Runs the splash screen's startup sequence. It first goes through a terms-of-use step, then loads
 * configs and radios on a background thread, then shows an interstitial ad, and finally opens the
 * multi-radio or single-radio main activity. Both createAdProvider and the loading steps read from
 * one shared repository. That repository also decides whether startup stops with an error instead
 * of navigating. Accepting the terms flips termsPending; declining them tears down ad state and
 * closes the activity.
 */
package it.mediastreaming.babayaga;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.wang.avi.AVLoadingIndicatorView;

import it.mediastreaming.babayaga.ypylibs.activity.YPYSplashActivity;

import java.io.File;

import unnamed.AdConfig;
import unnamed.AdManager;
import unnamed.AdProvider;
import unnamed.AdmobAdProvider;
import unnamed.AppExecutors;
import unnamed.FacebookAdProvider;
import unnamed.PrefsHelper;
import unnamed.NetworkUtils;
import unnamed.RadioRepository;
import unnamed.RadioSettings;
import unnamed.RadioStation;
import unnamed.SplashSetup;
import unnamed.TermsCallback;

public class XRadioSplashActivity extends YPYSplashActivity {

    @BindView(R.id.progressBar1)
    AVLoadingIndicatorView mProgressBar;
    @BindView(R.id.layout_bg)
    RelativeLayout mLayoutBg;
    /**
     * Singleton repository obtained in onCreate; createAdProvider, getStorageDirectory, onInitData
     * and openMainScreen all read from it.
     */
    private RadioRepository repository;
    /**
     * Starts true and becomes false only when the agree button is pressed; its value is handed to
     * openMainScreen as needShowAds.
     */
    private boolean termsPending = true;


    private void startAdsThenOpen() {
        // Navigation happens inside the ad callback, so the main screen opens only once the shared
        // AdManager reports the interstitial step done.
        AdManager.getInstance().showInterstitialAd(this, () -> {
            openMainScreen(termsPending);
        });
    }

    @Override
    public void onDestroyData() {
        super.onDestroyData();
        // Base cleanup runs first, then the shared ad manager is released; the decline button also
        // goes through here before finishing.
        AdManager.getInstance().destroy();
    }

    public void showTermsDialog(final TermsCallback callback) {
        // The dialog needs terms not yet accepted in preferences plus the two further guards; in
        // any other case control goes to the else branch below.
        if(!PrefsHelper.isTermAccepted(this)
                && !TextUtils.isEmpty("")
                && !TextUtils.isEmpty("")) {
            try {
                final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_term_of_condition, null);
                final TextView tvTermText = dialogView.findViewById(R.id.tv_term_info);
                // Fills the terms format string with the app name and two empty arguments; the
                // next line renders it as HTML, passing legacy mode on N and later and using the
                // one-argument form before that.
                String termText = String.format(getString(R.string.format_term_and_conditional), getString(R.string.app_name), "","");
                tvTermText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(termText, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(termText));
                // Lets the user follow links inside the rendered terms text.
                tvTermText.setMovementMethod(LinkMovementMethod.getInstance());
                MaterialDialog.Builder builder = createDialogBuilder(R.string.title_term_of_use, R.string.title_agree, R.string.title_no);
                // Not cancelable, so only agree or decline can close it.
                builder.cancelable(false);
                builder.titleGravity(GravityEnum.CENTER);
                builder.customView(dialogView, true);
                if(isRightToLeft()) {
                    tvTermText.setGravity(Gravity.RIGHT);
                }

                builder.callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        // Declining releases ad state and finishes the splash, so no main screen
                        // is ever started.
                        XRadioSplashActivity.this.onDestroyData();
                        finish();
                    }
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Persisting acceptance makes later launches skip the dialog; termsPending
                        // is cleared before the callback continues startup.
                        PrefsHelper.setTermAccepted(XRadioSplashActivity.this, true);
                        termsPending = false;
                        if(callback != null) {
                            callback.onTermsAccepted();
                        }
                    }
                });
                // the terms dialog can't be dismissed with the back key
                builder.keyListener((dialog, keyCode, event) -> {
                    if(keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                });
                builder.show();
            } catch (Exception e) {
                e.printStackTrace();
                // If building or showing the dialog throws, acceptance is stored anyway so later
                // launches skip it; no callback runs from this path.
                PrefsHelper.setTermAccepted(this, true);
            }
        }
        else if(callback != null) {
            // Continues startup immediately; with a null callback nothing further happens.
            callback.onTermsAccepted();
        }
    }

    @Override
    public AdProvider createAdProvider() {
        final AdConfig config = repository.getAdConfig();
        // A null ad config yields no provider at all.
        if(config != null) {
            String appKey = config.getAppKey();
            String providerKey = config.getProviderKey();
            String bannerId = config.getBannerId();
            String adsProvider;

            // An empty provider name falls back to admob; the comparisons below ignore case, so
            // "AdMob" also matches.
            if(!TextUtils.isEmpty(config.getAdsProvider())) {
                adsProvider = config.getAdsProvider();
            } else {
                adsProvider = "admob";
            }
            String interstitialId = config.getInterstitialId();


            if(adsProvider.equalsIgnoreCase("admob")) {
                AdmobAdProvider provider = new AdmobAdProvider(this, appKey, providerKey, "D405F421627C66D312721E9F9162F3A2");
                provider.setInterstitialId(interstitialId);

                // The manager is initialized only when a banner id is set and at least one key is
                // non-empty; e.g. bannerId "b", appKey "", providerKey "p" passes, while an empty
                // bannerId skips this but still returns the provider.
                if(!TextUtils.isEmpty(bannerId) && (!TextUtils.isEmpty(appKey) || !TextUtils.isEmpty(providerKey))) {
                    AdManager.getInstance().initialize(config.getBannerId(), "", "D405F421627C66D312721E9F9162F3A2");
                }
                return provider;
            } else if(adsProvider.equalsIgnoreCase("facebook")) {
                return new FacebookAdProvider(this, appKey, providerKey, "fa443f5ac8ab831c8d064f73cadf7adc");
            }
        }
        // Any provider name other than admob or facebook ends here with null.
        return null;
    }

    @Override
    public File getStorageDirectory() {

        return repository.getStorageDirectory(getApplicationContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(true);
        SplashSetup.setDebugMode(false);
        repository = RadioRepository.getInstance(getApplicationContext());
        // Background is applied once at creation; onInitData applies it again after configs load.
        setUpBackground(mLayoutBg);
    }

    @Override
    public String[] getRequiredPermissions() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onInitData() {
        // Spinner starts before the terms step; all loading waits for the terms callback.
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.show();
        showTermsDialog(() -> {
            // Configs are loaded before radios on a background executor, and UI work is posted
            // back to the main thread after each.
            AppExecutors.getInstance().getBackgroundExecutor().execute(() -> {
                repository.loadConfigs(this);
                runOnUiThread(() -> {
                    // Background and theme refresh as soon as configs are in, before radio loading
                    // starts.
                    setUpBackground(mLayoutBg);
                    updateTheme();
                });

                repository.loadRadios(this);
                // Ads and navigation start only after both loads have returned.
                runOnUiThread(() -> startAdsThenOpen());
            });

        });
    }

    public void openMainScreen(final boolean needShowAds) {
            boolean singleRadio = repository.isSingleRadio();
            RadioStation activeRadio = repository.getActiveRadio();
            // A single-radio app with no active station cannot continue. It shows an error picked
            // by connectivity and returns, leaving the spinner running and the splash open.
            if(singleRadio && activeRadio == null) {
                showError(NetworkUtils.isOnline(this) ?
                        R.string.info_single_radio_error
                        : R.string.info_connect_to_play);
                return;
            }

        final RadioSettings currentRadioSettings = repository.getSettings();
        // Missing settings are treated as not multi-radio, which routes to the single-radio
        // screen.
        final boolean multiRadioApp = currentRadioSettings != null? currentRadioSettings.isMultiRadio() : false;

        // Navigation is deferred through runAfterSplash; the spinner is hidden there, just before
        // the next activity starts.
        runAfterSplash(false, () -> {
            try {
                if(mProgressBar != null) {
                    mProgressBar.hide();
                    mProgressBar.setVisibility(View.INVISIBLE);
                }
                // Each branch finishes the splash after starting the main activity, so back does
                // not return to it.
                if(multiRadioApp) {
                    startActivity(new Intent(XRadioSplashActivity.this, XMultiRadioMainActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(XRadioSplashActivity.this, XSingleRadioMainActivity.class));
                    finish();
                }

            } catch (Exception e) {
                // A failure while starting the next screen is only printed; the splash stays on
                // screen.
                e.printStackTrace();
            }
        });
    }
}
