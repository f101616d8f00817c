package fragments;

import app.screens.ContactScreen;

/**
 * The business-card list's source in ConferenceAdapter kind 0: the BusinessCardFragment that shows
 * the cards (read by ActionClickListener) and what a tap on a card does.
 */
public final class CardScreen implements ContactScreen {
    public final Object fragment;
    public final ContactScreen onClick;

    public CardScreen(Object fragment, ContactScreen onClick) {
        this.fragment = fragment;
        this.onClick = onClick;
    }

    @Override
    public final void onItemClick(Object view, int position) {
        onClick.onItemClick(view, position);
    }
}
