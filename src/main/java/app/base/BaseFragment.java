/*
 * Shared base for the app's fragments. It owns the job restarted by refreshJob, two network calls,
 * one message dialog and a view reference, and tears each down at its lifecycle step.
 * onViewCreated registers an activity-result launcher, onDestroyView drops viewRef, and onDestroy
 * dismisses the dialog, cancels the job and cancels both calls. Settings and session come from the
 * application singleton, so MKApp.instance must be set before those getters run.
 */
package app.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.e0;
import androidx.lifecycle.S_2;

import app.adapters.ContentLoader;
import app.callbacks.TaggedCallback;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import androidx.activity.result.ActivityResultLauncher;
import app.sync.AppConfig;
import app.sync.ConferenceSync;

import pl.elnobex.mkonferencja.MKApp;

public class BaseFragment<T> extends Fragment {
    public ActivityResultLauncher activityLauncher;
    public Call firstSubscription;
    public Job job;
    public final ContentLoader loader = new ContentLoader();
    public MessageDialog2 dialog;
    public Call secondSubscription;
    public String pendingMessage;
    public T viewRef;
    public Bitmap photo;
    public String photoId;

    /**
     * Queues a removal for every child in one transaction. The removals only apply at commit, so
     * the list read inside the loop keeps its size and index i1 stays valid.
     * commitAllowingStateLoss lets this run after state is saved without throwing.
     */
    public final void clearChildFragments() {
        FragmentManager childFragmentManager = getChildFragmentManager();

        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        int size = getChildFragmentManager().getFragments().size();

        for (int i1 = 0; i1 < size; i1++) {
            transaction.remove((Fragment) getChildFragmentManager().getFragments().get(i1));
        }

        transaction.commitAllowingStateLoss();
    }

    public final ConferenceSync getSettings() {
        MKApp mkApp = MKApp.instance;
        // Throws NullPointerException when the application instance is not yet set.
        Intrinsics.checkNotNull(mkApp);
        return mkApp.getConferenceSync();
    }

    /** The same, under the name the drawer and the Kotlin screens use. */
    public final AppConfig getAppConfig() {
        return getSession();
    }

    public final AppConfig getSession() {
        MKApp mkApp = MKApp.instance;
        Intrinsics.checkNotNull(mkApp);
        return mkApp.getAppConfig();
    }

    public Job launchJob() {
        // Overridable source of the job that refreshJob keeps; this base version passes an
        // IdleContinuation, whose body only rethrows a failed result.
        return G9.B_2.w(S_2.f(this), null, new IdleContinuation(2, null), 3);
    }

    public final String getTimeZoneId() {
        AppConfig session = getSession();
        String wi;

        // A null session and a null timezone both fall back to "UTC".
        if (session != null) {
            wi = session.timezone;
            if (wi != null) {
                return wi;
            }
        }

        return "UTC";
    }

    public final void dismissDialog() {
        // Exceptions from dismissal are swallowed; if one is thrown, dialog keeps its old
        // reference.
        try {
            MessageDialog2 messageDialog = dialog;
            if (messageDialog != null) {
                messageDialog.dismissAllowingStateLoss();
            }

            dialog = null;
        } catch (Exception e) {}
    }

    public final void refreshJob() {
        long nanoTime = System.nanoTime();
        // The previous job is cancelled before being replaced, so only the newest one is left
        // uncancelled.
        Job job = this.job;

        if (job != null) {
            job.cancel(null);
        }

        this.job = launchJob();
        long nanoTime2 = System.nanoTime() - nanoTime;

        // elapsed milliseconds, computed but not used
        if (nanoTime2 > 2000000L) {
            long nanoTime3 = nanoTime2 / 1000000;
        }
    }

    public final void showMessage(Context context, String str, boolean z) {
        // The fragment, flag, text and context are handed to a LaunchBlock; this method shows
        // nothing itself.
        G9.B_2.w(S_2.f(this), null, new LaunchBlock(this, z, str, context, null), 3);
    }

    public final void showMessageRes(int i) {
        String string = getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        showDialogMessage(string);
    }

    public final void showDialogMessage(String str) {
        // Any dialog already shown is dismissed first, so the dialog field tracks at most one.
        dismissDialog();

        try {
            MessageDialog2 messageDialog = new MessageDialog2();
            messageDialog.message = str;
            dialog = messageDialog;
            // Not cancelable, so it stays up until dismissDialog runs, from a later message or
            // from onDestroy.
            messageDialog.setCancelable(false);
            MessageDialog2 messageDialog2 = dialog;
            if (messageDialog2 != null) {
                messageDialog2.show(getParentFragmentManager(), "Dialog");
            }
        } catch (Exception e) {}
    }

    @Override
    public void onDestroy() {
        // Each call field is nulled after cancelling, so a second onDestroy skips those calls.
        super.onDestroy();
        dismissDialog();
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }

        Call subscription = firstSubscription;
        if (subscription != null) {
            if (subscription != null) {
                subscription.cancel();
            }

            firstSubscription = null;
        }

        Call subscription2 = secondSubscription;
        if (subscription2 != null) {
            if (subscription2 != null) {
                subscription2.cancel();
            }

            secondSubscription = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped because the fragment can outlive its view; reads after this see null.
        viewRef = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Registered on every view creation; registerForActivityResult must be called before the
        // fragment starts, which onViewCreated satisfies.
        activityLauncher = registerForActivityResult(new e0(4), new TaggedCallback(20, this));
    }
}
