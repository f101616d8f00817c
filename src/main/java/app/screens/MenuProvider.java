/*
 * Supplies the agenda screen's options menu and handles its item clicks, reading and changing
 * fields of the AgendaFragment it was built with. c inflates the menu. d hides every item, shows
 * refresh and search, and picks which favourite item and whether the calendar item show from the
 * fragment's state and the fav session flag. a handles clicks: it refreshes, toggles the search
 * bar, switches the fav flag or opens a calendar selection dialog. The two favourite items work as
 * a toggle, with d and a each showing one and hiding the other.
 */
package app.screens;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;

import app.agenda.CalendarSelectionHandler;
import app.callback.AgendaBinding;
import app.dialogs.MultiSelectDialog;
import app.dialogs.MultiSelectDialogCompanion;
import app.sync.AgendaDatabase;
import app.sync.AppConfig;
import pl.elnobex.mkonferencja.MKApp;

public final class MenuProvider implements Q0.p {
    public final AgendaFragment fragment;

    public MenuProvider(final AgendaFragment agendaFragment) {
        this.fragment = agendaFragment;
    }

    /**
     * Every branch returns false, and so does an unknown item id.
     */
    @Override // Q0.p
    public final boolean a(MenuItem menuItem) {
        u9.h.e(menuItem, "menuItem");
        int itemId = menuItem.getItemId();
        final AgendaFragment agendaFragment = this.fragment;
        if (itemId == 2131362635) {
            agendaFragment.refreshAgenda();
            return false;
        }
        if (itemId == 2131362638) {
            AgendaBinding agendaBinding = (AgendaBinding) agendaFragment.viewRef;
            if (agendaBinding != null) {
                View searchBar = agendaBinding.searchBar;
                // Switches the search bar between VISIBLE (0) and GONE (8), then clears the search
                // text in both cases.
                searchBar.setVisibility(agendaBinding != null && searchBar.getVisibility() == 0 ? 8 : 0);
            }
            AgendaBinding agendaBinding2 = (AgendaBinding) agendaFragment.viewRef;
            if (agendaBinding2 != null) {
                agendaBinding2.searchInput.setText(null);
                return false;
            }
            return false;
        }
        // The item stored as shareMenuItem turns the fav flag off. It hides itself, shows
        // favoriteMenuItem, records false in the session and reruns the job with isSearchEmpty
        // cleared.
        if (itemId == 2131362623) {
            MenuItem menuItem2 = agendaFragment.favoriteMenuItem;
            if (menuItem2 != null) {
                menuItem2.setVisible(true);
            }
            MenuItem menuItem3 = agendaFragment.shareMenuItem;
            if (menuItem3 != null) {
                menuItem3.setVisible(false);
            }
            AppConfig session = agendaFragment.getSession();
            if (session != null) {
                session.setFlag("fav", false);
            }
            agendaFragment.isSearchEmpty = false;
            agendaFragment.refreshJob();
            return false;
        }
        // favoriteMenuItem does the reverse: it sets the fav flag and isSearchEmpty to true before
        // rerunning the job.
        if (itemId == 2131362622) {
            MenuItem menuItem4 = agendaFragment.favoriteMenuItem;
            if (menuItem4 != null) {
                menuItem4.setVisible(false);
            }
            MenuItem menuItem5 = agendaFragment.shareMenuItem;
            if (menuItem5 != null) {
                menuItem5.setVisible(true);
            }
            AppConfig session2 = agendaFragment.getSession();
            if (session2 != null) {
                session2.setFlag("fav", true);
            }
            agendaFragment.isSearchEmpty = true;
            agendaFragment.refreshJob();
            return false;
        }
        if (itemId == 2131362626) {
            // The calendar entries are loaded once and cached on the database class.
            if (AgendaDatabase.id == null) {
                MKApp.Companion.getClass();
                MKApp mKApp = MKApp.di;
                u9.h.b(mKApp);
                AgendaDatabase.id = mKApp.getDatabase().getCalendarEntries();
            }
            // If loading still gives null, the click does nothing.
            final ArrayList arrayList = AgendaDatabase.id;
            if (arrayList != null) {
                MultiSelectDialogCompanion companion = MultiSelectDialog.Companion;
                // The dialog rows come from CalendarSelectionHandler, which receives the fragment
                // and the same list the dialog shows.
                CalendarSelectionHandler selectionHandler = new CalendarSelectionHandler(agendaFragment, arrayList);
                companion.getClass();
                MultiSelectDialog multiSelectDialog = new MultiSelectDialog();
                multiSelectDialog.rowFactory = selectionHandler;
                multiSelectDialog.items = arrayList;
                try {
                    // Any exception while showing the dialog is swallowed, and the click still
                    // returns false.
                    multiSelectDialog.show(agendaFragment.getChildFragmentManager(), "Dialog");
                    return false;
                } catch (Exception unused) {
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * The found items are saved on the fragment so that a can change their visibility later.
     * Visibility here follows the fragment fields as they are when this runs.
     */
    @Override // Q0.p
    public final void d(Menu menu) {
        u9.h.e(menu, "menu");
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            menu.getItem(i).setVisible(false);
        }
        AgendaFragment agendaFragment = this.fragment;
        agendaFragment.favoriteMenuItem = menu.findItem(2131362622);
        agendaFragment.shareMenuItem = menu.findItem(2131362623);
        agendaFragment.calendarMenuItem = menu.findItem(2131362626);
        // The refresh item is used without a null check, so the inflated menu must contain it.
        menu.findItem(2131362635).setVisible(true);
        MenuItem menuItem = agendaFragment.calendarMenuItem;
        if (menuItem != null) {
            // The calendar item shows only while isPendingUpdate is true, and its icon depends on
            // isDetailsShown.
            menuItem.setVisible(agendaFragment.isPendingUpdate);
        }
        AppConfig session = agendaFragment.getSession();
        // A missing session counts as the flag being off, which shows favoriteMenuItem and hides
        // shareMenuItem.
        boolean z4 = session != null && session.getFlag("fav");
        MenuItem menuItem2 = agendaFragment.favoriteMenuItem;
        if (menuItem2 != null) {
            menuItem2.setVisible(!z4);
        }
        MenuItem menuItem3 = agendaFragment.shareMenuItem;
        if (menuItem3 != null) {
            menuItem3.setVisible(z4);
        }
        if (agendaFragment.isDetailsShown) {
            MenuItem menuItem4 = agendaFragment.calendarMenuItem;
            if (menuItem4 != null) {
                menuItem4.setIcon(agendaFragment.requireActivity().getDrawable(2131231046));
            }
        } else {
            MenuItem menuItem5 = agendaFragment.calendarMenuItem;
            if (menuItem5 != null) {
                menuItem5.setIcon(agendaFragment.requireActivity().getDrawable(2131231045));
            }
        }
        MenuItem menuItem6 = menu.findItem(2131362638);
        if (menuItem6 != null) {
            menuItem6.setVisible(true);
        }
    }

    /**
     * Inflates the agenda menu resource into the given menu.
     */
    @Override // Q0.p
    public final void c(Menu menu, MenuInflater menuInflater) {
        u9.h.e(menu, "menu");
        u9.h.e(menuInflater, "menuInflater");
        menuInflater.inflate(2131689473, menu);
    }
}
