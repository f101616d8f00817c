/*
 * Keeps the suspended state of PushMessagingService.handlePushData. On resume, invokeSuspend
 * stores the incoming result, sets the sign bit of labelBits, and calls handlePushData again with
 * the service, null for the two middle arguments, and this continuation.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.google.firebase.messaging.RemoteMessage;
import pl.elnobex.mkonferencja.manager.PushMessagingService;

public final class PushContinuation extends ContinuationImpl {
    public RemoteMessage callback;
    public int label;
    public int labelBits;
    public final PushMessagingService service;
    public ObjectRef resultRef;
    public Object result;
    public int state;
    public long timestamp;

    public PushContinuation(PushMessagingService pushMessagingService, ContinuationImpl continuation) {
        super(continuation);
        this.service = pushMessagingService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return PushMessagingService.handlePushData(this.service, null, null, this);
    }
}
