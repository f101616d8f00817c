package defaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * SpinnerEditText's listeners until a screen sets its own: kind 13 for a picked item, kind 14 for
 * a tap on an item's icon. Both do nothing.
 */
public final class DefaultFunction implements Function2<Object, Object, Object> {
    public final int kind;

    public DefaultFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return Unit.INSTANCE;
    }
}
