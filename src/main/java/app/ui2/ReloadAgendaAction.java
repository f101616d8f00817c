/*
 * Produces an action that calls registerAgendaItemSse for the screen's title with the stored
 * offset and limit, and reports back through a kind 0 request callback.
 */
package app.ui2;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;

public final class ReloadAgendaAction implements t9.a_2 {
    public final AgendaDetailActivity activity;
    public final int limit;
    public final int offset;

    /**
     * The first argument is stored as offset and the second as limit.
     */
    public ReloadAgendaAction(int i, int i2, AgendaDetailActivity agendaDetailActivity) {
        this.activity = agendaDetailActivity;
        this.offset = i;
        this.limit = i2;
    }

    @Override
    public final Object a() {
        MKApp app2 = MKApp.instance;
        app2.getConferenceSync().registerAgendaItemSse(this.activity.title, this.offset, this.limit, new AgendaRequestCallback(0, this.activity));
        return kotlin.Unit.INSTANCE;
    }
}
