package callbacks;

import admin.callbacks.AdminPushCallback;
import app.sync.PushApi;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import pl.elnobex.mkonferencja.admin.AdminPushActivity;

/** The block AdminPushActivity launches last in onCreate: loads the groups a push can go to. */
public final class LoadPushDataBlock implements Function2<Object, Continuation<Object>, Object> {
    private final AdminPushActivity activity;

    public LoadPushDataBlock(AdminPushActivity activity, Continuation completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        new PushApi(activity).fetchUserGroups(new AdminPushCallback(activity, 0));
        return Unit.INSTANCE;
    }
}
