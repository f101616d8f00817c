package app.screens;

/**
 * The owner of an ActionViewHolder2 row: kind 2 is a GalleryFragment target, any other kind a
 * ChatRoomsFragment.
 */
public final class ActionModel {
    public final int kind;
    public final Object target;

    public ActionModel(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
