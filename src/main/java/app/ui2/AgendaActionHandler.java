/*
 * Implements one callback whose action depends on kind: kind 0 starts a transaction status check
 * for an agenda detail screen, kind 1 passes a registration response back to that screen, and any
 * other kind releases a codec output buffer. Each branch casts the target without checking it, so
 * the target's type must match the kind.
 */
package app.ui2;

import app.codec.MediaCodecWrapper;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;
import pl.elnobex.mkonferencja.model.AgendaRegisterResponse;

public final class AgendaActionHandler implements t9.c_2 {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * The first argument becomes value and the second becomes kind, so callers must pass them in
     * that order.
     */
    public AgendaActionHandler(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0: {
                AgendaDetailActivity activity = (AgendaDetailActivity) this.target;
                int intValue = (Integer) obj;
                MKApp app2 = MKApp.instance;
                app2.getConferenceSync().checkTransactionStatus(activity.title, new AgendaCallback(intValue, this.value, activity));
                break;
            }
            case 1: {
                AgendaDetailActivity activity = (AgendaDetailActivity) this.target;
                AgendaDetailActivity.showRegisterResponse(activity, (AgendaRegisterResponse) obj, this.value);
                break;
            }
            default:
                ((MediaCodecWrapper) this.target).codecBuffers.mediaCodec.releaseOutputBuffer(this.value, ((Boolean) obj).booleanValue());
                ((MediaCodecWrapper) this.target).codecBuffers.setPendingCount(((MediaCodecWrapper) this.target).codecBuffers.getPendingCount() - 1);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
