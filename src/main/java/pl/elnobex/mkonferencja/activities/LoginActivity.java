/*
 * Hosts a PhoneVerificationFragment for signing in, styled from an optional conference group or
 * conference passed in the intent. onCreate reads both extras and resolves status bar, primary and
 * accent colours from the group, then from app settings. It applies the colours to the window and
 * action bar, works out the title and the up arrow, and replaces the fragment host with the
 * fragment, passing it the extras and colours. Leaving by the back key or the home item sets the
 * shared support binding's version from UserApi.isLoggedIn before finishing, and every finish
 * plays the close animations.
 */
package pl.elnobex.mkonferencja.activities;

import app.conference.IntentCompat;

import application.ActivityMeetingTimeSlotsBinding;

import app.base.BaseActivity;

import ui.ActivityCompanion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import app.util.AppHelpers;

import app.screens.PhoneVerificationFragment;

import app.sync.AppConfig;

import java.io.Serializable;

import pl.elnobex.mkonferencja.MKApp;

import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import pl.elnobex.mkonferencja.model.ConferenceGroup;
import pl.elnobex.mkonferencja.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.core.UserApi;

public final class LoginActivity extends BaseActivity {
    public static final ActivityCompanion Companion = new ActivityCompanion();
    /**
     * All three colours start null. onCreate fills each from the group first, then from
     * getSettings, then from -16777216.
     */
    public Integer accentColor;
    public Integer primaryColor;
    public Integer statusBarColor;
    /**
     * Copied from the conference's showOverlay, or else from the group's showTitle, and otherwise
     * stays false; it selects which title rule applies below.
     */
    public boolean showTitle;

    @Override
    public final void finish() {
        // The close_enter/close_exit transition runs on every finish, including the ones triggered
        // from back and the home item.
        super.finish();
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }

