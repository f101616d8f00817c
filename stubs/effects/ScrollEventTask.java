// Stand-in for a library internal that only code nothing constructs reaches (a Compose accessibility scroll-event lambda); only the members the project names.
package effects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ScrollEventTask implements Function0<Unit> {
    public ScrollEventTask(Object scope, int kind, Object delegate) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
