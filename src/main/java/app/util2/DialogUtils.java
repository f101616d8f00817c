/*
 * Routes the app's user feedback and outside-app actions through a few core helpers: every
 * snackbar call ends in showSnackbar(Activity, String, View, View) or showColoredSnackbar, every
 * MessageDialog call ends in the private showDialog(FragmentManager, ...), and the plain link,
 * mail and phone calls end in start(Context, Intent), mostly via webUri. The many public names are
 * aliases that only forward, so changing a core helper changes all of them. Fragment overloads
 * look up the host activity, view or fragment manager from the fragment at call time. The class
 * keeps no state, and every member but submit is static.
 */
package app.util2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.base.BaseActivity;
import app.base.MessageDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.elnobex.mkonferencja.R;

/**
 * The app's message, dialog and link helpers. Snackbars show on the given parent (the screen's
 * content by default), above the anchor view when one is given. Dialogs are a MessageDialog with a
 * title, an HTML message and up to three buttons: textN is the main button and runs actionN,
 * textY the second one and runs actionY. The trailing int of many calls is the default-argument
 * mask of the call site; it carries no meaning here.
 */
public class DialogUtils {

    /**
     * Protected rather than private, so subclasses can exist; every helper except submit is static
     * and needs no instance.
     */
    protected DialogUtils() {
    }

    // ---- snackbars on an activity

    public static void showSnackbar(Activity activity, String message, View parent, View anchor) {
        // The activity is read only when parent is null; a non-null parent is used as is, so the
        // activity may then be null.
        View root = parent != null ? parent : activity.findViewById(android.R.id.content);
        // An activity whose content view is absent yields a null root, and then nothing is shown.
        if (root == null) {
            return;
        }
        // A null message becomes empty text rather than reaching Snackbar.make; the bar stays up
        // for the long duration.
        Snackbar snackbar = Snackbar.make(root, message == null ? "" : message, Snackbar.LENGTH_LONG);
        // The anchor makes the snackbar appear above that view, for example above a floating
        // button, instead of at the bottom edge.
        if (anchor != null) {
            snackbar.setAnchorView(anchor);
        }
        snackbar.show();
    }

    /**
     * This overload and the aliases down to show pass no anchor; they differ only in name.
     */
    public static void showSnackbar(Activity activity, String message, View parent) {
        showSnackbar(activity, message, parent, null);
    }

    public static void showSnack(Activity activity, String message, View parent) {
        showSnackbar(activity, message, parent, null);
    }

    public static void showNotice(Activity activity, String message, View parent) {
        showSnackbar(activity, message, parent, null);
    }

    public static void showToast(Activity activity, String message, View parent) {
        showSnackbar(activity, message, parent, null);
    }

    public static void showMessage(Activity activity, String message, View parent) {
        showSnackbar(activity, message, parent, null);
    }

    public static void show(Activity activity, String message, View parent) {
        showSnackbar(activity, message, parent, null);
    }

    /**
     * With no parent, the snackbar lands on the activity's content view.
     */
    public static void showMessage(Activity activity, String message) {
        showSnackbar(activity, message, null, null);
    }

    public static void showError(Activity activity, String message) {
        showSnackbar(activity, message, null, null);
    }

    /**
     * This overload and the aliases below pass the anchor through and leave the mask unused.
     */
    public static void showMessage(Activity activity, String message, View parent, View anchor, int mask) {
        showSnackbar(activity, message, parent, anchor);
    }

    public static void showAlert(Activity activity, String message, View parent, View anchor, int mask) {
        showSnackbar(activity, message, parent, anchor);
    }

    public static void showDialog(Activity activity, String message, View parent, View anchor, int mask) {
        showSnackbar(activity, message, parent, anchor);
    }

    public static void showInfoDialog(Activity activity, String message, View parent, View anchor, int mask) {
        showSnackbar(activity, message, parent, anchor);
    }

    public static void showErrorDialog(Activity activity, String message, View parent, View anchor, int mask) {
        showSnackbar(activity, message, parent, anchor);
    }

    public static void showMessageDialog(Activity activity, String message, View parent, View anchor, int mask) {
        showSnackbar(activity, message, parent, anchor);
    }

    // ---- snackbars on a fragment

    public static void showMessage(Fragment fragment, String message, View parent, View anchor, int mask) {
        // A null parent falls back to the fragment's own view, which is null before onCreateView
        // or after the view is destroyed.
        View root = parent != null ? parent : fragment.getView();
        FragmentActivity activity = fragment.getActivity();
        // Returns early only when both are missing. A null root with a live activity reaches
        // showSnackbar, which then uses the activity's content view, and a null activity with a
        // root also works, because the activity is then never read.
        if (root == null && activity == null) {
            return;
        }
        showSnackbar(activity, message, root, anchor);
    }

