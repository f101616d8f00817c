/*
 * One click listener shared by several dialogs and a fragment: the mode fixed at construction
 * picks the type the owner is cast to and what the click does. Most modes read values from the
 * owner's views or fields and pass them to a callback stored on that owner, while the default mode
 * changes the wall page. Mode and owner must match, or the cast throws ClassCastException.
 */
package app.base;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;

import app.dispatch.SwitchTask;
import app.content.ContentInfoHolder;
import app.dialogs.AmountDialog;
import app.dialogs.ContactDialog;
import app.dialogs.EditTextDialog;
import app.dialogs.FeedbackDialog;
import app.dialogs.SimpleActionDialog;
import app.dialogs.TextInputDialog;
import app.dialogs.TextInputListener;
import app.dialogs.TwoFieldInputDialog;
import app.screens.WallFragment;
import app.sync.AppConfig;
import app.text.StringUtils;
import app.util2.DialogUtils;
import views.ViewUtils;

import pl.elnobex.mkonferencja.activities.ProductDetailActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Fragment owner;

    public DialogClickListener(Fragment fragment, int i) {
        mode = i;
        owner = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only the default mode reads the clicked index i; every other case ignores it.
        switch (mode) {
            case 0:
                ActionCallback actionCallback = ((ProgressDialog) owner).callback;
                // With no callback set, the click does nothing here.
                if (actionCallback != null) {
                    actionCallback.onConfirm();
                    return;
                }
                return;
            case 1:
                EditTextDialog dialog = (EditTextDialog) owner;
                if (dialog.callback != null) {
                    // The callback gets the field text as typed; anything it throws is swallowed.
                    String str = dialog.input.getText().toString();

                    try {
                        dialog.callback.onResult(str);
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }

                return;
            case 2:
                AmountDialog dialog2 = (AmountDialog) owner;
                ContentInfoHolder holder = dialog2.amountProvider;

                if (holder != null) {
                    // The parsed amount is stored on the activity before the follow-up dialog is
                    // shown, so it is already set when that dialog appears.
                    double amount = StringUtils.parseAmount(dialog2.amountField);
                    // holder.activity must be a ProductDetailActivity, or the cast throws.
                    ProductDetailActivity activity = (ProductDetailActivity) holder.activity;
                    activity.amount = amount;
                    DialogUtils.showDialog(activity, null, activity.getString(2131951730), activity.getString(2131951786),
                            activity.getString(2131951842), new SwitchTask(13, activity), null, 977);
                    return;
                }

                return;
            case 3:
                TwoFieldInputDialog dialog3 = (TwoFieldInputDialog) owner;
                // The dialog's views are bound before itemFactory runs.
                ViewUtils.bindViews(dialog3, dialog3.dialogView);
                dialog3.itemFactory.invoke();
                return;
            case 4:
                TextInputListener inputListener = ((TextInputDialog) owner).listener;
                if (inputListener != null) {
                    inputListener.onCancel();
                    return;
                }

                return;
            case 5:
                ContactDialog dialog4 = (ContactDialog) owner;
                // The four fields are read from builder in order; a null builder hands
                // StringUtils.toText a null for all four.
                dialog4.onConfirm.invoke(
                        StringUtils.toText(dialog4.builder != null ? (TextInputEditText) dialog4.builder.first : null),
                        StringUtils.toText(dialog4.builder != null ? (TextInputEditText) dialog4.builder.second : null),
                        StringUtils.toText(dialog4.builder != null ? (TextInputEditText) dialog4.builder.third : null),
                        StringUtils.toText(dialog4.builder != null ? (TextInputEditText) dialog4.builder.fourth : null)
                );
                return;
            case 6:
                FeedbackDialog dialog5 = (FeedbackDialog) owner;
                String text2;
                TextInputEditText editText;

                if (dialog5.views != null) {
                    editText = (TextInputEditText) dialog5.views.second;
                } else {
                    editText = null;
                }

                text2 = StringUtils.toText(editText);
                Float rating;

                if (dialog5.views != null) {
                    rating = ((AppCompatRatingBar) dialog5.views.third).getRating();
                } else {
                    rating = null;
                }

                // A rating of exactly zero is not submitted
                if (rating == null || rating.floatValue() != 0.0f) {
                    // Worked cases: rating 3.5 sends (3.5, text), rating 0 sends nothing, and null
                    // views send (0.0, whatever toText gives for null).
                    float floatValue = rating != null ? rating.floatValue() : 0.0f;
                    dialog5.onSubmit.invoke(floatValue, text2);
                    return;
                }
                return;
            case 7:
                ((SimpleActionDialog) owner).action.invoke();
                return;
            default:
                WallFragment wallFragment = (WallFragment) owner;
                // The clicked index becomes the page, then the fragment's job is restarted and the
                // page is passed with the key "wallOrderType" to the session preferences; with no
                // session, the page is not saved.
                wallFragment.page = i;
                wallFragment.refreshJob();
                AppConfig session = wallFragment.getSession();

                if (session != null) {
                    int i1 = wallFragment.page;
                    session.preferences.putInt(i1, "wallOrderType");
                    return;
                }

                return;
        }
    }
}
