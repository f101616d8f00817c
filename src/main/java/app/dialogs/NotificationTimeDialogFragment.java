/*
 * Builds a list dialog with one row per lead time in MINUTES and hands the minute count of the
 * tapped row to actionHandler; Cancel closes it without reporting anything.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.ui2.EmptyHolder;
import kotlin.jvm.functions.Function1;
import pl.elnobex.mkonferencja.R;

/**
 * Asks how many minutes before an activity its reminder comes (0 turns reminders off); the choice
 * goes to actionHandler.
 */
public final class NotificationTimeDialogFragment extends DialogFragment {
    public static final EmptyHolder Companion = new EmptyHolder();
    /**
     * The list rows follow this array's order, and the tapped row index is looked up here again,
     * so labels and values stay paired only while both are built from this one array.
     */
    public static final int[] MINUTES = {0, 5, 10, 15, 30, 60};
    public Function1 actionHandler;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        String[] labels = new String[MINUTES.length];
        for (int index = 0; index < MINUTES.length; index++) {
            // The 0 entry gets the "off" text; every other entry shows its number plus the short
            // minutes word, for example 15 becomes "15 " followed by that word.
            labels[index] = MINUTES[index] == 0 ? getString(R.string.notifications_off)
                    : MINUTES[index] + " " + getString(R.string.text_minutes_short);
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(labels, (dialog, which) -> {
                    // The caller sets actionHandler after constructing the fragment; if it is
                    // still null, a tap just closes the dialog.
                    if (actionHandler != null) {
                        actionHandler.invoke(MINUTES[which]);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
