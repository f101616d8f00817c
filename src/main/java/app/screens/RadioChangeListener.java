package app.screens;

import android.widget.RadioGroup;

public final class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final LanguageSettingsFragment this$0;

    public RadioChangeListener(LanguageSettingsFragment languageSettingsFragment) {
        this.this$0 = languageSettingsFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        this.this$0.updateLanguage();
    }
}
