package callbacks;

import app.model.Activity2;
import app.ui2.ActivityDetailCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.elnobex.mkonferencja.activities.ActivityDetailActivity;

/**
 * Kind 3: the user confirmed joining the side event; the sign-up is sent (activity/register.json)
 * and its answer goes to the screen's ActivityDetailCallback.
 */
public final class ConfirmAction implements Function0<Unit> {
    public final ActivityDetailActivity screen;
    public final int kind;
    public final Activity2 item;

    public ConfirmAction(ActivityDetailActivity screen, int kind, Activity2 item) {
        this.screen = screen;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public Unit invoke() {
        if (this.screen.dataSource != null && this.item != null) {
            this.screen.dataSource.registerActivity(this.item.id, new ActivityDetailCallback(this.item, this.screen));
        }
        return Unit.INSTANCE;
    }
}
