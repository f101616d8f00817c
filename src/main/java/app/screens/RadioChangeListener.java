/*
 * Calls updateLanguage on SettingsFragment each time the checked button in a radio group changes,
 * whichever button was chosen.
 */
package app.screens;

import android.widget.RadioGroup;

public final class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment this$0;

    public RadioChangeListener(SettingsFragment languageSettingsFragment) {
        this.this$0 = languageSettingsFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        this.this$0.updateLanguage();
    }
}
