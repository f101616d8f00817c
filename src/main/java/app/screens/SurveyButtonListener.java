package app.screens;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import pl.elnobex.mkonferencja.activities.SurveyResultsActivity;

/**
 * The two buttons speakers and admins get on SurveyListFragment: 0 ("surveys") fetches the list
 * again, 1 ("results") opens the results of the surveys the screen lists (all of them when the
 * menu entry names none).
 */
public final class SurveyButtonListener implements View.OnClickListener {
    public final SurveyListFragment fragment;
    public final int kind;

    public SurveyButtonListener(SurveyListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 0) {
            this.fragment.loadSurveys();
            return;
        }
        if (this.fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(this.fragment.getActivity(), SurveyResultsActivity.class);
        ArrayList ids = this.fragment.surveys;
        if (ids != null && !ids.isEmpty()) {
            int[] surveyIds = new int[ids.size()];
            for (int i = 0; i < surveyIds.length; i++) {
                surveyIds[i] = ((Number) ids.get(i)).intValue();
            }
            intent.putExtra("ids", surveyIds);
        }
        this.fragment.startActivity(intent);
    }
}
