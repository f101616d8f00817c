package app.screens;

import model.AgendaFilter;

public final class FragmentFactory {

    /**
     * Values are set straight on the fragment's fields, not through an arguments Bundle.
     */
    public static AgendaFragment create(boolean isSearchEmpty, int tabPosition, AgendaFilter currentGroup, String title, String id) {
        AgendaFragment fragment = new AgendaFragment();
        fragment.tabPosition = tabPosition;
        fragment.isSearchEmpty = isSearchEmpty;
        fragment.currentGroup = currentGroup;
        fragment.title = title;
        fragment.id = id;
        return fragment;
    }
}
