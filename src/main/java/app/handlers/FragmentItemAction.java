package app.handlers;

import app.screens.ResponseHandler;
import app.screens.WallFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.elnobex.mkonferencja.model.FileInfo;

/**
 * Kind 3: the user confirmed reporting someone else's wall entry (report.json, no message and no
 * comment); the answer is told to the user (ResponseHandler kind 2).
 */
public final class FragmentItemAction implements Function0<Unit> {
    public final WallFragment fragment;
    public final int kind;
    public final FileInfo entry;

    public FragmentItemAction(WallFragment fragment, int kind, FileInfo entry) {
        this.fragment = fragment;
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public Unit invoke() {
        if (this.fragment.wallRepository != null) {
            this.fragment.wallRepository.reportWallEntry(this.entry, "", 0, new ResponseHandler(this.fragment, 2));
        }
        return Unit.INSTANCE;
    }
}
