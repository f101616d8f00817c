/*
 * Binds the settings screen's controls to their stored values and then hands each control to its
 * listener. onViewCreated reads the public-profile flag from UserApi, the event's locales from the
 * session, and the reminder type and time from getPrefs(). Each listener is attached only after
 * its control shows the stored state, so restoring that state reaches no listener. updateLanguage
 * and applyNotifyTime are the write path for reminders. The checked radio index is stored as one
 * of NOTIFY_TYPES, then every agenda alarm is cancelled and scheduled again for that type.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Locale;

import app.base.BaseFragment;
import app.callback.LanguageBinding;
import app.core.UserApi;
import app.sync.AppConfig;
import app.sync.EncryptedPrefs;
import app.ui2.RequestCallback;
import pl.elnobex.mkonferencja.R;

/**
 * The settings screen (menu type 16): the public-profile switch (change-public.json,
 * RequestCallback kind 27), the app language (LanguageChangeListener), which agenda items get a
 * reminder and how early (RadioChangeListener, NotifyTimeSeekListener), the notification tags
 * (PushConfigActivity) and, for admins, sending a push (PushSettingsClickListener).
 */
public final class SettingsFragment extends BaseFragment<LanguageBinding> implements CompoundButton.OnCheckedChangeListener {
    public static final AgendaAlarms Companion = new AgendaAlarms();
    /**
     * Index i is the stored value for radio button i of notifyTypeGroup. applyNotifyTime schedules
     * nothing for index 0, calls scheduleAlarms with 1 for index 1 and calls it with 0 for index
     * 2.
     */
    public static final String[] NOTIFY_TYPES = {"notify_type_none", "notify_type_fav", "notify_type_all"};

    public ActivityResultLauncher pushLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
    });
    public boolean skipNextSelection;
    public int notifyTimeIndex;

    public final LanguageBinding getBinding() {
        return (LanguageBinding) viewRef;
    }

    /**
     * Uses the session's preferences; without a session it builds an EncryptedPrefs on "config_"
     * for this call.
     */
    public final EncryptedPrefs getPrefs() {
        AppConfig session = getSession();
        return session != null ? session.preferences : new EncryptedPrefs("config_", false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The binding is kept in viewRef, where getBinding reads it back; updateLanguage checks it
        // for null before use.
        LanguageBinding binding = LanguageBinding.inflate(inflater, container, false);
        viewRef = binding;
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        LanguageBinding binding = getBinding();
        AppConfig session = getSession();
        binding.toggle.setChecked(UserApi.isPublicProfile());
        binding.toggle.setOnCheckedChangeListener(this);

        // locales and names stay parallel: spinner position i shows names[i], the language's name
        // in its own language, and locales[i] is what LanguageChangeListener receives for that
        // position.
        ArrayList<Locale> locales = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        int current = 0;
        if (session != null) {
            for (Object locale : session.locales.values()) {
                // current becomes the index of the locale matching the device language. With
                // several matches the last one wins, and with none it stays 0; for example,
                // locales pl and en on an English device give 1.
                if (((Locale) locale).getLanguage().equals(Locale.getDefault().getLanguage())) {
                    current = locales.size();
                }
                locales.add((Locale) locale);
                names.add(((Locale) locale).getDisplayLanguage((Locale) locale));
            }
        }
        binding.languageSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, names));
        // With one language or none there is nothing to choose, so the spinner is hidden.
        binding.languageSpinner.setVisibility(locales.size() > 1 ? View.VISIBLE : View.GONE);
        // Showing the current language is no change of language.
        skipNextSelection = true;
        binding.languageSpinner.setSelection(current);
        binding.languageSpinner.setOnItemSelectedListener(new LanguageChangeListener(this, session, locales));

        String notifyType = getPrefs().getString2("notify_type", NOTIFY_TYPES[0]);
        // The loop stops at the shorter of NOTIFY_TYPES and the group's children; a stored value
        // matching no entry leaves every button unchecked.
        for (int i = 0; i < NOTIFY_TYPES.length && i < binding.notifyTypeGroup.getChildCount(); i++) {
            ((RadioButton) binding.notifyTypeGroup.getChildAt(i)).setChecked(NOTIFY_TYPES[i].equals(notifyType));
        }
        // Attached after the buttons are restored, so those setChecked calls reach no listener.
        binding.notifyTypeGroup.setOnCheckedChangeListener(new RadioChangeListener(this));
        notifyTimeIndex = getPrefs().getInt2(0, "notify_time");
        // Eight positions, 0 to 7; the position is the stored index that
        // AgendaAlarms.reminderMinutes turns into the value shown in the title.
        binding.notifyTimeSeekBar.setMax(7);
        binding.notifyTimeSeekBar.setProgress(notifyTimeIndex);
        binding.notifyTimeText.setText(getString(R.string.notify_time_title, AgendaAlarms.reminderMinutes(notifyTimeIndex)));
        binding.notifyTimeSeekBar.setOnSeekBarChangeListener(new NotifyTimeSeekListener(this));

        binding.pushSettingsButton.setOnClickListener(new PushSettingsClickListener(this, 1));
        // The admin button is only visible to admins or pushers, but it gets its listener either
        // way.
        binding.adminPushButton.setVisibility(UserApi.isAdminOrPusher() ? View.VISIBLE : View.GONE);
        binding.adminPushButton.setOnClickListener(new PushSettingsClickListener(this, 0));
    }

    /**
     * The public-profile switch.
     */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // The wait dialog goes up before the request starts; RequestCallback kind 27 receives the
        // answer.
        showDialogMessage(getString(R.string.btn_please_wait));
        new UserApi(getActivity()).changePublicStatus(checked, new RequestCallback(27, this));
    }

    /**
     * Stores which agenda items get a reminder (the checked radio button) and sets the alarms anew.
     */
    public final void updateLanguage() {
        LanguageBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        // With no button checked the id is -1, findViewById gives null and indexOfChild gives -1.
        // The clamp below turns that into index 0 ("notify_type_none") and turns any index above 2
        // into 2.
        int checked = binding.notifyTypeGroup.indexOfChild(binding.notifyTypeGroup.findViewById(binding.notifyTypeGroup.getCheckedRadioButtonId()));
        getPrefs().putString2("notify_type", NOTIFY_TYPES[Math.max(0, Math.min(checked, NOTIFY_TYPES.length - 1))]);
        // Alarms are rebuilt right after the store, so they follow the newly stored type.
        applyNotifyTime();
    }

    /**
     * Sets the agenda reminders anew after a change of the settings.
     */
    public final void applyNotifyTime() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Every alarm is cancelled first, so a switch to fewer items leaves no old reminder
        // behind; for "notify_type_none" nothing is scheduled again.
        AgendaAlarms.cancelAlarms(context);
        String notifyType = getPrefs().getString2("notify_type", NOTIFY_TYPES[0]);
        if (NOTIFY_TYPES[1].equals(notifyType)) {
            AgendaAlarms.scheduleAlarms(1, context, getTimeZoneId());
        } else if (NOTIFY_TYPES[2].equals(notifyType)) {
            AgendaAlarms.scheduleAlarms(0, context, getTimeZoneId());
        }
    }
}
