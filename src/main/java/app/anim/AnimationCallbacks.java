package app.anim;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The end action of a fade that needs none afterwards (kind 13: the unread badge of a chat row
 * fading in): it does nothing.
 */
public final class AnimationCallbacks implements Function0<Unit> {
    public final int kind;

    public AnimationCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
