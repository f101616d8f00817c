/*
 * Builds a GalleryFragment from the given values and copies them onto its fields. Flag 2 in
 * defaults forces the album id to -2, and flag 4 forces the item list to null, overriding whatever
 * the caller passed.
 */
package app.screens;

import java.util.ArrayList;

public final class FragmentFactory {

    // Bits 2 and 4 of defaults select the default album id and item list.
    public static GalleryFragment create(FragmentFactory fragmentFactory, String searchQuery, int albumId, ArrayList items, String message, String id, int defaults) {
        if ((defaults & 2) != 0) {
            albumId = -2;
        }
        if ((defaults & 4) != 0) {
            items = null;
        }
        GalleryFragment galleryFragment = new GalleryFragment();
        galleryFragment.sortMode = albumId;
        galleryFragment.allItems = items;
        galleryFragment.pendingMessage = message;
        galleryFragment.photoId = id;
        galleryFragment.searchQuery = searchQuery;
        return galleryFragment;
    }
}
