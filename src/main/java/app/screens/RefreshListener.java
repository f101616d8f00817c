/*
 * Forwards both callbacks to the gallery fragment's refreshData, so either one reloads it; c
 * ignores its argument.
 */
package app.screens;

public final class RefreshListener implements d.b_2, S2.j_2 {
    public final GalleryFragment owner;

    public RefreshListener(GalleryFragment galleryFragment) {
        this.owner = galleryFragment;
    }

    @Override
    public void b() {
        this.owner.refreshData();
    }

    @Override
    public void c(Object obj) {
        this.owner.refreshData();
    }
}
