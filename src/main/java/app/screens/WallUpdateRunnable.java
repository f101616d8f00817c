package app.screens;

import app.adapters.MultiTypeAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.elnobex.mkonferencja.model.FileInfo;

/**
 * Runs when the like button's animation ends: the wall entry's row is redrawn with its current
 * state. kind is 1 after a successful like request and 0 after a failed one.
 */
public final class WallUpdateRunnable implements Function0<Unit> {
    public final WallFragment fragment;
    public final FileInfo entry;
    public final int kind;

    public WallUpdateRunnable(WallFragment fragment, FileInfo entry, int kind) {
        this.fragment = fragment;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        MultiTypeAdapter adapter = fragment.wallAdapter;
        if (adapter != null) {
            adapter.updateItem(entry);
        }
        return Unit.INSTANCE;
    }
}
