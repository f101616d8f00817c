/*
 * Runnable that stores the arguments of one deferred sync call and, when run, forwards them to a
 * conference or wall-chat sync object held by a SyncHolder. Each constructor fixes kind, and run
 * switches on kind to pick both the call and the casts. So the holder's sync must match the kind
 * the task was built with.
 */
package app.sync;

import okhttp3.Callback;
import app.core.ResultCallback;
import app.ui2.AgendaRateCallback;
import app.ui2.AgendaRequestCallback;

public final class ApiCallTask implements Runnable {

    /**
     * 0 rates an agenda item, 1 registers for one, and any other value sends a chat message. Only
     * the constructors set it.
     */
    public final int kind;

    public final Callback holder;

    public final int firstValue;

    public final int secondValue;

    public final String text;

    public final ResultCallback callback;

    public ApiCallTask(SyncHolder holder, int firstValue, int secondValue, String text, AgendaRateCallback callback) {
        this.kind = 0;
        this.holder = holder;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Throws ClassCastException if the holder's sync is not a ConferenceSync.
                SyncHolder rateHolder = (SyncHolder) this.holder;
                ((ConferenceSync) rateHolder.sync).rateAgendaItem(this.firstValue, this.secondValue, this.text, (AgendaRateCallback) this.callback);
                break;
            case 1:
                SyncHolder requestHolder = (SyncHolder) this.holder;
                ((ConferenceSync) requestHolder.sync).registerAgendaItemSse(this.text, this.firstValue, this.secondValue, (AgendaRequestCallback) this.callback);
                break;
            // Kind 2 lands here. The argument order (firstValue, text, secondValue) differs from
            // the other two branches.
            default:
                ((WallChatSync) ((SyncHolder) this.holder).sync).sendChatMessage(this.firstValue, this.text, this.secondValue, this.callback);
                break;
        }
    }

    /**
     * The overloads differ only in parameter order, so the String-first order selects kind 1.
     */
    public ApiCallTask(SyncHolder holder, String text, int firstValue, int secondValue, AgendaRequestCallback callback) {
        this.kind = 1;
        this.holder = holder;
        this.text = text;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.callback = callback;
    }

    public ApiCallTask(SyncHolder holder, int firstValue, String text, int secondValue, ResultCallback callback) {
        this.kind = 2;
        this.holder = holder;
        this.firstValue = firstValue;
        this.text = text;
        this.secondValue = secondValue;
        this.callback = callback;
    }
}
