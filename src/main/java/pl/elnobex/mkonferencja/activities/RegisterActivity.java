/*
 * Shows the registration screen, first resolving three colours (toolbar, status bar, accent) in
 * layers: the active group's colours, then app settings or resource defaults for any still unset,
 * then any conference theme colour that differs from its default. It paints the status bar, action
 * bar and toolbar with the result. It then picks the screen body: a FormFragment when the active
 * conference's register type is 2, otherwise a RegisterFragment filled from the launch intent's
 * email, password, registerType and privacy extras plus the resolved colours. finishWithResult
 * hands an email and a remind-password flag back to the caller, and every finish plays the closing
 * animation.
 */
package pl.elnobex.mkonferencja.activities;

import app.base.BaseActivity;
import app.base.BaseFragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import theme.ThemeColors;

import com.google.android.material.appbar.MaterialToolbar;

import app.screens.RegisterFragment;
import app.screens.RegisterView;
import app.screens.FormFragment;

import app.sync.AppConfig;

import pl.elnobex.mkonferencja.MKApp;

import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import pl.elnobex.mkonferencja.model.ConferenceGroup;
import pl.elnobex.mkonferencja.R;

import D9.h;

import androidx.appcompat.app.ActionBar;

public final class RegisterActivity extends BaseActivity implements RegisterView {
    /**
     * Filled in onCreate; null means the colour is not resolved yet, which is what each later
     * fallback checks before overwriting.
     */
    public Integer toolbarColor;
    public Integer accentColor;
    public Integer statusBarColor;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_register);
        MaterialToolbar toolbar = findViewById(R.id.register_toolbar);
        setSupportActionBar(toolbar);

        MKApp instance = MKApp.instance;
        ConferenceGroup group = instance.getGroupRepository().getActiveGroupCached();
        if (group != null) {
            String toolbarHex = group.colorPrimary;
            // For example, a colorPrimary of 1A2B3C for which h.W is false becomes #1A2B3C, which
            // Color.parseColor reads as an opaque RGB colour.
            String toolbarPrefix = "#";
            // Each hex string gets a '#' prepended unless h.W holds for it and '#'.
            // Color.parseColor throws on text it cannot parse, which ends onCreate; a toolbar
            // colour it cannot parse falls back like a missing one.
            if (h.W(toolbarHex, toolbarPrefix, false)) {
                toolbarPrefix = "";
            }
            try {
                toolbarColor = Color.parseColor(toolbarPrefix.concat(toolbarHex));
            } catch (IllegalArgumentException e) {
                toolbarColor = null;
            }
            String statusBarHex = group.colorPrimaryDark;
            String statusBarPrefix = "#";
            if (h.W(statusBarHex, statusBarPrefix, false)) {
                statusBarPrefix = "";
            }
            statusBarColor = Color.parseColor(statusBarPrefix.concat(statusBarHex));
            String accentHex = group.colorAccent;
            String accentPrefix = "#";
            if (h.W(accentHex, accentPrefix, false)) {
                accentPrefix = "";
            }
            accentColor = Color.parseColor(accentPrefix.concat(accentHex));
        }
        // These fallbacks only take effect when there is no group, since a group sets all three
        // colours above, or when the group's toolbar colour could not be parsed.
        if (statusBarColor == null) {
            AppConfig appConfig = getSettings();
            // getSettings() may return null, in which case the bundled resource default is used
            // instead.
            statusBarColor = appConfig != null ? appConfig.colorPrimaryDark : Integer.valueOf(getColor(R.color.status_bar_default));
        }
        if (toolbarColor == null) {
            AppConfig appConfig = getSettings();
            toolbarColor = appConfig != null ? appConfig.colorPrimary : Integer.valueOf(getColor(R.color.primary_default));
        }
        if (accentColor == null) {
            AppConfig appConfig = getSettings();
            accentColor = appConfig != null ? appConfig.colorAccent : Integer.valueOf(getColor(R.color.accent_default));
        }
        MKApp app = MKApp.instance;
        if (app.getGroupRepository().getActiveConferenceCached() != null) {
            // Theme colors of the conference override the defaults
            if (ThemeColors.statusBarColor() != MKApp.instance.getColor(R.color.status_bar_default)) {
                statusBarColor = Integer.valueOf(ThemeColors.statusBarColor());
            }
            if (ThemeColors.toolbarColor() != MKApp.instance.getColor(R.color.primary_default)) {
                toolbarColor = Integer.valueOf(ThemeColors.toolbarColor());
            }
            if (ThemeColors.accentColor() != MKApp.instance.getColor(R.color.accent_default)) {
                accentColor = Integer.valueOf(ThemeColors.accentColor());
            }
        }
        Window window = getWindow();
        Integer barColor = statusBarColor;
        // statusBarColor is normally set by this point; the literal is only a guard for null.
        window.setStatusBarColor(barColor != null ? barColor.intValue() : -16777216);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            Integer backgroundColor = toolbarColor;
            ColorDrawable colorDrawable = new ColorDrawable(backgroundColor != null ? backgroundColor.intValue() : -16777216);
            supportActionBar.setBackgroundDrawable(colorDrawable);
        }
        BaseFragment registerFragment;

        ChatMessageInfo conference = MKApp.instance.getGroupRepository().getActiveConferenceCached();
        // With no active conference the type counts as 0, so the RegisterFragment path runs.
        if ((conference != null ? conference.registerType : 0) == 2) {
            registerFragment = new FormFragment();
        } else {
            String email = getIntent().getStringExtra("email");
            String password = getIntent().getStringExtra("password");
            int registerType = getIntent().getIntExtra("registerType", 0);
            String privacy = getIntent().getStringExtra("privacy");
            // toolbarColor is normally non-null here; this fallback reads getAppConfig() from the
            // application rather than this activity's getSettings().
            Integer currentToolbarColor = toolbarColor;
            int primaryColor;
            if (currentToolbarColor != null) {
                primaryColor = currentToolbarColor;
            } else {
                AppConfig appConfig = MKApp.instance.getAppConfig();
                primaryColor = appConfig != null ? appConfig.colorPrimary : MKApp.instance.getColor(R.color.primary_default);
            }
            Integer currentAccentColor = accentColor;
            int accent;
            if (currentAccentColor != null) {
                accent = currentAccentColor;
            } else {
                AppConfig appConfig = MKApp.instance.getAppConfig();
                accent = appConfig != null ? appConfig.colorAccent : MKApp.instance.getColor(R.color.accent_default);
            }
            RegisterFragment fragment = new RegisterFragment();
            fragment.email = email;
            fragment.password = password;
            fragment.registrationType = registerType;
            fragment.defaultText = privacy;
            fragment.primaryColor = primaryColor;
            fragment.accentColor = accent;
            registerFragment = fragment;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Replacing rather than adding keeps a single fragment in fragment_host; commit is
        // asynchronous, so the fragment attaches after onCreate returns.
        transaction.replace(R.id.fragment_host, registerFragment, null);
        transaction.commit();
        ActionBar homeActionBar = getSupportActionBar();
        if (homeActionBar != null) {
            homeActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar shownActionBar = getSupportActionBar();
        if (shownActionBar != null) {
            shownActionBar.show();
        }
        // The toolbar view also gets the colour directly, on top of the action bar background
        // drawable set earlier.
        if (toolbarColor != null) {
            toolbar.setBackgroundColor(toolbarColor.intValue());
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // Runs after super.finish so the closing animation replaces the default exit transition;
        // finishWithResult and the up button both end here.
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }

    /**
     * Returns the given email and remind-password flag to the activity that started this one, then
     * closes through finish and its closing animation.
     */
    public final void finishWithResult(String email, boolean remindPassword) {
        Intent intent = new Intent();
        intent.putExtra("email", email);
        intent.putExtra("remindPassword", remindPassword);
        setResult(-1, intent);
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only this item id closes the screen and consumes the event; every other item goes to the
        // superclass.
        if (menuItem.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
