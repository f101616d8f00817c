package app.screens;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.PushConfigActivity;
import pl.elnobex.mkonferencja.admin.AdminPushActivity;

/**
 * The buttons of NotificationsFragment: kind 0 (the FAB of admins and pushers) opens the admin push
 * screen, any other kind (the module 113 button) the notification tags screen. Both start through
 * permissionLauncher, so the list is fetched again when they return (NotificationsCallback).
 */
public final class NotificationsClickListener implements View.OnClickListener {
    public final NotificationsFragment fragment;
    public final int kind;

    public NotificationsClickListener(NotificationsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.fragment.getActivity();
        ActivityResultLauncher launcher = this.fragment.permissionLauncher;
        if (activity == null || launcher == null) {
            return;
        }
        launcher.launch(new Intent(activity, this.kind == 0 ? AdminPushActivity.class : PushConfigActivity.class), null);
        activity.overridePendingTransition(R.anim.pull_up_from_bottom, R.anim.push_down_to_bottom);
    }
}
