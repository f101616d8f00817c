/*
 * Two shared Function1 instances that ignore their argument and return Unit, one for layer blocks
 * and one for placement blocks, told apart by kind.
 */
package ui.layout.core;

import app.graphics.LaunchBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoopFunction1 extends Lambda implements Function1 {
    public static final NoopFunction1 layerBlockNoop;
    public static final NoopFunction1 placementBlockNoop;
    // 0: layer block, otherwise placement block
    public final int kind;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LaunchBlock launchBlock = (LaunchBlock) obj;
                return Unit.INSTANCE;
            default:
                PlacementScope placementScope = (PlacementScope) obj;
                return Unit.INSTANCE;
        }
    }

    static {
        int i = 0;
        // Both instances take one argument; kind 0 is the layer block and kind 1 the placement
        // block.
        layerBlockNoop = new NoopFunction1(1, i);
        placementBlockNoop = new NoopFunction1(1, i + 1);
    }

    public NoopFunction1(int i, int i2) {
        super(i);
        this.kind = i2;
    }
}
