package app.model;

import pl.elnobex.mkonferencja.model.Item;

/**
 * A gallery photo or photo album as ConferenceSync.parsePhotos and parsePhotoAlbum read them from
 * photos-integrated.json (albums carry albumId -2).
 */
public class PhotoItem extends Item {
    public String status;
    public int position;
    public int albumId;
    public int limitPerUser;
    public int dateFrom;
    public int dateTo;
}
