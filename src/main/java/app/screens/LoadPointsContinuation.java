/*
 * h creates a fresh instance through p and runs r with Unit. The body reads a venue for the
 * profile id and a JSON user config, and writes the larger of the two point counts into the IntRef
 * passed in.
 */
package app.screens;

import org.json.JSONObject;

import app.core.UserApi;
import app.sync.AgendaDatabase;
import app.model.Venue;
import pl.elnobex.mkonferencja.fragments.NavigationDrawerFragment;

// Coroutine body of NavigationDrawerFragment: resolves the venue points for the current
// user's profile and the gamification points from the user config, and stores the larger
// value into `points`.
public final class LoadPointsContinuation extends l9.i_2 implements t9.e_2 {
    public final NavigationDrawerFragment fragment;
    public final UserApi userApi;
    /**
     * p passes this same IntRef to every new instance, so every run writes into one shared holder.
     */
    public final kotlin.jvm.internal.Ref.IntRef points;

    public LoadPointsContinuation(NavigationDrawerFragment navigationDrawerFragment, UserApi userApi, kotlin.jvm.internal.Ref.IntRef points, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = navigationDrawerFragment;
        this.userApi = userApi;
        this.points = points;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        LoadPointsContinuation loadPointsContinuation = (LoadPointsContinuation) p((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loadPointsContinuation.r(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new LoadPointsContinuation(this.fragment, this.userApi, this.points, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        Venue venue = AgendaDatabase.getVenue(this.fragment.getActivity(), UserApi.getProfile().id);
        // A missing venue counts as 0 venue points.
        int i = venue != null ? venue.gamificationPoints : 0;
        int i2 = 0;
        try {
            // Only the "gamification_points" key inside the "user" object counts; a missing object
            // or key leaves 0.
            JSONObject optJSONObject = new JSONObject(UserApi.getUserConfig()).optJSONObject("user");
            if (optJSONObject != null) {
                i2 = optJSONObject.optInt("gamification_points");
            }
        } catch (Exception e) {
            // an unreadable config leaves the config points at 0
        }
        // Example: venue 120 and config 80 give 120; no venue and config 35 give 35; both missing
        // give 0.
        this.points.element = Math.max(i, i2);
        return kotlin.Unit.INSTANCE;
    }
}
