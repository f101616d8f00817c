package app.agenda;

import android.view.MenuItem;

import java.util.ArrayList;

import app.model.AgendaCategory;
import app.screens.AgendaFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs after each change in the agenda's category filter dialog (the categories are already saved):
 * the toolbar item shows whether some category is filtered out, and the agenda is loaded again.
 */
public final class CalendarSelectionHandler implements Function0<Unit> {
    public final AgendaFragment fragment;
    public final ArrayList categories;

    public CalendarSelectionHandler(AgendaFragment fragment, ArrayList categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public Unit invoke() {
        boolean filtered = false;
        for (Object category : categories) {
            if (!((AgendaCategory) category).filter) {
                filtered = true;
            }
        }
        fragment.isDetailsShown = filtered;
        MenuItem item = fragment.calendarMenuItem;
        if (item != null && fragment.getActivity() != null) {
            item.setIcon(fragment.requireActivity().getDrawable(filtered ? 2131231046 : 2131231045));
        }
        fragment.refreshJob();
        return Unit.INSTANCE;
    }
}
