package app.config;

import com.bumptech.glide.e_2;

import app.sync.AgendaDatabase;

/** The stored conference of the active event. */
public final class EventConfig {
    public static e_2 getInstance() {
        return AgendaDatabase.getConference();
    }
}
