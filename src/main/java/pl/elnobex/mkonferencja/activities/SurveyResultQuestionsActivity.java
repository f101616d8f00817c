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

import g.a_2;

import pl.elnobex.mkonferencja.model.SurveysItem;

import u9.r_2;

/**
 * Lists the questions of the one survey passed in the intent, without loading anything from the
 * network.
 */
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

        a_2 actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.o(true);
        }

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.v();
        }

        setTitle(2131952469);

        ((RecyclerView) binding.X_3).i(new DividerDecoration(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        ((RecyclerView) binding.X_3).setLayoutManager(layoutManager);

        // Both branches read the same key. The survey is null when the extra is absent.
        SurveysItem survey = (SurveysItem) (Build.VERSION.SDK_INT >= 33
            ? (Parcelable) D1.a_2.o(getIntent(), r_2.a(SurveysItem.class).c())
            : getIntent().getParcelableExtra(r_2.a(SurveysItem.class).c()));

        // A missing survey gives the adapter null questions. The survey is still handed to the
        // second argument.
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
