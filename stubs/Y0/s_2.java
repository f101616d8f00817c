// Flow collector wrapper of a minified library (internal; only a ViewBinder kind that nothing constructs reaches it)
package Y0;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public class s_2 implements FlowCollector<Object> {
    private final FlowCollector<Object> collector;

    public s_2(FlowCollector<Object> collector) {
        this.collector = collector;
    }

    @Override
    public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        return collector.emit(value, continuation);
    }
}
