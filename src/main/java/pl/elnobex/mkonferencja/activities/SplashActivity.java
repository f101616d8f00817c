/*
 * Runs the start-up screen: onCreate binds the splash layout, sets up window insets, two activity
 * result launchers, click listeners and the event code filter, requests the notification
 * permission on newer Android, and hands a SplashBackgroundCoroutine to B_2.w. The remaining
 * methods are the individual steps of the start-up flow: logo loading, agreement checks, error and
 * input dialogs, and opening login or a conference. Timing is shared through startTime and
 * handler, with getRemainingDelay keeping the splash visible for at least a second before posted
 * steps run. Both handlers are cleared on finish and onDestroy, and at most one message dialog is
 * held in dialog.
 */
package pl.elnobex.mkonferencja.activities;

import app.events.TaskRunner;
import app.events.TaskRunner2;

import app.databinding.SplashBinding;

import app.conference.IntentCompat;

import G9.B_2;
import kotlinx.coroutines.Job;

import androidx.core.view.ViewCompat;

import app.base.MessageDialog2;

import insets.InsetsListener;

import app.ui2.SplashBackgroundCoroutine;
import app.ui2.SplashCheckCallback;
import app.ui2.LoadMessagesCoroutine;
import app.ui2.SplashLoadCoroutine2;
import app.ui2.ViewBinder;
import app.ui2.SplashActions;
import app.ui2.SplashRunnable;
import app.ui2.SplashClickListener;
import app.ui2.SplashAgreementAction;
import app.ui2.AlphanumericInputFilter;
import app.ui2.SplashCompanion;
import app.ui2.CheckedChangeListener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.e0;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.S_2;

import app.util.AppHelpers;

import app.dialogs.TextInputDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.activity.result.ActivityResultLauncher;

import app.sync.ImageLoader;
import app.sync.ApiClient;

import g.j_2;

import app.util2.DialogUtils;

import app.core.UserApi;

import java.io.Serializable;
import java.util.WeakHashMap;

import pl.elnobex.mkonferencja.MKApp;

import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import pl.elnobex.mkonferencja.R;