    public static void showNotice(Fragment fragment, String message, View parent, View anchor, int mask) {
        showMessage(fragment, message, parent, anchor, mask);
    }

    public static void showToast(Fragment fragment, String message, View parent, View anchor, int mask) {
        showMessage(fragment, message, parent, anchor, mask);
    }

    public static void show(Fragment fragment, String message, View parent, View anchor, int mask) {
        showMessage(fragment, message, parent, anchor, mask);
    }

    /**
     * This overload and the four aliases below always use the fragment's view, or else the
     * activity content, as parent, and keep only the anchor.
     */
    public static void showMessage(Fragment fragment, String message, View anchor, int mask) {
        showMessage(fragment, message, null, anchor, mask);
    }

    public static void showAnchoredMessage(Fragment fragment, String message, View anchor, int mask) {
        showMessage(fragment, message, null, anchor, mask);
    }

    public static void showSnackbar(Fragment fragment, String message, View anchor, int mask) {
        showMessage(fragment, message, null, anchor, mask);
    }

    public static void showError(Fragment fragment, String message, View anchor, int mask) {
        showMessage(fragment, message, null, anchor, mask);
    }

    public static void showDialog(Fragment fragment, String message, View anchor, int mask) {
        showMessage(fragment, message, null, anchor, mask);
    }

