/*
 * Edits two event-list preferences stored in the "publicConfig" EncryptedPrefs: the sort order
 * chosen in a radio group and whether old events are hidden. Each control is first set from the
 * stored value and then given a listener that holds the same prefs object.
 */
package app.dialogs;

import androidx.fragment.app.DialogFragment;
import app.sync.EncryptedPrefs;
import app.ui2.ChoiceListener;
import app.ui2.EventSwitcherPagerCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

public class EventsSettingsFragment extends DialogFragment {
    public EventSwitcherPagerCallback settingsListener;

    public EventsSettingsFragment() {
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2131558499, container, false);
        RadioGroup radioGroup = (RadioGroup) root.findViewById(2131362719);
        EncryptedPrefs prefs = new EncryptedPrefs("publicConfig", false);
        // The stored order is used directly as the radio button index, so it must lie within the
        // group's children; the default of 0 selects the first button.
        int order = prefs.getInt2(0, "events_order");
        ((RadioButton) radioGroup.getChildAt(order)).setChecked(true);
        radioGroup.setOnCheckedChangeListener(new ChoiceListener(this, 1, prefs));
        AppCompatCheckBox checkbox = (AppCompatCheckBox) root.findViewById(2131362061);
        boolean showOld = prefs.getBoolean2("events_show_old", true);
        // The checkbox is inverted: it is ticked when events_show_old is false, so the default of
        // true leaves it unticked.
        checkbox.setChecked(!showOld);
        checkbox.setOnCheckedChangeListener(new CheckChangeListener(this, 0, prefs));
        return root;
    }
}
