package pl.elnobex.mkonferencja.admin

import app.model.PhotoItem
import pl.elnobex.mkonferencja.MKApp

/** The event's photo albums (those photos can be uploaded to), as stored by the last sync. */
@Suppress("UNCHECKED_CAST")
internal val MKApp.albums: List<PhotoItem>?
    get() = getAgendaDatabase().getAlbums() as List<PhotoItem>?
