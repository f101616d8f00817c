package app.actions;

import app.core.UserApi;
import app.screens.WallFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.elnobex.mkonferencja.model.FileInfo;

/**
 * Kind 5: the poster (or an admin) confirmed deleting the wall entry at position; an admin deletes
 * through the moderation call. The answer goes to the wall's load callback.
 */
public final class PositionAction implements Function0<Unit> {
    public final int position;
    public final int kind;
    public final WallFragment fragment;

    public PositionAction(int position, int kind, WallFragment fragment) {
        this.position = position;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        WallFragment fragment = this.fragment;
        if (fragment.wallRepository != null && this.position < fragment.items.size()) {
            FileInfo entry = (FileInfo) fragment.items.get(this.position);
            if (UserApi.isAdmin()) {
                fragment.wallRepository.deleteWallEntryAsAdmin(entry, fragment.loadCallback);
            } else {
                fragment.wallRepository.deleteOwnWallEntry(entry, fragment.loadCallback);
            }
        }
        return Unit.INSTANCE;
    }
}
