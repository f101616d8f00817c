/*
 * Runs one of two deferred agenda actions when a() is called, using the stored agenda id and
 * activity and chosen by kind. Kind 0 shows a progress message and asks ConferenceSync to cancel
 * the registration for that id, with the outcome going to an AgendaRequestCallback of kind 2. Any
 * other kind hands a new AgendaRegisterJob for the id to G9.B_2.w. Both paths return Unit.
 */
package app.ui2;

import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;
import app.sync.ConferenceSync;

public final class AgendaDetailAction implements t9.a_2 {
    public final int agendaId;
    public final int kind;
    public final AgendaDetailActivity activity;

    public AgendaDetailAction(int i, int i2, AgendaDetailActivity agendaDetailActivity) {
        this.kind = i2;
        this.activity = agendaDetailActivity;
        this.agendaId = i;
    }

    @Override
    public final Object a() {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AgendaDetailActivity agendaDetailActivity = this.activity;
        int i2 = this.agendaId;
        switch (i) {
            case 0:
                AgendaDetailActivity.Companion.getClass();
                agendaDetailActivity.showMessageRes(R.string.cancel_registration_progress);
                // The cancel request starts only after the progress message is shown, so the
                // message is visible while the request runs.
                new ConferenceSync(agendaDetailActivity).cancelAgendaItem(i2, new AgendaRequestCallback(2, agendaDetailActivity));
                return unit;
            default:
                AgendaDetailActivity.Companion.getClass();
                G9.B_2.w(androidx.lifecycle.S_2.f(agendaDetailActivity), null, new AgendaRegisterJob(agendaDetailActivity, i2, 1, null), 3);
                return unit;
        }
    }
}
