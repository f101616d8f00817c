package app.screens;

import app.callback.SurveyListBinding;
import app.core.ResultCallback;
import app.meetings.MeetingsFragment2;
import app.network.ApiError;

/**
 * The outcome of a list request, handled by kind: 0 a static page (AgendaFragmentCompanion; its
 * page is kept here), 2 SurveyListFragment's surveys, 5 the user
 * record fetched along with the user's tags (UserApi; its own handler stores it), 6 the user's tags
 * for the callback in target, 7 MeetingsFragment2's meetings, 8 StreamFragment's streams. The
 * lists themselves were stored by the request; the screens read them again.
 */
public final class ArrayCallback implements ResultCallback {
    public final int kind;
    public final Object target;

    public ArrayCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void deliverData(Object data) {
        if (kind == 6) {
            // MainActivity's refresh passes no callback.
            if (target != null) ((ResultCallback) target).deliverData(data);
            return;
        }
        if (kind == 0) {
            AgendaFragmentCompanion.savePage((AgendaFragmentCompanion) target, data);
        }
        done(true);
    }

    @Override
    public final void deliverResult(ApiError error) {
        if (kind == 6) {
            if (target != null) ((ResultCallback) target).deliverResult(error);
            return;
        }
        done(false);
    }

    public final void done(boolean success) {
        switch (kind) {
            case 0: {
                AgendaFragmentCompanion fragment = (AgendaFragmentCompanion) target;
                fragment.firstSubscription = null;
                if (fragment.getActivity() != null) {
                    if (fragment.viewRef != null) {
                        fragment.viewRef.swipeRefresh.setRefreshing(false);
                    }
                    if (success) {
                        AgendaFragmentCompanion.loadSection(fragment, fragment.iconRes);
                    }
                }
                return;
            }
            case 2: {
                SurveyListFragment fragment = (SurveyListFragment) target;
                fragment.loading = false;
                fragment.firstSubscription = null;
                if (fragment.getActivity() != null) {
                    SurveyListBinding binding = (SurveyListBinding) fragment.viewRef;
                    if (binding != null) {
                        binding.refreshLayout.setRefreshing(false);
                    }
                    if (success) {
                        fragment.refreshJob();
                    }
                }
                return;
            }
            case 7: {
                MeetingsFragment2 fragment = (MeetingsFragment2) target;
                fragment.firstSubscription = null;
                if (fragment.getActivity() != null && success) {
                    fragment.refreshJob();
                    fragment.scheduleAlarms();
                }
                return;
            }
            case 8: {
                StreamFragment fragment = (StreamFragment) target;
                fragment.firstSubscription = null;
                if (fragment.getActivity() != null) {
                    fragment.stopRefreshing();
                    if (success) {
                        fragment.refreshJob();
                    }
                }
                return;
            }
            default:
                // Kind 5: nothing to do here.
                return;
        }
    }
}
