/*
 * Lists the questions of one survey taken from the intent, with nothing loaded from the network.
 * onCreate builds the layout through c_2.J, turns off pull-to-refresh, shows the up button and
 * title, and gives a vertical RecyclerView a ConferenceAdapter holding the survey's questions
 * together with p(this, 14, survey).
 */
package pl.elnobex.mkonferencja.activities;

import G8.c_2;

import Q4.p;

import app.adapters.ConferenceAdapter;

import app.base.BaseActivity;

import app.ui3.DividerDecoration;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.ActionBar;

import pl.elnobex.mkonferencja.model.SurveysItem;

import u9.r_2;

public final class SurveyResultQuestionsActivity extends BaseActivity {
    public c_2 binding;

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

        ((SwipeRefreshLayout) binding.Y).setEnabled(false);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }

        setTitle(2131952469);

        ((RecyclerView) binding.X_3).addItemDecoration(new DividerDecoration(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        ((RecyclerView) binding.X_3).setLayoutManager(layoutManager);

        // Same API 33 split as the other screens; the key is the simple class name of SurveysItem.
        SurveysItem survey = (SurveysItem) (Build.VERSION.SDK_INT >= 33
            ? (Parcelable) getIntent().getParcelableExtra(r_2.a(SurveysItem.class).getSimpleName(), SurveysItem.class)
            : getIntent().getParcelableExtra(r_2.a(SurveysItem.class).getSimpleName()));

        // When the extra is missing the adapter gets null questions, and the null survey is still
        // passed to p.
        ConferenceAdapter surveyAdapter = new ConferenceAdapter(
            survey != null ? survey.questions : null,
            new p(this, 14, survey)
        );
        ((RecyclerView) binding.X_3).setAdapter(surveyAdapter);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }
}
