/*
 * Handles taps on the gallery screen, with the behaviour chosen by the action code given at
 * construction. Action 0 forwards the tapped view's String tag to the fragment's showMessage.
 * Every other code opens the gallery management activity for the fragment's current album, or asks
 * the user to log in first. All state is read from the fragment when the tap happens, so one
 * listener always reflects the fragment's latest sortMode and launcher.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import app.base.BaseActivity;
import app.core.UserApi;
import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.admin.AdminGalleryActivity;

public final class GalleryClickListener implements View.OnClickListener {
    public final int action;
    public final GalleryFragment fragment;

    public GalleryClickListener(GalleryFragment galleryFragment, int i) {
        this.action = i;
        this.fragment = galleryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                GalleryFragment galleryFragment = this.fragment;
                Context context = galleryFragment.getContext();
                Object tag = view.getTag();
                // A tag that is missing or not a String becomes null and is passed on as null
                // rather than failing the cast.
                String tagText = tag instanceof String ? (String) tag : null;
                Object actionTag = view.getTag(1234512345);
                // The third argument is true only when the view carries exactly the String "save"
                // under key 1234512345; any other value or no tag gives false.
                galleryFragment.showMessage(context, tagText, Intrinsics.areEqual(actionTag instanceof String ? (String) actionTag : null, "save"));
                return;
            default:
                GalleryFragment galleryFragment2 = this.fragment;
                Context context2 = galleryFragment2.getContext();
                new Handler(Looper.getMainLooper());
                context2.getApplicationContext();
                MKApp.Companion.getClass();
                Intrinsics.checkNotNull(MKApp.instance);
                // Only logged-in users reach the management screen; everyone else falls through to
                // the login dialog below.
                if (UserApi.isLoggedIn()) {
                    ActivityResultLauncher<Intent> activityResultLauncher = galleryFragment2.resultLauncher;
                    if (activityResultLauncher != null) {
                        Intent intent = new Intent(galleryFragment2.requireContext(), (Class<?>) AdminGalleryActivity.class);
                        // Admins get type 0 and other users get type 1; both receive the
                        // fragment's sortMode as albumId, so a factory default of -2 is passed on
                        // unchanged.
                        if (UserApi.isAdmin()) {
                            intent.putExtra("type", 0);
                            intent.putExtra("albumId", galleryFragment2.sortMode);
                        } else {
                            intent.putExtra("albumId", galleryFragment2.sortMode);
                            intent.putExtra("type", 1);
                        }
                        // The activity starts only if the fragment has registered its result
                        // launcher; the slide transition below is still applied when it has not.
                        activityResultLauncher.launch(intent, null);
                    }
                    Activity activity = galleryFragment2.getActivity();
                    if (activity != null) {
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        return;
                    }
                    return;
                }
                FragmentActivity activity2 = galleryFragment2.getActivity();
                // The login dialog belongs to BaseActivity, so a host of any other type makes the
                // tap do nothing.
                BaseActivity baseActivity = activity2 instanceof BaseActivity ? (BaseActivity) activity2 : null;
                if (baseActivity != null) {
                    baseActivity.showLoginRequiredDialog();
                    return;
                }
                return;
        }
    }
}
