// kotlin.jvm.functions.Function1
package t9;

import kotlin.jvm.functions.Function1;

public interface c_2 extends Function1<Object, Object> {
    Object b(Object p1);

    @Override
    default Object invoke(Object p1) {
        return b(p1);
    }
}
