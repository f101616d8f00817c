package transitions;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.view.View;
import androidx.core.app.ActivityOptionsCompat;

/**
 * Options that start an activity with a shared-element transition from one view (an avatar or a
 * photo) of the current screen. The view's transition name is the shared element's name; a view
 * without one shares "image".
 */
public final class TransitionHelper extends ActivityOptionsCompat {

    public final ActivityOptions options;

    private TransitionHelper(ActivityOptions options) {
        this.options = options;
    }

    @Override
    public Bundle toBundle() {
        return options.toBundle();
    }

    public static TransitionHelper makeSceneTransition(Activity activity, View view) {
        String name = view.getTransitionName();
        return new TransitionHelper(ActivityOptions.makeSceneTransitionAnimation(activity, view,
                name != null ? name : "image"));
    }

    public static TransitionHelper transitionOptions(Activity activity, View view) {
        return makeSceneTransition(activity, view);
    }

    public static TransitionHelper makeTransition(Activity activity, View view) {
        return makeSceneTransition(activity, view);
    }

    public static TransitionHelper makeActivityOptionsSlide(Activity activity, View view) {
        return makeSceneTransition(activity, view);
    }

    public static TransitionHelper sceneOptions(Activity activity, View view) {
        return makeSceneTransition(activity, view);
    }

    public static TransitionHelper create(Activity activity, View view) {
        return makeSceneTransition(activity, view);
    }
}
