package pl.elnobex.mkonferencja.model;

import java.io.Serializable;

/**
 * An image shown in the gallery viewer or an image list: gallery photos, map plans and single
 * photos opened from other screens. Passed as the "photo" extra, or in the "items" list.
 */
public class Item implements Serializable {
    public int id;
    public String title;
    public String photo;
    public String photoOriginal;
    public String video;
    public int type;
    public int viewType;
}
