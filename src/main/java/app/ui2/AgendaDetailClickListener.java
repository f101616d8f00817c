/*
 * Dispatches a click to one of three handlers by kind, and each handler reads value and target
 * differently. Kind 0 treats value as the registration opening time in epoch seconds and target as
 * the agenda detail screen. It shows a snackbar while registration is not yet open and asks for
 * login when the user is not logged in. Otherwise it opens either a seat-count dialog or a yes/no
 * confirmation whose confirm action is an AgendaDetailAction of kind 1. Kind 1 passes value to a
 * FormFragment as an item index, and any other kind applies value as a selection index to a
 * SelectionHolder's dialog.
 */
package app.ui2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.screens.FormFragment;
import app.selection.SelectionDialog;
import app.selection.SelectionHolder;
import app.sync.DateFormats;
import app.util2.DialogUtils;
import app.core.UserApi;
import app.dialogs.NumberInputDialog;
import app.events.NumberResultListener;
import pl.elnobex.mkonferencja.model.AgendaItem;

import java.util.Date;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;

public final class AgendaDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * Argument order matters: the first int becomes value and the second becomes kind, so a caller
     * passing (index, 1, fragment) reaches the form-item branch.
     */
    public AgendaDetailClickListener(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        int i2 = this.value;
        Object obj = this.target;
        switch (i) {
            case 0:
                {
                    AgendaDetailActivity agendaDetailActivity = (AgendaDetailActivity) obj;
                    AgendaDetailActivity.Companion.getClass();
                    // The current time is divided down to seconds so it can be compared with value
                    // directly. For display, opensAt * 1000 turns it back into milliseconds for
                    // Date. Because value is an int, an opening time can only be as large as the
                    // int range of seconds.
                    long now = System.currentTimeMillis() / 1000;
                    long opensAt = i2;
                    // The comparison is strict, so at the exact opening second registration is
                    // already allowed and the snackbar is no longer shown.
                    if (now < opensAt) {
                        String string = agendaDetailActivity.getString(R.string.registration_not_open_yet, DateFormats.dateTimeShort.format(new Date(opensAt * 1000L)));
                        u9.h.d(string, "getString(...)");
                        DialogUtils.showSnackbar(agendaDetailActivity, string, agendaDetailActivity.findViewById(android.R.id.content));
                    } else {
                        Context applicationContext = agendaDetailActivity.getApplicationContext();
                        new Handler(Looper.getMainLooper());
                        applicationContext.getApplicationContext();
                        MKApp.Companion.getClass();
                        u9.h.b(MKApp.instance);
                        // This login check comes after the time check, so a user who is not logged
                        // in still sees the not-open-yet snackbar before opening time.
                        if (!UserApi.isLoggedIn()) {
                            agendaDetailActivity.showLoginRequired();
                        } else {
                            AgendaItem item = agendaDetailActivity.agendaItem;
                            // more than one seat available: ask for the number of seats first
                            if ((item != null ? item.amountLimitPerRegister : 0) > 1) {
                                u9.h.b(item);
                                int itemId = item.id;
                                AgendaItem current = agendaDetailActivity.agendaItem;
                                u9.h.b(current);
                                int maxSeats = current.amountLimitPerRegister;
                                // The chosen number goes to a NumberResultListener of kind 3 that
                                // is bound to the item id. maxValue caps the dialog at the
                                // per-registration limit; for example, a limit of 4 caps the input
                                // at 4.
                                NumberResultListener listener = new NumberResultListener(itemId, 3, agendaDetailActivity);
                                NumberInputDialog numberInputDialog = new NumberInputDialog();
                                numberInputDialog.resultListener = listener;
                                numberInputDialog.maxValue = maxSeats;
                                numberInputDialog.show(agendaDetailActivity.getSupportFragmentManager(), "Dialog");
                            } else {
                                // A missing agendaItem also ends up in this branch, because its
                                // limit counts as 0, and the confirmation then carries id 0. A
                                // limit of exactly 1 also lands here, so a single seat is
                                // registered without asking for a count.
                                int itemId = item != null ? item.id : 0;
                                // Items that need approval get the approval-specific confirmation
                                // text. A null item gets the plain text.
                                String string = agendaDetailActivity.getString(item != null && item.requiresApproval ? R.string.confirm_registration_approval : R.string.confirm_registration);
                                u9.h.b(string);
                                // Confirming runs AgendaDetailAction with kind 1, which is the
                                // registration job branch, not the cancel branch.
                                DialogUtils.showConfirmDialog(agendaDetailActivity, null, string, agendaDetailActivity.getString(R.string.no),
                                        agendaDetailActivity.getString(R.string.yes), new AgendaDetailAction(itemId, 1, agendaDetailActivity), null, 977);
                            }
                        }
                    }
                    return;
                }
            case 1:
                ((FormFragment) obj).onItemClicked(i2);
                return;
            default:
                {
                    SelectionHolder selection = (SelectionHolder) obj;
                    SelectionDialog dialog = selection.dialog;
                    // Tapping the index that is already selected only closes the sheet. A
                    // different index is passed to selectItem before the sheet closes. The index
                    // must lie within items.
                    if (i2 != selection.selectedIndex) {
                        SelectionDialog.selectItem(dialog, selection.items[i2]);
                    }
                    dialog.sheet.dismiss();
                    return;
                }
        }
    }

    /**
     * Shorthand constructor for kind 0, where value is the opening time in seconds.
     */
    public AgendaDetailClickListener(int i, AgendaDetailActivity agendaDetailActivity) {
        this.kind = 0;
        this.value = i;
        this.target = agendaDetailActivity;
    }
}
