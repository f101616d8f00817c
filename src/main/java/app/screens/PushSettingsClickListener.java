/*
 * Click handler for a SettingsFragment whose kind picks the screen to open. Kind 0 starts
 * AdminPushActivity through the fragment's pushLauncher, so a result can come back. Any other kind
 * starts PushConfigActivity with startActivity, after ProductQueryFunction(16).b has been given
 * the intent. Both branches apply the slide-up transition when an activity is present.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.conference.query.ProductQueryFunction;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.PushConfigActivity;
import pl.elnobex.mkonferencja.admin.AdminPushActivity;

public final class PushSettingsClickListener implements View.OnClickListener {
    public final int kind;

    public final SettingsFragment fragment;

    public PushSettingsClickListener(SettingsFragment settingsFragment, int i) {
        kind = i;
        fragment = settingsFragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                final SettingsFragment settings = fragment;

                Intent adminIntent = new Intent(settings.getActivity(), AdminPushActivity.class);

                androidx.activity.result.ActivityResultLauncher launcher = settings.pushLauncher;

                // When pushLauncher is null, no activity is started.
                if (launcher != null) {
                    launcher.launch(adminIntent, null);
                }

                Activity activity = settings.getActivity();

                if (activity != null) {
                    activity.overridePendingTransition(R.anim.pull_up_from_bottom, R.anim.push_down_to_bottom);
                }

                return;
            default:
                ProductQueryFunction configurer = new ProductQueryFunction(16);

                Fragment host = fragment;

                // Returns early when there is no fragment or no activity, since the Intent needs
                // the activity as context.
                if (host == null) {
                    return;
                }

                if (host.getActivity() == null) {
                    return;
                }

                u9.h.b(host.getActivity());

                Intent intent = new Intent(host.getActivity(), PushConfigActivity.class);

                // The intent is handed to ProductQueryFunction(16).b before it is started, so
                // anything b adds is delivered with it.
                configurer.b(intent);

                host.startActivity(intent, null);

                Activity hostActivity = host.getActivity();

                if (hostActivity != null) {
                    hostActivity.overridePendingTransition(R.anim.pull_up_from_bottom, R.anim.push_down_to_bottom);
                }

                return;
        }
    }
}
