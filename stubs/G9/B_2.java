// kotlinx.coroutines.BuildersKt and kotlinx.coroutines.SupervisorKt
package G9;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class B_2 {
    private B_2() {
    }

    /** SupervisorJob(). */
    public static CompletableJob d() {
        return SupervisorKt.SupervisorJob(null);
    }

    /** launch(scope, context, block); mask 1: context left out. */
    public static Job w(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        // Unlike launch, which takes a start mode, this stub always uses CoroutineStart.DEFAULT.
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
