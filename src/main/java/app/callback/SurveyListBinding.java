/*
 * Inflates or wraps the survey list layout and keeps typed references to its root
 * ConstraintLayout, two MaterialButtons, an empty-state ViewBinder, a RecyclerView and a
 * SwipeRefreshLayout. bind looks up six ids in order and throws a NullPointerException naming the
 * first one absent. Field names differ from ids, so bind sets the pairing: button_surveys fills
 * firstButton, button_results fills secondButton and groups_refresh fills refreshLayout.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui2.ViewBinder;
import com.google.android.material.button.MaterialButton;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_survey_list}, in the form the view-binding generator writes. */
public final class SurveyListBinding {
    public final ConstraintLayout root;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final ViewBinder emptyState;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    // Callers also reach some of the views above under these names.
    public final SwipeRefreshLayout swipeRefresh;

    public final ViewBinder emptyLayout;

    public SurveyListBinding(ConstraintLayout root, MaterialButton firstButton, MaterialButton secondButton, ViewBinder emptyState, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.swipeRefresh = (SwipeRefreshLayout) refreshLayout;
        this.emptyLayout = (ViewBinder) emptyState;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static SurveyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SurveyListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static SurveyListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_survey_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SurveyListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_surveys;
            MaterialButton firstButton = rootView.findViewById(id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.button_results;
            MaterialButton secondButton = rootView.findViewById(id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.empty_view;
            View emptyStateView = rootView.findViewById(id);
            if (emptyStateView == null) {
                break missingId;
            }
            // The wrapper is built once the empty view is found, and emptyStateView must be a
            // TextView or the cast throws ClassCastException. If a later id is missing, this
            // wrapper is discarded with the exception.
            ViewBinder emptyState = new ViewBinder(20, (TextView) emptyStateView);

            // survey_list_frame must be present for bind to succeed, but it is not stored in any
            // field.
            id = R.id.survey_list_frame;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.survey_list;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.groups_refresh;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SurveyListBinding((ConstraintLayout) rootView, firstButton, secondButton, emptyState, recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
