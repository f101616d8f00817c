// kotlin.ResultKt and kotlin.LazyKt
package f9;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

public final class a_2 {
    private a_2() {
    }

    public static Lazy d(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    public static void f(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
