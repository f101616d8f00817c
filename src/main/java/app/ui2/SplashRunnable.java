/*
 * Tasks posted by the splash screen, chosen by id. Id 0 leaves for the event switcher and, when
 * the splash was opened with a matching deep link, also opens that link in WebActivity. Id 1
 * replaces the progress bar with the conference input form and wires its buttons to
 * SplashClickListener ids 0 and 1. Any other id passes a new SplashRoutingCoroutine to the screen.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.databinding.SplashBinding;
import pl.elnobex.mkonferencja.activities.EventSwitcherActivity;
import pl.elnobex.mkonferencja.activities.SplashActivity;
import pl.elnobex.mkonferencja.activities.WebActivity;

public final class SplashRunnable implements Runnable {
    public final int id;

    public final SplashActivity activity;

    public SplashRunnable(SplashActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.id;
        SplashActivity activity = this.activity;
        switch (i) {
            case 0:
                SplashCompanion companion = SplashActivity.Companion;
                SplashActivity context = activity;
                if (context != null) {
                    Context applicationContext = context.getApplicationContext();
                    u9.h.d(applicationContext, "getApplicationContext(...)");
                    // The switcher intent is built from the application context but started from
                    // the splash activity, with the added flags and its own enter and exit
                    // animations.
                    Intent intent = new Intent(applicationContext, EventSwitcherActivity.class);
                    intent.addFlags(268468224);
                    context.startActivity(intent, null);
                    context.overridePendingTransition(2130772026, 2130772021);
                }
                SplashActivity splashActivity = activity;
                // This second transition applies to the splash activity itself, after the switcher
                // has been started.
                splashActivity.overridePendingTransition(2130772023, 2130771997);
                // The splash's launch intent is checked after the switcher start. A matching link
                // opens as a further activity, with the full link string as its url extra.
                Intent intent2 = splashActivity.getIntent();
                if (intent2 != null) {
                    Uri data = intent2.getData();
                    if (data != null) {
                        String str = data.toString();
                        // deep links of this form open in the web view
                        if (str != null && D9.h.W(str, "links.example/x", false)) {
                            Intent intent3 = new Intent(splashActivity, WebActivity.class);
                            intent3.putExtra("url", str);
                            splashActivity.startActivity(intent3, null);
                            splashActivity.overridePendingTransition(2130772026, 2130772021);
                        }
                    }
                }
                return;
            case 1:
                SplashActivity context2 = activity;
                SplashBinding splashBinding = context2.binding;
                if (splashBinding != null) {
                    LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) splashBinding.progressCircle;
                    // Visibility 8 is GONE, which takes the progress bar out of the layout.
                    // Visibility 0 (VISIBLE) then shows the card and the button. The binding is
                    // read again before each step, and a null binding at any step ends in a throw.
                    linearProgressIndicator.setVisibility(8);
                    SplashBinding splashBinding2 = context2.binding;
                    if (splashBinding2 != null) {
                        MaterialCardView materialCardView = (MaterialCardView) splashBinding2.editCard;
                        materialCardView.setVisibility(0);
                        SplashBinding splashBinding3 = context2.binding;
                        if (splashBinding3 != null) {
                            MaterialButton materialButton = (MaterialButton) splashBinding3.button;
                            materialButton.setVisibility(0);
                            SplashBinding splashBinding4 = context2.binding;
                            if (splashBinding4 != null) {
                                ((MaterialButton) splashBinding4.confirmButton).setOnClickListener(new SplashClickListener(context2, 0));
                                SplashBinding splashBinding5 = context2.binding;
                                if (splashBinding5 != null) {
                                    ((AppCompatImageButton) splashBinding5.qrButton).setOnClickListener(new SplashClickListener(context2, 1));
                                    return;
                                } else {
                                    u9.h.j("binding");
                                    throw null;
                                }
                            } else {
                                u9.h.j("binding");
                                throw null;
                            }
                        } else {
                            u9.h.j("binding");
                            throw null;
                        }
                    } else {
                        u9.h.j("binding");
                        throw null;
                    }
                } else {
                    u9.h.j("binding");
                    throw null;
                }
            default:
                SplashCompanion companion4 = SplashActivity.Companion;
                G9.B_2.w(androidx.lifecycle.S_2.f(activity), null, new SplashRoutingCoroutine(activity, null), 3);
                return;
        }
    }
}
