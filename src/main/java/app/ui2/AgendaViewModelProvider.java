/*
 * Lambda that returns, by type, one part of the agenda detail screen's view-model setup: 0 gives
 * the default factory, 1 the view-model store, and any other value the default creation extras.
 * These are the three suppliers an androidx lazy view-model lookup takes.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;

public final class AgendaViewModelProvider extends Lambda implements Function0 {
    public final int type;
    public final AgendaDetailActivity activity;

    public AgendaViewModelProvider(int i, AgendaDetailActivity agendaDetailActivity) {
        super(0);
        this.type = i;
        this.activity = agendaDetailActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