    @Override
    public final void onBackPressed() {
        MKApp instance = MKApp.instance;
        Intrinsics.checkNotNull(instance);
        ActivityMeetingTimeSlotsBinding supportBinding = instance.getSupportBinding();
        new Handler(Looper.getMainLooper());
        getApplicationContext();
        Intrinsics.checkNotNull(MKApp.instance);
        // Logged-in users get version "1/secured" and everyone else gets "1". The value is written
        // into the app-wide support binding before the activity closes.
        if (UserApi.isLoggedIn()) {
            supportBinding.version = "1/secured";
        } else {
            supportBinding.version = "1";
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Serializable groupExtra;
        Serializable conferenceExtra;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // From API 33 the extra is read through IntentCompat. Below that, getSerializableExtra is
        // used and any value that is not a ConferenceGroup becomes null, so a missing or
        // wrong-typed extra leaves conferenceGroup null.
        if (Build.VERSION.SDK_INT >= 33) {
            groupExtra = IntentCompat.getGroup(intent);
        } else {
            Serializable rawGroup = intent.getSerializableExtra("group");
            if (!(rawGroup instanceof ConferenceGroup)) {
                rawGroup = null;
            }
            groupExtra = (ConferenceGroup) rawGroup;
        }
        ConferenceGroup conferenceGroup = (ConferenceGroup) groupExtra;
        Intent conferenceIntent = getIntent();
        Intrinsics.checkNotNullExpressionValue(conferenceIntent, "getIntent(...)");
        // Same split for the conference: an absent extra, or one that is not a ChatMessageInfo,
        // yields null below API 33.
        if (Build.VERSION.SDK_INT >= 33) {
            conferenceExtra = IntentCompat.getConference(conferenceIntent);
        } else {
            Serializable rawConference = conferenceIntent.getSerializableExtra("conference");
            if (!(rawConference instanceof ChatMessageInfo)) {
                rawConference = null;
            }
            conferenceExtra = (ChatMessageInfo) rawConference;
        }
        final ChatMessageInfo chatMessageInfo = (ChatMessageInfo) conferenceExtra;
        super.onCreate(savedInstanceState);
        int actionBarColor = -16777216;
        if (conferenceGroup != null) {
            String primaryColor = conferenceGroup.colorPrimary;
            Intrinsics.checkNotNull(primaryColor);
            // A leading "#" is added when missing, e.g. "1E88E5" becomes "#1E88E5". A group
            // without this colour fails the not-null check. A primary colour Color.parseColor
            // cannot read is left unset and falls back below; the other two throw.
            try {
                this.primaryColor = Integer.valueOf(Color.parseColor((StringsKt.startsWith(primaryColor, "#", false) ? "" : "#").concat(primaryColor)));
            } catch (IllegalArgumentException e) {
                this.primaryColor = null;
            }
            String statusBarColor = conferenceGroup.colorPrimaryDark;
            Intrinsics.checkNotNull(statusBarColor);
            this.statusBarColor = Integer.valueOf(Color.parseColor((StringsKt.startsWith(statusBarColor, "#", false) ? "" : "#").concat(statusBarColor)));
            String accentColor = conferenceGroup.colorAccent;
            Intrinsics.checkNotNull(accentColor);
            this.accentColor = Integer.valueOf(Color.parseColor((StringsKt.startsWith(accentColor, "#", false) ? "" : "#").concat(accentColor)));
        }
        // These fallbacks are reached when no group was passed, and for the primary colour also
        // when parsing failed. A null getSettings gives -16777216, so none of the three fields is
        // null after these blocks.
        if (this.statusBarColor == null) {
            AppConfig appConfig = getSettings();
            this.statusBarColor = appConfig != null ? Integer.valueOf(appConfig.colorPrimaryDark) : -16777216;
        }
        if (this.primaryColor == null) {
            AppConfig appConfig = getSettings();
            this.primaryColor = appConfig != null ? Integer.valueOf(appConfig.colorPrimary) : -16777216;
        }
        if (this.accentColor == null) {
            AppConfig appConfig = getSettings();
            this.accentColor = appConfig != null ? Integer.valueOf(appConfig.colorAccent) : -16777216;
        }
        Window window = getWindow();
        Integer statusBar = this.statusBarColor;
        window.setStatusBarColor(statusBar != null ? statusBar.intValue() : -16777216);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            Integer primary = this.primaryColor;
            if (primary != null) {
                actionBarColor = primary.intValue();
            }
            supportActionBar.setBackgroundDrawable(new ColorDrawable(actionBarColor));
        }
        View inflate = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((FragmentContainerView) inflate);
        String string = getString(R.string.title_login);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String stringExtra = getIntent().getStringExtra("title");
        if (chatMessageInfo != null) {
            this.showTitle = chatMessageInfo.showOverlay;
        } else if (conferenceGroup != null) {
            this.showTitle = conferenceGroup.showTitle;
        }
        // When showTitle is false, the title_login string is used unless the intent's "title"
        // extra is non-empty and that string does not start with "/". A string starting with "/"
        // loses everything up to its first "/", which is at index 0, so "/Login" becomes "Login"
        // and the extra is ignored.
        if (!this.showTitle) {
            if (AppHelpers.isNotEmpty(stringExtra) && !StringsKt.startsWith(string, "/", false)) {
                string = stringExtra;
            } else if (StringsKt.startsWith(string, "/", false)) {
                int indexOf = StringsKt.indexOf(string, "/", 0, false);
                string = string.substring(indexOf + 1);
                Intrinsics.checkNotNullExpressionValue(string, "substring(...)");
            }
            setTitle(string);
        } else {
            // When showTitle is true, a non-empty "title" extra always wins; otherwise the
            // title_login string is used unchanged, even if it starts with "/".
            if (AppHelpers.isEmpty(stringExtra)) {
                stringExtra = string;
            }
            setTitle(stringExtra);
        }
        // The up arrow is enabled and the action bar shown when the caller passes "showBack" true
        // or when no group was passed. With a group and no flag, the action bar is left as it was.
        if (getIntent().getBooleanExtra("showBack", false) || conferenceGroup == null) {
            ActionBar upActionBar = getSupportActionBar();
            if (upActionBar != null) {
                upActionBar.setDisplayHomeAsUpEnabled(true);
            }
            ActionBar shownActionBar = getSupportActionBar();
            if (shownActionBar != null) {
                shownActionBar.show();
            }
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
        // The primary value comes from the field, then from MKApp's AppConfig, then from
        // R.color.primary_default; the accent value below follows the same order with
        // R.color.accent_default.
        int primaryColorValue;
        Integer primary = this.primaryColor;
        if (primary != null) {
            primaryColorValue = primary.intValue();
        } else {
            MKApp instance = MKApp.instance;
            Intrinsics.checkNotNull(instance);
            AppConfig appConfig = instance.getAppConfig();
            if (appConfig != null) {
                primaryColorValue = appConfig.colorPrimary;
            } else {
                Context context = MKApp.instance;
                Intrinsics.checkNotNull(context);
                primaryColorValue = context.getColor(R.color.primary_default);
            }
        }
        if (this.statusBarColor == null) {
            MKApp instance = MKApp.instance;
            Intrinsics.checkNotNull(instance);
            if (instance.getAppConfig() == null) {
                Context fallbackContext = MKApp.instance;
                Intrinsics.checkNotNull(fallbackContext);
                fallbackContext.getColor(R.color.toolbar_default);
            }
        }
        int accentColorValue;
        Integer accent = this.accentColor;
        if (accent != null) {
            accentColorValue = accent.intValue();
        } else {
            MKApp instance = MKApp.instance;
            Intrinsics.checkNotNull(instance);
            AppConfig appConfig = instance.getAppConfig();
            if (appConfig != null) {
                accentColorValue = appConfig.colorAccent;
            } else {
                Context accentContext = MKApp.instance;
                Intrinsics.checkNotNull(accentContext);
                accentColorValue = accentContext.getColor(R.color.accent_default);
            }
        }
        // The primary colour goes into the fragment's accentColor and the accent colour into its
        // tintColor, while the group goes into fallbackInfo and the conference into info. replace
        // swaps out whatever fragment_host currently holds.
        final PhoneVerificationFragment phoneVerificationFragment = new PhoneVerificationFragment();
        phoneVerificationFragment.fallbackInfo = conferenceGroup;
        phoneVerificationFragment.info = chatMessageInfo;
        phoneVerificationFragment.accentColor = primaryColorValue;
        phoneVerificationFragment.tintColor = accentColorValue;
        backStackRecord.replace(R.id.fragment_host, phoneVerificationFragment, null);
        backStackRecord.commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Any other item id is passed to the superclass. The matching id runs the same version
        // update and finish as onBackPressed and returns true to mark the event handled.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        MKApp instance = MKApp.instance;
        Intrinsics.checkNotNull(instance);
        ActivityMeetingTimeSlotsBinding supportBinding = instance.getSupportBinding();
        new Handler(Looper.getMainLooper());
        getApplicationContext();
        Intrinsics.checkNotNull(MKApp.instance);
        if (UserApi.isLoggedIn()) {
            supportBinding.version = "1/secured";
        } else {
            supportBinding.version = "1";
        }
        finish();
        return true;
    }
}
