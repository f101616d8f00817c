package app.screens;

/**
 * What a tap on a collected business card (ConferenceAdapter kind 0) does; position is the card's.
 */
public interface ContactScreen {
    void onItemClick(Object view, int position);
}
