/*
 * Scanner screen that reacts to decoded codes and keeps the user informed while they are handled.
 * handleScanResult routes each code by its marker to a local survey or speaker, to a web page, or,
 * as a last resort, to a server submission whose reply goes to ResponseCallback2. That callback
 * reads chip, state and presenter from here and ends by calling hideAfterDelay. A
 * camera-permission Snackbar is offered when the view is created and on every resume, and it is
 * built at most once if building succeeds. onDestroy cancels any pending survey request and
 * dismisses that Snackbar.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;

import app.base.BaseActivity;
import app.core.UserApi;
import app.util2.DialogUtils;
import app.dispatch.SwitchTask;
import app.dispatch2.ServiceFactory;
import kotlin.jvm.functions.Function0;
import okhttp3.Call;
import app.model.AgendaItemRoom;
import pl.elnobex.mkonferencja.model.Survey;
import permissions.PermissionUtils;
import app.sync.AgendaDatabase;
import app.sync.AppConfig;
import app.sync.ConferenceSync;
import app.sync.SurveySyncRepository;
import app.ui.ActionClickListener;
import app.ui2.ApiCallback;
import kotlin.text.StringsKt;
import app.vibration.VibrationFragment;
import app.view.DeferredTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.SpeakerActivity;
import pl.elnobex.mkonferencja.activities.SurveyActivity;

public final class EventFragment extends VibrationFragment {

    public static final EventFragmentCompanion Companion = new EventFragmentCompanion();

    public Chip chip;

    /**
     * Invoked by ResponseCallback2 after a successful submission, but only while state is 1.
     */
    public Function0 presenter = new ServiceFactory(8);

    /**
     * Main-thread handler owned by hideAfterDelay, which clears every message on it before
     * posting, so at most one hide task from it is pending.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Read by ResponseCallback2 to decide whether presenter runs; this class never assigns it.
     */
    public int state;

    /**
     * Once this holds a built Snackbar it is never reset here, so the permission prompt is built
     * only once; dismissing it does not clear the field either.
     */
    public Snackbar snackbar;

    /**
     * Survey fetch started from handleScanResult, kept so onDestroy can cancel it.
     */
    public Call request;

    public final AppConfig getConfig() {
        MKApp app = MKApp.instance;
        // Throws a NullPointerException if the application instance is not yet set; the returned
        // config itself may be null, which callers check.
        Intrinsics.checkNotNull(app);
        return app.getConfig();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return layoutInflater.inflate(2131558564, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        this.chip = (Chip) view.findViewById(2131362069);
        showCameraPermissionSnackbar();
    }

    @Override
    public final void onResume() {
        super.onResume();
        showCameraPermissionSnackbar();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Call httpRequest = this.request;
        if (httpRequest != null) {
            httpRequest.cancel();
        }
        this.request = null;
        Snackbar snackbar = this.snackbar;
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public final void dismissSnackbar() {
        Snackbar snackbar = this.snackbar;
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    public final void showCameraPermissionSnackbar() {
        if (this.snackbar == null) {
            FragmentActivity activity = getActivity();
            // The prompt appears only when the host activity exists, camera access is not granted
            // and the system reports that no rationale should be shown.
            if (activity != null && !PermissionUtils.isPermissionGranted(activity, "android.permission.CAMERA")
                    && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.CAMERA")) {
                String string = getString(2131951705);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = getString(2131952535);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                SwitchTask settingsTask = new SwitchTask(23, this);
                View view = getView();
                Snackbar permissionSnackbar;
                // Without a view no Snackbar can be made; snackbar stays null, so the next resume
                // tries again.
                if (view == null) {
                    permissionSnackbar = null;
                } else {
                    permissionSnackbar = Snackbar.make(view, string, -1);
                    permissionSnackbar.show();
                    // The action button runs a SwitchTask built with code 23 and this fragment.
                    permissionSnackbar.setAction(string2, new ActionClickListener(1, settingsTask));
                    // Stays on screen until the user reacts
                    permissionSnackbar.setDuration(-2);
                    Context context = getActivity();
                    Intrinsics.checkNotNull(context);
                    ColorStateList colorStateList = ColorStateList.valueOf(context.getColor(2131100495));
                    permissionSnackbar.getView().setBackgroundTintList(colorStateList);
                    permissionSnackbar.show();
                }
                this.snackbar = permissionSnackbar;
            }
        }
    }

    @Override
    public final void handleScanResult(String str) {
        Intrinsics.checkNotNullParameter(str, "code");
        // Markers are found with contains, so they may appear anywhere in the code, and the first
        // matching check wins; only the plain URL case requires a prefix.
        if (StringsKt.contains(str, "open_12", false)) {
            // Skips eight characters from the marker's start: the seven of the marker plus one
            // separator. For example, "open_12_42" yields "42".
            String substring = str.substring(StringsKt.indexOf(str, "open_12", 0, false) + 8);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            long currentTimeMillis = System.currentTimeMillis();
            MKApp app = MKApp.instance;
            Intrinsics.checkNotNull(app);
            AgendaDatabase agendaDatabase = app.getDatabase();
            // The ref lets RequestCallback see the survey lookup result, which is null whenever
            // the fetch below is reached.
            Ref.ObjectRef objectRef = new Ref.ObjectRef();
            Survey findSurvey = agendaDatabase.findSurvey(substring);
            objectRef.element = findSurvey;
            if (findSurvey != null) {
                openSurvey(findSurvey.id);
                isProcessing = false;
                return;
            }
            // Surveys for the user's groups are fetched, and the Call is kept in request so it can
            // be cancelled.
            this.request = new SurveySyncRepository(getActivity()).fetchSurveys(UserApi.getUserGroups(), new RequestCallback(this, objectRef, agendaDatabase, substring, currentTimeMillis));
            return;
        }
        if (StringsKt.contains(str, "open_speaker_", false)) {
            // Every occurrence of the marker is removed, leaving the speaker id; for example,
            // "open_speaker_17" becomes "17".
            String replace = StringsKt.replace(str, "open_speaker_", "", false);
            MKApp app2 = MKApp.instance;
            Intrinsics.checkNotNull(app2);
            if (app2.getDatabase().findSpeaker(replace) != null) {
                openSpeaker(replace);
                return;
            }
            // An unknown speaker triggers an informational message, shown only when the host is a
            // BaseActivity, and an agenda update through an ApiCallback that carries the id.
            BaseActivity baseActivity = null;
            FragmentActivity activity = getActivity();
            if (activity instanceof BaseActivity) {
                baseActivity = (BaseActivity) activity;
            }
            if (baseActivity != null) {
                String string = getString(2131952145);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                baseActivity.showMessage(string);
            }
            new ConferenceSync(getContext()).fetchAgendaUpdate(UserApi.getUserGroups(), new ApiCallback(this, 7, replace));
            return;
        }
        if (StringsKt.contains(str, "open_inappweb_", false)) {
            AppConfig settings = getConfig();
            // The toolbar colour falls back to a fixed constant when no config is loaded.
            DialogUtils.openInAppWeb(settings != null ? settings.colorPrimary : -16777216, this, StringsKt.replace(str, "open_inappweb_", "", false));
            return;
        }
        if (StringsKt.contains(str, "open_web_", false)) {
            DialogUtils.openWeb(this, StringsKt.replace(str, "open_web_", "", false));
            return;
        }
        // Codes that start with http but carry none of the markers open unchanged as in-app web
        // pages.
        if (StringsKt.startsWith(str, "http", false)) {
            AppConfig settings2 = getConfig();
            DialogUtils.openInAppWeb(settings2 != null ? settings2.colorPrimary : -16777216, this, str);
            return;
        }
        Context context = getActivity();
        new Handler(Looper.getMainLooper());
        context.getApplicationContext();
        Intrinsics.checkNotNull(MKApp.instance);
        // Anything else must be sent to the server, which needs a logged-in user; otherwise the
        // delayed hide still runs and a login dialog is offered.
        if (!UserApi.isLoggedIn()) {
            hideAfterDelay(System.currentTimeMillis());
            BaseActivity baseActivity2 = null;
            FragmentActivity activity2 = getActivity();
            if (activity2 instanceof BaseActivity) {
                baseActivity2 = (BaseActivity) activity2;
            }
            if (baseActivity2 != null) {
                baseActivity2.showLoginRequiredDialog();
            }
            return;
        }
        // The send time lets ResponseCallback2 keep its result on screen for the minimum time
        // through hideAfterDelay.
        long currentTimeMillis2 = System.currentTimeMillis();
        new ConferenceSync(requireActivity()).sendQrCode(str, new ResponseCallback2(this, currentTimeMillis2, str));
    }

    public final void openSpeaker(String str) {
        MKApp app = MKApp.instance;
        Intrinsics.checkNotNull(app);
        // Looks up the speaker by id; a found item is logged to statistics with its id and passed
        // whole as the tag_speaker extra.
        AgendaItemRoom findAgendaItem = app.getDatabase().findSpeaker(str);
        if (findAgendaItem != null) {
            MKApp app2 = MKApp.instance;
            Intrinsics.checkNotNull(app2);
            app2.getStatistics().logEvent(6, 3, 2, findAgendaItem.id);
            if (getActivity() != null) {
                FragmentActivity activity = getActivity();
                Intrinsics.checkNotNull(activity);
                Intent intent = new Intent(activity, SpeakerActivity.class);
                intent.putExtra("tag_speaker", findAgendaItem);
                startActivity(intent, null);
                FragmentActivity activity2 = getActivity();
                if (activity2 != null) {
                    activity2.overridePendingTransition(2130772026, 2130772021);
                }
            }
        } else {
            // A missing speaker shows a Snackbar instead of opening anything.
            String string = getString(2131952605);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            DialogUtils.showSnackbar(this, string, null, 6);
        }
        // isProcessing is cleared whether or not the speaker was found.
        isProcessing = false;
    }

    public final void openSurvey(int surveyId) {
        // Nothing starts when the fragment is detached; the id goes to SurveyActivity as the
        // surveyId extra.
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            Intrinsics.checkNotNull(activity);
            Intent intent = new Intent(activity, SurveyActivity.class);
            intent.putExtra("surveyId", surveyId);
            startActivity(intent, null);
            FragmentActivity activity2 = getActivity();
            if (activity2 != null) {
                activity2.overridePendingTransition(2130772026, 2130772021);
            }
        }
    }

    public final void hideAfterDelay(long startTime) {
        Handler handler = this.handler;
        // Removing every pending message first means a new call replaces any hide task still
        // waiting.
        handler.removeCallbacksAndMessages(null);
        // Keeps the result visible for at least 1.5 seconds after startTime
        long currentTimeMillis = 1500 - (System.currentTimeMillis() - startTime);
        // If more than 1.5 seconds have passed, the delay would be negative, so it is clamped to
        // 0. A start 400 ms ago waits 1100 ms, while a start 2000 ms ago runs at once.
        if (currentTimeMillis < 0) {
            currentTimeMillis = 0;
        }
        handler.postDelayed(new DeferredTask(13, this), currentTimeMillis);
    }
}
