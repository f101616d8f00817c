/*
 * Coroutine body that finds the ActivityCategory whose id equals the item's categoryId and stores
 * it in the screen's selectedSession. It reads the categories through StringUtils.filter on the
 * category DAO's Room database and keeps the first match. selectedSession ends up null when the
 * screen has no dataSource, when the query returns null or when no id matches.
 */
package app.ui2;

import java.util.List;

import androidx.room.RoomDatabase;
import kotlinx.coroutines.CoroutineScope;
import app.conference.query.ProductQueryFunction;
import app.model.Activity2;
import app.model.ActivityCategory;
import app.sync.WallChatSync;
import app.text.StringUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import l9.i_2;
import pl.elnobex.mkonferencja.activities.ActivityDetailActivity;
import pl.elnobex.mkonferencja.manager.ActivityDatabase;
import kotlin.jvm.functions.Function2;

public final class ActivityDetailLoader extends i_2 implements Function2<Object, Object, Object> {
	public final ActivityDetailActivity activity;
	public final Activity2 item;

	public ActivityDetailLoader(ActivityDetailActivity activity, Activity2 item, Continuation continuation) {
		super(2, continuation);

		this.activity = activity;
		this.item = item;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		ActivityDetailLoader activityDetailLoader = (ActivityDetailLoader) p(
		(Continuation) obj2,
		(CoroutineScope) obj);
		Unit unit = Unit.INSTANCE;
		activityDetailLoader.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Continuation p(Continuation continuation, Object obj) {
		return new ActivityDetailLoader(activity, item, continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows if the incoming result holds a failure.
		ResultKt.throwOnFailure(obj);
		ActivityDetailActivity activity = this.activity;
		WallChatSync dataSource = activity.dataSource;
		ActivityCategory activityCategory = null;
		if (dataSource != null) {
			// dataSource.database is cast to ActivityDatabase, so a database of another type
			// throws ClassCastException.
			RoomDatabase database = ((ActivityDatabase) dataSource.database).activityCategoryDao().db;
			ProductQueryFunction query = new ProductQueryFunction(27);
			List filter = StringUtils.filter(database, true, false, query);
			if (filter != null) {
				int size = filter.size();
				activityCategory = null;
				for (int i = 0; i < size; i++) {
					Object obj2 = filter.get(i);
					if (((ActivityCategory) obj2).id == item.categoryId) {
						activityCategory = (ActivityCategory) obj2;
						break;
					}
				}
			}
		}
		activity.selectedSession = activityCategory;
		return Unit.INSTANCE;
	}
}
