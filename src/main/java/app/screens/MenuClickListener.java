/*
 * Handles three entries of an AboutFragment by the action code given at construction. Code 0 opens
 * the open-source licences screen with a custom transition, 1 opens the server's web address from
 * ServerConfig, and any other value opens a fixed external page. Both web pages open through
 * DialogUtils.openUrl with the session's primary colour, or 0 when there is no session.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import app.base.BaseFragment;
import app.sync.AppConfig;
import app.util2.DialogUtils;
import app.config.ServerConfig;
import pl.elnobex.mkonferencja.MKApp;
import app.conference.query.ProductQueryFunction;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final AboutFragment host;

    public MenuClickListener(AboutFragment aboutFragment, int i) {
        this.action = i;
        this.host = aboutFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ProductQueryFunction initializer = new ProductQueryFunction(13);
                androidx.fragment.app.Fragment androidFragment2 = this.host;
                // Nothing happens when the fragment has no activity, since the Intent needs one as
                // its context.
                if (androidFragment2 != null && androidFragment2.getActivity() != null) {
                    androidx.fragment.app.FragmentActivity activity = androidFragment2.getActivity();
                    Intent intent = new Intent(activity, OssLicensesMenuActivity.class);
                    // The intent is handed to ProductQueryFunction(13) before it is started.
                    initializer.invoke(intent);
                    androidFragment2.startActivity(intent, null);
                    Activity activity2 = androidFragment2.getActivity();
                    if (activity2 != null) {
                        // Replaces the enter and exit animations with two animation resources, and
                        // only while the activity is still present.
                        activity2.overridePendingTransition(2130772026, 2130772021);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                BaseFragment baseFragment = this.host;
                AppConfig appConfigF = baseFragment.getSession();
                int color = appConfigF != null ? appConfigF.colorPrimary : 0;
                MKApp.Companion.getClass();
                DialogUtils.openUrl(color, baseFragment, (String) ServerConfig.of(MKApp.instance).webUrl);
                return;
            default:
                baseFragment = this.host;
                AppConfig appConfigF2 = baseFragment.getSession();
                DialogUtils.openUrl(appConfigF2 != null ? appConfigF2.colorPrimary : 0, baseFragment, "https://studio.example");
                return;
        }
    }
}
