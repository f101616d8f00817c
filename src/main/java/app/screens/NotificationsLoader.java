/*
 * Reads the notifications whose publish time has already passed from the app database, newest
 * first, and stores them in the owning fragment's notifications field. invoke creates a fresh
 * instance bound to the continuation and runs invokeSuspend at once.
 */
package app.screens;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.model.NotificationItem;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import l9.i_2;
import app.text.StringUtils;

import pl.elnobex.mkonferencja.MKApp;

public final class NotificationsLoader extends i_2 implements Function2<Object, Object, Object> {

    public final NotificationsFragment owner;

    public NotificationsLoader(NotificationsFragment notificationsfragment, Continuation continuation) {
        super(2, continuation);
        owner = notificationsfragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        return ((NotificationsLoader)create((Continuation)obj1, (CoroutineScope)obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj)
    {
        return new NotificationsLoader(owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);

        MKApp app = MKApp.instance;
        Intrinsics.checkNotNull(app);
        // publishAt is compared in whole seconds since the epoch. For example, a current time of
        // 1000000500 ms becomes 1000000, so a row with publishAt 1000001 is left out until a
        // second later.
        Cursor cursor = app.getDatabase().getReadableDatabase().rawQuery("SELECT id, title, message, publishAt, groupIds FROM Notification WHERE publishAt <= ? ORDER BY publishAt DESC", new String[] {
            String.valueOf((int)(new Date().getTime() / 1000L))
        });
        ArrayList list = StringUtils.cursorToList(cursor);
        // The loop continues from wherever cursorToList left the cursor. It appends one
        // NotificationItem per remaining row, reading the columns by their position in the SELECT
        // list.
        while (!cursor.isAfterLast())
        {
            NotificationItem item = new NotificationItem();
            item.id = cursor.getInt(0);
            item.title = cursor.getString(1);
            item.message = cursor.getString(2);
            item.publishAt = cursor.getInt(3);
            item.groupIds = cursor.getString(4);
            list.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        owner.notifications = list;
        return Unit.INSTANCE;
    }
}
