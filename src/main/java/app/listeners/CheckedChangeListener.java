package app.listeners;

import android.widget.CompoundButton;

import app.callback.PrivacyBinding;
import app.screens.PhoneVerificationFragment;

/**
 * Kind 1: on the login form, the submit button is enabled only while the privacy box is ticked.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        PrivacyBinding binding = ((PhoneVerificationFragment) this.target).viewBinding;
        if (binding != null) {
            binding.submitButton.setEnabled(checked);
        }
    }
}
