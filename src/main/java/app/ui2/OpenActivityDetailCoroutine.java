/*
 * Opens the detail screen for one activity item from the main screen, as a coroutine body that p
 * rebinds to a new continuation and h runs once. r builds an explicit intent to
 * ActivityDetailActivity that carries the item under the key "activity". It starts that screen and
 * replaces the default transition with a fade-in and slide-left-out animation pair.
 */
package app.ui2;

import android.content.Intent;

import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.ActivityDetailActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;
import app.model.Activity2;

public final class OpenActivityDetailCoroutine extends l9.i_2 implements t9.e_2 {
    public final MainActivity activity;
    public final Activity2 activityItem;

    public OpenActivityDetailCoroutine(MainActivity mainActivity, Activity2 activity2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.activityItem = activity2;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new OpenActivityDetailCoroutine(this.activity, this.activityItem, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        OpenActivityDetailCoroutine openActivityDetailCoroutine = (OpenActivityDetailCoroutine) p((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        openActivityDetailCoroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        MainActivity mainActivity = this.activity;
        // A null activity skips navigation entirely, and the body still completes with Unit.
        if (mainActivity != null) {
            Intent intent = new Intent(mainActivity, (Class<?>) ActivityDetailActivity.class);
            // The detail screen has to read the item back under this same "activity" key.
            intent.putExtra("activity", this.activityItem);
            mainActivity.startActivity(intent, null);
            // This must be called right after startActivity for the animation pair to apply to
            // this transition.
            mainActivity.overridePendingTransition(R.anim.fade_in, R.anim.slide_left_out);
        }
        return kotlin.Unit.INSTANCE;
    }
}
