/*
 * Click handler for the splash screen's controls, with id choosing the control. Id 0 submits the
 * typed conference name, id 1 opens the QR scanner through the screen's result launcher, id 2
 * shows an information dialog, and any other id opens the event website. SplashRunnable case 1
 * attaches ids 0 and 1 to the confirm and QR buttons.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.card.MaterialCardView;

import java.util.Locale;

import app.databinding.SplashBinding;
import app.util2.DialogUtils;
import app.text.EditTextUtils;
import pl.elnobex.mkonferencja.activities.QRActivity;
import pl.elnobex.mkonferencja.activities.SplashActivity;

public final class SplashClickListener implements View.OnClickListener {
    public final int id;

    public final SplashActivity activity;

    public SplashClickListener(SplashActivity activity, int i2) {
        this.id = i2;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.id;
        SplashActivity $this$setClickListener = this.activity;
        switch (i) {
            case 0:
                SplashCompanion companion = SplashActivity.Companion;
                SplashActivity $this = $this$setClickListener;
                // The keyboard is hidden before validation, so it closes on both valid and empty
                // input.
                DialogUtils.hideKeyboard($this);
                SplashBinding splashBinding = $this.binding;
                if (splashBinding != null) {
                    String name = EditTextUtils.textOf((AppCompatEditText) splashBinding.editText);
                    // Only an empty string is rejected. Text made of spaces still counts and is
                    // passed to fetchConference.
                    if (name.length() > 0) {
                        $this.fetchConference(name);
                        return;
                    }
                    // empty input: shake the input card
                    Animation anim = AnimationUtils.loadAnimation($this.getApplicationContext(), 2130772020);
                    SplashBinding splashBinding2 = $this.binding;
                    if (splashBinding2 != null) {
                        ((MaterialCardView) splashBinding2.editCard).startAnimation(anim);
                        return;
                    } else {
                        // A missing binding ends this branch in a throw instead of a silent
                        // return.
                        u9.h.j("binding");
                        throw null;
                    }
                } else {
                    u9.h.j("binding");
                    throw null;
                }
            case 1:
                androidx.activity.result.ActivityResultLauncher activityResultLauncher = $this$setClickListener.resultLauncher;
                // Before the launcher is registered, a tap does nothing.
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(new Intent($this$setClickListener, QRActivity.class), null);
                    return;
                }
                return;
            case 2:
                SplashCompanion companion2 = SplashActivity.Companion;
                // Shows a dialog built from two resource strings and the flag value 1013.
                DialogUtils.showDialog($this$setClickListener, null, $this$setClickListener.getString(2131952279), null, $this$setClickListener.getString(2131952381), null, null, 1013);
                return;
            default:
                SplashCompanion companion3 = SplashActivity.Companion;
                SplashActivity $this3 = $this$setClickListener;
                Locale l = Locale.getDefault();
                // Devices whose default language code is "pl" get one address, and every other
                // language gets the other.
                if (u9.h.a(l.getLanguage(), "pl")) {
                    DialogUtils.openUrl($this3, "https://events-app.example");
                    return;
                } else {
                    DialogUtils.openUrl($this3, "https://events-app-intl.example");
                    return;
                }
        }
    }
}
