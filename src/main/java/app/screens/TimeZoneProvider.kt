package app.screens

import app.events.FavoriteEvents

/** The "agenda data changed" flag (FavoriteEvents) under the name the agenda screen observes it by. */
object TimeZoneProvider {
    @JvmStatic
    fun liveData(): FavoriteEvents = FavoriteEvents.instance()
}
