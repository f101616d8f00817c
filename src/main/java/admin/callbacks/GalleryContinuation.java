/*
 * Continuation object for AdminGalleryActivity.uploadPhoto. On resume it stores the result, sets
 * the highest bit of continuationState and calls uploadPhoto again, passing null as the second
 * argument and itself as the continuation.
 */
package admin.callbacks;

import pl.elnobex.mkonferencja.admin.AdminGalleryActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GalleryContinuation extends ContinuationImpl {
    public int continuationState;
    public Object result;
    public final AdminGalleryActivity activity;

    public GalleryContinuation(AdminGalleryActivity activity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.continuationState |= 0x80000000;
        return AdminGalleryActivity.uploadPhoto(this.activity, null, this);
    }
}
