/*
 * In onCreate the subclass's layout is inflated and its views bound. onPostCreate then requests
 * permissions, creates the storage folder and hands over to onInitData. Subclasses fill in the
 * abstract hooks and schedule later steps through runAfterSplash on one shared handler. onDestroy
 * clears that handler before unbinding, so a delayed step never runs on a gone activity.
 * setUpBackground and updateTheme read the repository's settings and keep the defaults when
 * config.json gave none.
 */
package it.mediastreaming.babayaga.ypylibs.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;

import unnamed.AdProvider;
import unnamed.RadioRepository;
import unnamed.RadioSettings;

/** Base of the splash: binds its views, then calls onInitData once the subclass is created. */
public abstract class YPYSplashActivity extends AppCompatActivity {
    /**
     * Milliseconds, as postDelayed expects.
     */
    public static final long SPLASH_DELAY = 2000;

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, the main
     * thread.
     */
    private final Handler handler = new Handler();
    private Unbinder unbinder;

    public abstract int getLayoutResId();
    public abstract String[] getRequiredPermissions();
    public abstract File getStorageDirectory();
    public abstract AdProvider createAdProvider();
    public abstract void onInitData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Skipped when the subclass needs no permissions. The request is asynchronous, so
        // onInitData runs before the user answers.
        if (getRequiredPermissions() != null) {
            requestPermissions(getRequiredPermissions(), 1);
        }
        // mkdirs gives false when the folder already exists, and the result is not checked.
        getStorageDirectory().mkdirs();
        onInitData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending posts are cleared before unbinding, so no scheduled step touches unbound views.
        onDestroyData();
        unbinder.unbind();
    }

    public void onDestroyData() {
        handler.removeCallbacksAndMessages(null);
    }

    public void setFullScreen(boolean fullScreen) {
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // The mask limits the change to FLAG_FULLSCREEN: true sets it and false clears it, while
        // other window flags stay as they are.
        getWindow().setFlags(fullScreen ? flag : 0, flag);
    }

    public boolean isRightToLeft() {
        return getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public void showError(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
    }

    /**
     * Uses the dialog builder that takes the title and both button string resources together.
     */
    public MaterialDialog.Builder createDialogBuilder(int title, int positive, int negative) {
        return new MaterialDialog.Builder(this, title, positive, negative);
    }

    /** Keeps the layout's own background until settings are loaded. */
    public void setUpBackground(View view) {
        RadioSettings settings = RadioRepository.getInstance(this).getSettings();
        if (settings != null) {
            view.setBackgroundColor(settings.getBackgroundColor());
        }
    }

    public void updateTheme() {
        // Both system bars take the theme colour; without settings the window keeps its own
        // colours.
        RadioSettings settings = RadioRepository.getInstance(this).getSettings();
        if (settings != null) {
            getWindow().setStatusBarColor(settings.getThemeColor());
            getWindow().setNavigationBarColor(settings.getThemeColor());
        }
    }

    public void runAfterSplash(boolean skipDelay, Runnable runnable) {
        // With skipDelay, a 0 ms post still runs later on the main looper, after the current
        // message, never synchronously.
        handler.postDelayed(runnable, skipDelay ? 0 : SPLASH_DELAY);
    }
}
