package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The confirm action of the news check-in dialog (kind 2, for the news item id). Neither the
 * server API the app talks to nor the news screen offers a check-in (NewsDetailActivity only
 * creates NewsItemClickListener kinds 0 and 2), so confirming does nothing.
 */
public final class ConfirmListener implements Function0<Unit> {
    public final int id;
    public final int kind;
    public final Object target;

    public ConfirmListener(int id, int kind, Object target) {
        this.id = id;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
