/*
 * Loads the activity list for an ActivitiesFragment as a coroutine body and writes the result into
 * the fragment's fields. Without the filter, it reads categories from the Room database, picks the
 * category automatically when there is exactly one, and then queries the activities for the chosen
 * category id. With the filter on, it filters the repository's in-memory activities by that id.
 * Every path ends by handing the host activity to AlarmScheduler.schedule. invoke builds a fresh
 * copy through p and runs invokeSuspend on it at once.
 */
package app.screens;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentActivity;

import app.conference.query.ProductQueryFunction;
import app.database.QueryTask;
import androidx.room.util.DBUtil;
import app.model.Activity2;
import app.model.ActivityCategory;
import app.sync.WallChatSync;
import app.ui2.AlarmScheduler;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import l9.i_2;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import pl.elnobex.mkonferencja.activities.ActivityDetailActivity;
import pl.elnobex.mkonferencja.manager.ActivityDatabase;

public final class ActivityListLoader extends i_2 implements Function2<Object, Object, Object> {
    public final ActivitiesFragment fragment;

    public ActivityListLoader(ActivitiesFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // p gives a new loader bound to the same fragment, so each invoke runs on its own instance
        // with the given completion.
        ActivityListLoader loader = (ActivityListLoader) this.p((Continuation) completion, coroutineScope);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation p(Continuation completion, Object value) {
        return new ActivityListLoader(this.fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows if the incoming result carries a failure; on success it
        // continues.
        ResultKt.throwOnFailure(result);
        ActivitiesFragment listFragment = this.fragment;
        boolean filterEnabled = listFragment.filterEnabled;
        int index = 0;
        ArrayList filtered = null;
        if (!filterEnabled) {
            WallChatSync repository = listFragment.repository;
            ArrayList categories;
            if (repository != null) {
                // The repository's database is cast to ActivityDatabase and the category DAO's
                // query runs blocking. A null repository leaves pendingItems null.
                categories = (ArrayList) (List) DBUtil.performBlocking(((ActivityDatabase) repository.database).activityCategoryDao().database, true, false, new ProductQueryFunction(27));
            } else {
                categories = null;
            }
            listFragment.pendingItems = categories;
            // Only an empty non-null list triggers this fallback load; a null list, from a missing
            // repository, does not.
            if (categories != null && categories.size() == 0) {
                WallChatSync repository1 = listFragment.repository;
                listFragment.items = repository1 != null
                        ? (ArrayList) (List) DBUtil.performBlocking(((ActivityDatabase) repository1.database).activityDao().database, true, false, new ProductQueryFunction(29))
                        : null;
            }
            ArrayList loaded = listFragment.pendingItems;
            // a single category gets selected automatically
            if (loaded != null && loaded.size() == 1) {
                ArrayList single = listFragment.pendingItems;
                ActivityCategory category;
                int categoryId;
                if (single != null && (category = (ActivityCategory) single.get(0)) != null) {
                    // selectedPosition holds a category id rather than a list position: it is
                    // compared with category ids here and with Activity2.categoryId below.
                    categoryId = category.id;
                } else {
                    categoryId = -1;
                }
                listFragment.selectedPosition = categoryId;
            }
            int selected = listFragment.selectedPosition;
            // -1 means no category is chosen. This query can overwrite the items loaded by the
            // empty-category fallback above.
            if (selected != -1) {
                WallChatSync repository1 = listFragment.repository;
                listFragment.items = repository1 != null
                        ? (ArrayList) (List) DBUtil.performBlocking(((ActivityDatabase) repository1.database).activityDao().database, true, false,
                        new QueryTask(selected, 4)) : filtered;
            }
        } else {
            if (listFragment.selectedPosition != -1) {
                WallChatSync repository = listFragment.repository;
                if (repository != null) {
                    ArrayList activities = repository.getActivities();
                    if (activities != null) {
                        filtered = new ArrayList<>();
                        int size = activities.size();
                        while (index < size) {
                            Object activity = activities.get(index);
                            index++;
                            // A matching activity keeps its order from the repository list. For
                            // example, with selectedPosition 5 and activities of categories [5, 2,
                            // 5], the first and third are kept.
                            if (((Activity2) activity).categoryId == listFragment.selectedPosition) {
                                filtered.add(activity);
                            }
                        }
                    }
                }
            } else {
                WallChatSync repository = listFragment.repository;
                if (repository != null) {
                    // With no category chosen, items gets the repository's list itself, not a
                    // filtered copy.
                    filtered = repository.getActivities();
                }
            }
            listFragment.items = filtered;
        }
        app.ui2.ActivityDetailCompanion companion = ActivityDetailActivity.Companion;
        FragmentActivity activity = listFragment.getActivity();
        companion.getClass();
        // This runs on both branches after items is set.
        AlarmScheduler.schedule(activity);
        return Unit.INSTANCE;
    }
}
