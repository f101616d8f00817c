/*
 * Shows the surveys that have results for the current user, narrowed to the ids in the "ids" extra
 * when one is given. onCreate sets up the list with an empty SurveyListAdapter, posts B1.a_2(20,
 * this) to the refresh layout and starts fetchMySurveyResults with RequestCallback(6, this),
 * keeping the call in subscription so onDestroy can cancel it. showResults is static and takes the
 * activity as a parameter; it filters the response's surveys and hands them to the adapter already
 * on the list.
 */
package pl.elnobex.mkonferencja.activities;


import G8.c_2;

import app.adapters.SurveyListAdapter;

import app.base.BaseActivity;

import app.ui3.DividerDecoration;

import okhttp3.Call;

import app.sync.SurveySyncRepository;

import app.ui2.RequestCallback;
import app.ui2.ViewBinder;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.ActionBar;

import g9.l_2;

import java.util.ArrayList;
import java.util.List;

import pl.elnobex.mkonferencja.model.SurveysItem;
import pl.elnobex.mkonferencja.model.SurveysResultsResponse;

public final class SurveyResultsActivity extends BaseActivity {

    public c_2 binding;
    public Call subscription;
    public SurveysResultsResponse results;
    /**
     * Null when the intent has no "ids" extra, and showResults then keeps every survey.
     */
    public int[] surveyIds;

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(2130772023, 2130772022);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = c_2.J(getLayoutInflater());
        setContentView((ConstraintLayout) binding.r);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }

        setTitle(2131952570);

        surveyIds = getIntent().getIntArrayExtra("ids");

        ((RecyclerView) binding.X_3).addItemDecoration(new DividerDecoration(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        ((RecyclerView) binding.X_3).setLayoutManager(layoutManager);

        // Starts with an empty list; showResults later replaces its items.
        SurveyListAdapter surveyAdapter = new SurveyListAdapter(new ArrayList<>(), new ViewBinder(2, this));
        ((RecyclerView) binding.X_3).setAdapter(surveyAdapter);
        ((SwipeRefreshLayout) binding.Y).post(new B1.a_2(20, this));
        SurveySyncRepository repository = new SurveySyncRepository(this);
        subscription = repository.fetchMySurveyResults(new RequestCallback(6, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.cancel();
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Does nothing when results or its surveys list is null. Surveys keep their response order,
     * and when ids is set each one stays only if l_2.L is true for ids and its id.
     */
    public static final void showResults(SurveyResultsActivity activity, SurveysResultsResponse results) {
        SurveyListAdapter surveyAdapter = null;
        if ((results != null ? results.surveys : null) != null) {
            int[] ids = activity.surveyIds;
            List data;
            if (ids != null) {
                // Keep only the surveys whose id was passed in
                ArrayList filtered = new ArrayList<>();
                for (Object item : results.surveys) {
                    if (l_2.L(ids, ((SurveysItem) item).id)) {
                        filtered.add(item);
                    }
                }
                data = filtered;
            } else {
                data = results.surveys;
            }

            // The adapter is read back from the RecyclerView, so if another adapter type is set,
            // nothing is updated.
            RecyclerView.Adapter adapter = ((RecyclerView) activity.binding.X_3).getAdapter();
            if (adapter instanceof SurveyListAdapter) {
                surveyAdapter = (SurveyListAdapter) adapter;
            }
            if (surveyAdapter != null) {
                surveyAdapter.items = data;
                // The whole list is redrawn because items was replaced outright rather than
                // changed in place.
                surveyAdapter.notifyDataSetChanged();
            }
        }
    }
}
