/*
 * Binds the settings screen. Its ScrollView root holds a switch, a language spinner, a
 * notification type radio group, a seek bar with its value text and two buttons. The inflate
 * overloads all reach bind through the three-argument form. bind searches for the seven required
 * views in the order the constructor takes them and throws a NullPointerException naming the first
 * absent id. A binding returned by bind therefore has no null view field.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.google.android.material.button.MaterialButton;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_settings}, in the form the view-binding generator writes. */
public final class LanguageBinding {
    public final ScrollView root;

    /**
     * Bound from R.id.settings_public_profile.
     */
    public final SwitchCompat toggle;

    public final Spinner languageSpinner;

    public final RadioGroup notifyTypeGroup;

    public final SeekBar notifyTimeSeekBar;

    /**
     * Bound from R.id.notify_time_text, which, unlike the other ids in this layout, lacks the
     * settings_ prefix.
     */
    public final TextView notifyTimeText;

    public final MaterialButton pushSettingsButton;

    public final MaterialButton adminPushButton;

    public LanguageBinding(ScrollView root, SwitchCompat toggle, Spinner languageSpinner, RadioGroup notifyTypeGroup, SeekBar notifyTimeSeekBar, TextView notifyTimeText, MaterialButton pushSettingsButton, MaterialButton adminPushButton) {
        this.root = root;
        this.toggle = toggle;
        this.languageSpinner = languageSpinner;
        this.notifyTypeGroup = notifyTypeGroup;
        this.notifyTimeSeekBar = notifyTimeSeekBar;
        this.notifyTimeText = notifyTimeText;
        this.pushSettingsButton = pushSettingsButton;
        this.adminPushButton = adminPushButton;
    }

    public ScrollView getRoot() {
        return root;
    }

    public static LanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LanguageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static LanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can build layout parameters; attach false keeps
        // the return value the layout root for bind's cast. Attaching happens below and then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LanguageBinding bind(View rootView) {
        int id;
        // Every lookup sets id first and breaks on null, so the message below names the view that
        // stopped binding. For example, a layout lacking only R.id.settings_admin_push_button
        // passes the first six checks and reports that one.
        missingId: {
            id = R.id.settings_public_profile;
            SwitchCompat toggle = rootView.findViewById(id);
            if (toggle == null) {
                break missingId;
            }

            id = R.id.settings_language;
            Spinner languageSpinner = rootView.findViewById(id);
            if (languageSpinner == null) {
                break missingId;
            }

            id = R.id.settings_notify_type;
            RadioGroup notifyTypeGroup = rootView.findViewById(id);
            if (notifyTypeGroup == null) {
                break missingId;
            }

            id = R.id.settings_notify_time;
            SeekBar notifyTimeSeekBar = rootView.findViewById(id);
            if (notifyTimeSeekBar == null) {
                break missingId;
            }

            id = R.id.notify_time_text;
            TextView notifyTimeText = rootView.findViewById(id);
            if (notifyTimeText == null) {
                break missingId;
            }

            id = R.id.settings_push_button;
            MaterialButton pushSettingsButton = rootView.findViewById(id);
            if (pushSettingsButton == null) {
                break missingId;
            }

            id = R.id.settings_admin_push_button;
            MaterialButton adminPushButton = rootView.findViewById(id);
            if (adminPushButton == null) {
                break missingId;
            }

            // The root is cast to ScrollView, so a settings layout with another root type throws
            // ClassCastException here even after all child lookups succeeded.
            return new LanguageBinding((ScrollView) rootView, toggle, languageSpinner, notifyTypeGroup, notifyTimeSeekBar, notifyTimeText, pushSettingsButton, adminPushButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