    public static void showColoredSnackbar(Fragment fragment, String message, int color, View anchor, int mask) {
        // Unlike showMessage, there is no parent argument and no activity fallback: without a
        // fragment view the call does nothing.
        View root = fragment.getView();
        if (root == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(root, message == null ? "" : message, Snackbar.LENGTH_LONG);
        // The tint replaces the snackbar's default background colour; color is a packed ARGB int.
        snackbar.setBackgroundTint(color);
        if (anchor != null) {
            snackbar.setAnchorView(anchor);
        }
        snackbar.show();
    }

    // ---- dialogs

    private static Function0<Unit> callback(Function0<?> action) {
        // Adapts a nullable action to the Unit-returning callback type that MessageDialog's fields
        // hold; a null action gives a callback that does nothing, and the action's own result is
        // discarded.
        return () -> {
            if (action != null) {
                action.invoke();
            }
            return Unit.INSTANCE;
        };
    }

    private static void showDialog(FragmentManager manager, String title, String message, String textY,
                                   String textN, String neutralText, Function0<?> actionN, Function0<?> actionY) {
        MessageDialog dialog = new MessageDialog();
        dialog.title = title;
        dialog.htmlMessage = message;
        // The labels and actions pair up as follows: positiveText gets textY, negativeText gets
        // textN, the positive callback runs actionN and the neutral callback runs actionY; no
        // callback is set for the negative button here.
        dialog.positiveText = textY;
        dialog.negativeText = textN;
        dialog.neutralText = neutralText;
        dialog.onPositiveCallback = callback(actionN);
        dialog.onNeutralCallback = callback(actionY);
        try {
            // The tag names the added fragment; repeated calls add another dialog each time rather
            // than replacing the earlier one.
            dialog.show(manager, "MessageDialog");
        } catch (IllegalStateException ignored) {
            // The screen was already saved; the dialog is dropped.
        }
    }

    public static void showDialog(Activity activity, String title, String message, String textY, String textN,
                                  Function0<?> actionN, Function0<?> actionY, int mask) {
        // The activity must be a FragmentActivity, since its support fragment manager hosts the
        // dialog; any other Activity throws ClassCastException here. Activity callers always leave
        // the neutral label null.
        showDialog(((FragmentActivity) activity).getSupportFragmentManager(), title, message, textY, textN, null,
                actionN, actionY);
    }

    /**
     * Takes textY before title and message, unlike the other dialog aliases, then forwards them in
     * showDialog's order.
     */
    public static void showAlert(Activity activity, String textY, String title, String message, String textN,
                                 Function0<?> actionN, Function0<?> actionY, int mask) {
        showDialog(activity, title, message, textY, textN, actionN, actionY, mask);
    }

    /**
     * This method and the aliases down to showQuestionDialog forward their arguments unchanged.
     */
    public static void showAlertDialog(Activity activity, String title, String message, String textY, String textN,
                                       Function0<?> actionN, Function0<?> actionY, int mask) {
        showDialog(activity, title, message, textY, textN, actionN, actionY, mask);
    }

    public static void showConfirm(Activity activity, String title, String message, String textY, String textN,
                                   Function0<?> actionN, Function0<?> actionY, int mask) {
        showDialog(activity, title, message, textY, textN, actionN, actionY, mask);
    }

    public static void showConfirmDialog(Activity activity, String title, String message, String textY, String textN,
                                         Function0<?> actionN, Function0<?> actionY, int mask) {
        showDialog(activity, title, message, textY, textN, actionN, actionY, mask);
    }

    public static void showConfirmation(Activity activity, String title, String message, String textY, String textN,
                                        Function0<?> actionN, Function0<?> actionY, int mask) {
        showDialog(activity, title, message, textY, textN, actionN, actionY, mask);
    }

    public static void showDetailedDialog(Activity activity, String title, String message, String textY, String textN,
                                          Function0<?> actionN, Function0<?> actionY, int mask) {
        showDialog(activity, title, message, textY, textN, actionN, actionY, mask);
    }

    public static void showQuestionDialog(Activity activity, String title, String message, String textY, String textN,
                                          Function0<?> actionN, Function0<?> actionY, int mask) {
        showDialog(activity, title, message, textY, textN, actionN, actionY, mask);
    }

    /**
     * Same as showDialog with a zero mask, which is unused anyway.
     */
    public static void showRetry(Activity activity, String title, String message, String textY, String textN,
                                 Function0<?> actionN, Function0<?> actionY) {
        showDialog(activity, title, message, textY, textN, actionN, actionY, 0);
    }

    /** One-button dialog: the message with buttonText, which runs action. */
    public static void showMessageDialog(Activity activity, String message, String buttonText, String title,
                                         Function0<?> action, int mask) {
        // buttonText fills textN, so it becomes the negative label, while action goes to the
        // positive callback; textY and actionY are null, so positiveText stays unset and the
        // neutral callback does nothing.
        showDialog(activity, title, message, null, buttonText, action, null, mask);
    }

    public static void showDialog(Fragment fragment, String title, String message, String textY, String textN,
                                  String neutralText, Function0<?> actionN, Function0<?> actionY, int mask) {
        // Uses the fragment's parent manager, which AndroidX provides only while the fragment is
        // attached; otherwise getParentFragmentManager throws IllegalStateException before the try
        // in showDialog is reached.
        showDialog(fragment.getParentFragmentManager(), title, message, textY, textN, neutralText, actionN, actionY);
    }

    public static void showAlert(Fragment fragment, String title, String message, String textY, String textN,
                                 String neutralText, Function0<?> actionN, Function0<?> actionY, int mask) {
        showDialog(fragment, title, message, textY, textN, neutralText, actionN, actionY, mask);
    }

    public static void showConfirmDialog(Fragment fragment, String title, String message, String textY, String textN,
                                         String neutralText, Function0<?> actionN, Function0<?> actionY, int mask) {
        showDialog(fragment, title, message, textY, textN, neutralText, actionN, actionY, mask);
    }

    public static void showHtmlDialog(Fragment fragment, String title, String message, String textY, String textN,
                                      String neutralText, Function0<?> actionN, Function0<?> actionY, int mask) {
        showDialog(fragment, title, message, textY, textN, neutralText, actionN, actionY, mask);
    }

    public static void showQuestion(Fragment fragment, String title, String message, String textY, String textN,
                                    String neutralText, Function0<?> actionN, Function0<?> actionY, int mask) {
        showDialog(fragment, title, message, textY, textN, neutralText, actionN, actionY, mask);
    }

    public static void showConfirm(Fragment fragment, String title, String message, String textY, String textN,
                                   String neutralText, Function0<?> actionN, Function0<?> actionY, int mask) {
        showDialog(fragment, title, message, textY, textN, neutralText, actionN, actionY, mask);
    }

    /**
     * Despite its dialog-style name, this method shows a snackbar through showMessage.
     */
    public static void showInfo(Fragment fragment, String message, View parent, View anchor, int mask) {
        showMessage(fragment, message, parent, anchor, mask);
    }

    /** Information dialog with one OK button tinted with color, which runs action. */
    public static void showInfo(Activity activity, String title, String message, int color, Function0<?> action,
                                int mask) {
        // Built with Material components; show() both creates and displays the dialog, and its
        // returned instance is needed to reach the button.
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // A null action still lets OK dismiss the dialog.
                    if (action != null) {
                        action.invoke();
                    }
                })
                .show();
        // The positive button exists only once the dialog is shown, so its text colour is set
        // after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
    }

    // ---- the wait dialog of a BaseActivity

    public static void showLoader(Activity activity) {
        ((BaseActivity) activity).showMessage(activity.getString(R.string.wait_data));
    }

    /**
     * The activity must be a BaseActivity, or the cast throws ClassCastException.
     */
    public static void dismissProgress(Activity activity) {
        ((BaseActivity) activity).dismissDialog();
    }

    // ---- keyboard and screen

    public static void hideKeyboard(Activity activity) {
        // A detached fragment passes null here through hideKeyboard(Fragment), which makes the
        // call a no-op.
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // Without a focused view, the decor view's token stands in; any view attached to the
        // window gives the same token.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard however it was opened.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Fragment fragment) {
        hideKeyboard(fragment.getActivity());
    }

    /**
     * The scale from dp to pixels, for example 2.0 on a 320 dpi screen, where 48 dp becomes 96 px.
     */
    public static double getScreenDensity(Activity activity) {
        return activity.getResources().getDisplayMetrics().density;
    }

    // ---- links, mail and phone

    private static boolean start(Context context, Intent intent) {
        // Returns false when the context is null or no app handles the intent, so callers never
        // see ActivityNotFoundException.
        if (context == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException ignored) {
            // No app handles it.
            return false;
        }
    }

    private static Uri webUri(String url) {
        String s = url == null ? "" : url.trim();
        if (!s.isEmpty() && !s.contains("://")) {
            s = "http://" + s;
        }
        return Uri.parse(s);
    }

    /** Opens the URL in the user's browser. */
    /** False when nothing could open the URL. */
    public static boolean openUrl(Context context, String url) {
        // The result tells whether an app accepted the intent; the fragment overloads below ignore
        // it.
        return start(context, new Intent(Intent.ACTION_VIEW, webUri(url)));
    }

    public static void openUrl(Fragment fragment, String url) {
        // A detached fragment gives a null activity, which start turns into a false result rather
        // than an exception.
        openUrl(fragment.getActivity(), url);
    }

    public static void openWeb(Fragment fragment, String url) {
        openUrl(fragment.getActivity(), url);
    }

    public static void openLink(Fragment fragment, String url) {
        openUrl(fragment.getActivity(), url);
    }

    public static void openYoutube(Activity activity, String url) {
        openUrl(activity, url);
    }

    public static void openYoutube(Fragment fragment, String url) {
        openUrl(fragment.getActivity(), url);
    }

    /** Opens the URL in an in-app browser tab whose toolbar has the given color. */
    public static void openUrl(int color, Fragment fragment, String url) {
        Context context = fragment.getActivity();
        if (context == null) {
            return;
        }
        try {
            CustomTabsIntent tab = new CustomTabsIntent.Builder()
                    .setToolbarColor(color | Color.BLACK)
                    .setStartAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left)
                    .setExitAnimations(context, R.anim.slide_in_left, R.anim.slide_out_right)
                    .build();
            tab.launchUrl(context, webUri(url));
        } catch (ActivityNotFoundException e) {
            // If the launch throws ActivityNotFoundException, the raw URL goes through
            // openUrl(Context, String), which recomputes webUri and returns false quietly if that
            // launch fails too.
            openUrl(context, url);
        }
    }

    /**
     * This method and the two aliases below forward their arguments unchanged.
     */
    public static void openInAppWeb(int color, Fragment fragment, String url) {
        openUrl(color, fragment, url);
    }

    public static void openInBrowser(int color, Fragment fragment, String url) {
        openUrl(color, fragment, url);
    }

    public static void openLink(int color, Fragment fragment, String url) {
        openUrl(color, fragment, url);
    }

    public static void sendEmail(Context context, String email, String subject) {
        // ACTION_SENDTO with a mailto URI offers only apps that handle mail.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        // A null or empty subject is left out rather than sent as an empty extra.
        if (subject != null && !subject.isEmpty()) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        start(context, intent);
    }

    public static void sendEmail(Fragment fragment, String email, String subject) {
        sendEmail(fragment.getActivity(), email, subject);
    }

    /** Writes to the contact address, with the name as the subject. */
    public static void showContactDialog(Fragment fragment, String email, String name) {
        // The name argument becomes the mail subject; despite the method name, no dialog is shown.
        sendEmail(fragment.getActivity(), email, name);
    }

    public static void callPhone(Fragment fragment, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        start(fragment.getActivity(), new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void dialPhone(Fragment fragment, String phone) {
        callPhone(fragment, phone);
    }

    // ---- members the pasted GL and layout code names (nothing in the app builds their kinds)

    /** A copy of the whole array. */
    public static float[] copyOf(float[] array) {
        return java.util.Arrays.copyOf(array, array.length);
    }

    public static app.support.NodeWrapper getOuterWrapper(app.support.NodeWrapper wrapper) {
        // Every call throws UnsupportedOperationException; the argument is not read.
        throw new UnsupportedOperationException();
    }

    public Object submit(Object url, java.util.List items) {
        // An instance method, unlike the rest of the class; any call throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
}