import permissions.PermissionUtils;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends j_2 {
    public static final SplashCompanion Companion = new SplashCompanion();
    /**
     * Set only after every required view is found in onCreate; loadLogo reads the logo view
     * through it.
     */
    public SplashBinding binding;

    /**
     * Set in onCreate; getRemainingDelay measures the one-second minimum from this moment.
     */
    public long startTime;

    /**
     * The message dialog currently shown, if any; showMessageDialog replaces it and dismissDialog
     * clears it.
     */
    public MessageDialog2 dialog;

    /**
     * Both launchers are registered in onCreate, before the activity starts, as
     * registerForActivityResult requires; permissionLauncher is the one used for the notification
     * permission.
     */
    public ActivityResultLauncher resultLauncher;

    public ActivityResultLauncher permissionLauncher;

    public ChatMessageInfo conference;

    /**
     * Runs delayed start-up steps on the main thread; loadDelayed, startDelayedCheck and
     * openAfterDelay post to it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Cleared together with handler in finish and onDestroy.
     */
    public final Handler delayHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // missingId always holds the id being looked up, so the exception below names the first
        // required view that is missing.
        int missingId = R.id.button_login;
        MaterialButton loginButton = (MaterialButton) com.bumptech.glide.c_2.s(inflate, R.id.button_login);
        if (loginButton != null) {
            missingId = R.id.button_open_event;
            MaterialButton openEventButton = (MaterialButton) com.bumptech.glide.c_2.s(inflate, R.id.button_open_event);
            if (openEventButton != null) {
                missingId = R.id.button_scan_qr;
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) com.bumptech.glide.c_2.s(inflate, R.id.button_scan_qr);
                if (appCompatImageButton != null) {
                    missingId = R.id.event_code_input;
                    AppCompatEditText appCompatEditText = (AppCompatEditText) com.bumptech.glide.c_2.s(inflate, R.id.event_code_input);
                    if (appCompatEditText != null) {
                        missingId = R.id.event_code_card;
                        MaterialCardView materialCardView = (MaterialCardView) com.bumptech.glide.c_2.s(inflate, R.id.event_code_card);
                        if (materialCardView != null) {
                            missingId = R.id.splash_top_image;
                            ImageView topImage = (ImageView) com.bumptech.glide.c_2.s(inflate, R.id.splash_top_image);
                            if (topImage != null) {
                                missingId = R.id.close_image;
                                ImageView closeImage = (ImageView) com.bumptech.glide.c_2.s(inflate, R.id.close_image);
                                if (closeImage != null) {
                                    missingId = R.id.logo_image;
                                    ImageView logoImage = (ImageView) com.bumptech.glide.c_2.s(inflate, R.id.logo_image);
                                    if (logoImage != null) {
                                        missingId = R.id.progress_indicator;
                                        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) com.bumptech.glide.c_2.s(inflate, R.id.progress_indicator);
                                        if (linearProgressIndicator != null) {
                                            missingId = R.id.splash_hint;
                                            // The hint view is only checked for presence; it is
                                            // not passed into SplashBinding.
                                            if ((TextView) com.bumptech.glide.c_2.s(inflate, R.id.splash_hint) != null) {
                                                this.binding = new SplashBinding((ConstraintLayout) inflate, (ConstraintLayout) inflate, loginButton, openEventButton, appCompatImageButton, appCompatEditText, materialCardView, topImage, closeImage, logoImage, linearProgressIndicator);
                                                setContentView((ConstraintLayout) inflate);
                                                Window window = getWindow();
                                                window.clearFlags(67108864);
                                                window.addFlags(Integer.MIN_VALUE);
                                                window.getDecorView().setSystemUiVisibility(1024);
                                                window.setStatusBarColor(0);
                                                View mainView = findViewById(R.id.main);
                                                InsetsListener insetsListener = new InsetsListener(13);
                                                ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
                                                this.resultLauncher = registerForActivityResult(new e0(4), new CheckedChangeListener(3, this));
                                                this.permissionLauncher = registerForActivityResult(new e0(3), new InsetsListener(14));
                                                // Recorded before any delayed step is scheduled, so
                                                // getRemainingDelay counts from here.
                                                this.startTime = System.currentTimeMillis();
                                                ((ImageView) this.binding.topImage).setVisibility(8);
                                                ((ImageView) this.binding.closeButton).setVisibility(8);
                                                ((ConstraintLayout) this.binding.rootLayout).setBackgroundColor(-1);
                                                ((MaterialButton) this.binding.loginButton).setOnClickListener(new SplashClickListener(this, 2));
                                                ((ImageView) this.binding.closeButton).setOnClickListener(new SplashClickListener(this, 3));
                                                // Event codes keep only what AlphanumericInputFilter
                                                // lets through and are capped at 8 characters.
                                                InputFilter filterAlphanumeric = new AlphanumericInputFilter(this);
                                                InputFilter lengthFilter = new InputFilter.LengthFilter(8);
                                                ((AppCompatEditText) this.binding.inputText).setFilters(new InputFilter[]{filterAlphanumeric, lengthFilter});
                                                // The runtime notification permission exists only
                                                // from API 33; earlier versions skip the request.
                                                if (Build.VERSION.SDK_INT >= 33
                                                        && !PermissionUtils.hasPermission(this, "android.permission.POST_NOTIFICATIONS")) {
                                                    ActivityResultLauncher activityResultLauncher = this.permissionLauncher;
                                                    if (activityResultLauncher != null) {
                                                        activityResultLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
                                                    }
                                                }
                                                // Start-up work continues in
                                                // SplashBackgroundCoroutine; onCreate returns right
                                                // after handing it over.
                                                B_2.w(S_2.f(this), null, new SplashBackgroundCoroutine(this, null), 3);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog fragment from outliving the activity, and clearing both
        // handlers drops any pending delayed step so it cannot run against a destroyed activity.
        dismissDialog();
        this.handler.removeCallbacksAndMessages(null);
        this.delayHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // finish also clears the pending handler callbacks before the superclass handles the
        // navigation.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void finish() {
        super.finish();
        // Clearing after super.finish stops pending delayed steps from running once the activity
        // is finishing.
        this.handler.removeCallbacksAndMessages(null);
        this.delayHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Starts LoginActivity for the given conference and closes the splash. A non-zero groupId puts
     * EventSwitcherActivity underneath the login screen and sets showBack to true; with groupId 0
     * only the login screen is started and showBack stays false.
     */
    public static final void openLogin(SplashActivity splashActivity, ChatMessageInfo conferenceInfo) {
        boolean showBack = false;
        Intent eventSwitcherIntent = null;

        if (conferenceInfo.groupId != 0) {
            eventSwitcherIntent = new Intent(splashActivity, EventSwitcherActivity.class);
            showBack = true;
        }

        Bundle bundle = splashActivity.getIntent().getExtras();
        Intent loginIntent = new Intent(splashActivity, LoginActivity.class);
        loginIntent.putExtra("showBack", showBack);

        if (bundle != null) {
            // Incoming extras are copied after showBack, so an incoming showBack extra overrides
            // it, while the conference and group written below override any incoming values with
            // those keys.
            loginIntent.putExtras(bundle);
        }

        loginIntent.putExtra("conference", conferenceInfo);
        loginIntent.putExtra("group", MKApp.instance.getGroupRepository().getActiveGroupCached());

        // The event switcher stays below the login screen when the conference belongs to a group
        Intent[] intentArray;
        if (eventSwitcherIntent != null) {
            Intent[] tempArray = new Intent[2];
            tempArray[0] = eventSwitcherIntent;
            tempArray[1] = loginIntent;
            intentArray = tempArray;
        } else {
            Intent[] tempArray = new Intent[1];
            tempArray[0] = loginIntent;
            intentArray = tempArray;
        }

        // startActivities opens the array in order, so the last intent, the login screen, ends up
        // on top.
        splashActivity.startActivities(intentArray);
        splashActivity.overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
        splashActivity.finish();
    }

    // Keeps the splash visible for at least a second, unless it was opened with a slug
    public final long getRemainingDelay() {
        long currentTime = System.currentTimeMillis();
        // For example, a splash started 400 ms ago waits 600 ms more; after 1500 ms the result
        // would be -500 and is clamped to 0.
        long delay = 1000L - (currentTime - this.startTime);
        if (delay < 0L) {
            delay = 0L;
        }

        Intent intent = this.getIntent();
        Bundle extras = null;
        if (intent != null) {
            extras = intent.getExtras();
        }

        // The outer extras check only guards the lookup; any launch intent carrying a slug extra
        // skips the wait entirely.
        if (extras != null) {
            Intent currentIntent = this.getIntent();
            Bundle currentExtras = null;
            if (currentIntent != null) {
                currentExtras = currentIntent.getExtras();
            }
            if (currentExtras != null && currentExtras.containsKey("slug")) {
                delay = 0L;
            }
        }

        return delay;
    }

    /**
     * Any exception while dismissing is swallowed; in the normal path dialog is reset to null even
     * when nothing was shown.
     */
    public final void dismissDialog() {
        try {
            if (dialog != null) {
                DialogFragment fragment = dialog;
                fragment.dismissAllowingStateLoss();
            }
            dialog = null;
        } catch (Exception ignored) {
        }
    }

    /**
     * Uses a fixed one-second delay, independent of startTime, before running TaskRunner2 with the
     * conference.
     */
    public final void loadDelayed(ChatMessageInfo conference) {
        TaskRunner2 taskRunner = new TaskRunner2(this, 26, conference);
        handler.postDelayed(taskRunner, 1000L);
    }

    public final Job fetchConference(String slug) {
        // Starts LoadMessagesCoroutine for the given slug and returns the Job produced for it.
        return B_2.w(S_2.f(this), null, new LoadMessagesCoroutine(this, slug, null), 3);
    }

    public final void startDelayedCheck() {
        // Runs SplashRunnable once the one-second minimum has passed, or straight away for slug
        // launches.
        SplashRunnable runnable = new SplashRunnable(this, 0);
        long delayTime = getRemainingDelay();
        handler.postDelayed(runnable, delayTime);
    }

    public final void showMessageDialog(String message) {
        // Only one message dialog exists at a time: the old one is dismissed before the new one is
        // stored. The dialog cannot be cancelled by the user, and any failure to create or show it
        // is ignored.
        dismissDialog();
        try {
            MessageDialog2 messageDialog = new MessageDialog2();
            messageDialog.message = message;
            dialog = messageDialog;
            messageDialog.setCancelable(false);

            DialogFragment shownDialog = dialog;
            if (shownDialog != null) {
                shownDialog.show(getSupportFragmentManager(), "Dialog");
            }
        } catch (Exception ignored) {
        }
    }

    public static final void showLinkDialog(String link, SplashActivity splashActivity) {
        // showLinkDialog and showRetryDialog show the same title and message; they differ only in
        // the SplashActions passed for the OK button, built from the link here and in mode 3
        // there.
        DialogUtils.showAlertDialog(splashActivity, splashActivity.getString(R.string.dialog_error_title), splashActivity.getString(R.string.error_link_group), null, splashActivity.getString(R.string.action_ok), new SplashActions(link, splashActivity), null, 980);
    }

    public static final void showInputDialog(SplashActivity splashActivity) {
        try {
            // Shows a non-cancellable TextInputDialog whose input goes to a ViewBinder for this
            // activity; failures to show it are ignored.
            ViewBinder viewBinder = new ViewBinder(1, splashActivity);
            String title = splashActivity.getString(R.string.action_cancel_dialog);
            String button = splashActivity.getString(R.string.action_join);

            TextInputDialog dialog = new TextInputDialog();
            dialog.listener = viewBinder;
            dialog.title = title;
            dialog.positiveText = button;
            dialog.setCancelable(false);

            dialog.show(splashActivity.getSupportFragmentManager(), "inputDialog");
        } catch (Exception e) {
        }
    }

    public static final void showErrorDialog(SplashActivity splashActivity) {
        // Generic error alert whose OK action is SplashActions in mode 1.
        DialogUtils.showAlertDialog(splashActivity, splashActivity.getString(R.string.dialog_error_title), splashActivity.getString(R.string.error_generic), null, splashActivity.getString(R.string.action_ok), new SplashActions(splashActivity, 1), null, 980);
    }

    public static final void loadLogo(SplashActivity splashActivity, ChatMessageInfo chatMessageInfo) {
        // Picks the logo URL by screen density and loads it into the logo view. At density 2.0 or
        // more, logoUrlHighRes is used when present, otherwise logoUrl; at 1.5, logoUrl is always
        // used. With no conference or an empty URL, the current logo is left unchanged.
        double density = DialogUtils.getScreenDensity(splashActivity);
        String logoUrl;
        if (chatMessageInfo != null) {
            // High-density screens prefer the larger logo when there is one
            if (density >= 2.0) {
                logoUrl = chatMessageInfo.logoUrlHighRes;
            } else {
                logoUrl = null;
            }
            if (logoUrl == null) {
                logoUrl = chatMessageInfo.logoUrl;
            }
        } else {
            logoUrl = null;
        }
        if (AppHelpers.isNotEmpty(logoUrl)) {
            ((ImageView) splashActivity.binding.logoImage).setImageDrawable(null);
            ImageLoader.loadSizedImage((ImageView) splashActivity.binding.logoImage, logoUrl, 0, 0, 62);
        }
    }

    public static final void checkAgreements(SplashActivity splashActivity, ChatMessageInfo chatMessageInfo) {
        // Shows the conference agreement before continuing, or continues straight to loadDelayed.
        // Acceptance is read from the agreements preferences under the conference slug; empty text
        // or an earlier acceptance skips the dialog. When the dialog is shown, the method returns
        // without scheduling anything, and the dialog's actions take over.
        if (AppHelpers.isNotEmpty(chatMessageInfo != null ? chatMessageInfo.agreementText : null)) {
            MKApp instance = MKApp.instance;
            ApiClient apiClient = instance.getGroupRepository();
            String agreementKey = chatMessageInfo != null ? chatMessageInfo.slug : null;
            // The agreement dialog is shown until the user has accepted it once
            if (!apiClient.context.getSharedPreferences("agreements", 0).getBoolean(agreementKey, false)) {
                String okText;
                // Information-only agreements, marked by the string true, get no cancel button and
                // an OK default label; others get yes and no defaults, replaced by the
                // conference's own button labels when set.
                if ("true".equals(chatMessageInfo != null ? chatMessageInfo.agreementInformationOnly : null)) {
                    okText = chatMessageInfo.agreementAcceptButton;
                    if (okText == null) {
                        okText = splashActivity.getString(R.string.action_ok);
                    }
                } else if (chatMessageInfo != null) {
                    okText = chatMessageInfo.agreementAcceptButton;
                    if (okText == null) {
                        okText = splashActivity.getString(R.string.action_yes);
                    }
                } else {
                    okText = splashActivity.getString(R.string.action_yes);
                }
                String cancelText;
                if ("true".equals(chatMessageInfo != null ? chatMessageInfo.agreementInformationOnly : null)) {
                    cancelText = null;
                } else if (chatMessageInfo == null || (cancelText = chatMessageInfo.agreementCancelButton) == null) {
                    cancelText = splashActivity.getString(R.string.action_no);
                }
                String message = chatMessageInfo != null ? chatMessageInfo.agreementText : null;
                SplashAgreementAction agreementAction = new SplashAgreementAction(splashActivity, chatMessageInfo, 1);
                SplashActions cancelAction = new SplashActions(splashActivity, 0);

                DialogUtils.showAlertDialog(splashActivity, null, message, cancelText, okText, agreementAction, cancelAction, 913);
                return;
            }
        }

        // Also reached with a null conference, in which case nothing is scheduled.
        if (chatMessageInfo != null) {
            splashActivity.loadDelayed(chatMessageInfo);
        }
    }

    public static final void showRetryDialog(SplashActivity splashActivity) {
        DialogUtils.showAlertDialog(splashActivity, splashActivity.getString(R.string.dialog_error_title), splashActivity.getString(R.string.error_link_group), null, splashActivity.getString(R.string.action_ok), new SplashActions(splashActivity, 3), null, 980);
    }

    public static final void openAfterDelay(String link, SplashActivity splashActivity) {
        // Reads the conference extra from the launch intent and posts a TaskRunner with it and the
        // link after the remaining splash delay.
        Intent intent = splashActivity.getIntent();
        Serializable serializable;
        // From API 33 the extra is read through IntentCompat; before that the older lookup is
        // used, and a value of any other type becomes null.
        if (Build.VERSION.SDK_INT >= 33) {
            serializable = IntentCompat.getConference(intent);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("conference");
            serializable = (ChatMessageInfo) (!(serializableExtra instanceof ChatMessageInfo) ? null : serializableExtra);
        }
        ChatMessageInfo chatMessageInfo = (ChatMessageInfo) serializable;
        long delayTime = splashActivity.getRemainingDelay();
        Handler handler = splashActivity.handler;
        TaskRunner taskRunner = new TaskRunner(splashActivity, link, chatMessageInfo, 3);
        handler.postDelayed(taskRunner, delayTime);
    }

    public static final void checkUpdateThenOpen(SplashActivity splashActivity, ChatMessageInfo chatMessageInfo) {
        // Logged-in users first have their user data fetched with tags, and SplashCheckCallback
        // receives the result; otherwise the conference opens directly.
        String title = chatMessageInfo.name;
        UserApi api = new UserApi(splashActivity);
        if (UserApi.isLoggedIn()) {
            api.fetchUserWithTags(new SplashCheckCallback(splashActivity, chatMessageInfo, 3));
            return;
        }
        splashActivity.openConference(chatMessageInfo);
    }

    public final Job openConference(ChatMessageInfo info) {
        // Returns the Job produced for SplashLoadCoroutine2 with this activity and the conference.
        return B_2.w(
                S_2.f(this),
                null,
                new SplashLoadCoroutine2(null, this, info),
                3
        );
    }
}
