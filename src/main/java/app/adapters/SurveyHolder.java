/*
 * Holds a survey row: it tints its icon with the config's accent color and opens the survey on
 * click. onClick reaches the list fragment through the listener and reads the survey at b() from
 * the fragment's adapter data. It then launches SurveyActivity with that survey's id through the
 * fragment's result launcher.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import C2.u0_2;
import app.sync.AppConfig;
import pl.elnobex.mkonferencja.model.Survey;
import app.screens.SurveyListListener;
import app.screens.SurveyListFragment;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.SurveyActivity;

public final class SurveyHolder extends u0_2 implements View.OnClickListener {
    public final TextView subtitleView;
    public final TextView titleView;
    public final SurveyListListener fragment;

    public SurveyHolder(AppConfig appConfig, View itemView, SurveyListListener fragment) {
        super(itemView);
        this.fragment = fragment;
        itemView.setOnClickListener(this);
        this.titleView = (TextView) itemView.findViewById(R.id.title);
        this.subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
        ((ImageView) itemView.findViewById(R.id.icon)).setColorFilter(appConfig.colorAccent, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public final void onClick(View view) {
        // A null listener makes the row ignore clicks. A missing adapter or a b() result of -1
        // does the same.
        if (fragment != null) {
            int position = b();
            SurveyListListener surveyHost = fragment;
            SurveyListFragment surveyListFragment = surveyHost.fragment;
            MultiTypeAdapter adapter = surveyListFragment.surveyAdapter;
            if (adapter != null && position != -1) {
                // dataList is cast to an ArrayList, and its entries are cast to Survey, so the
                // adapter must hold surveys at these positions.
                Survey survey = (Survey) ((ArrayList) adapter.dataList).get(position);
                if (survey != null) {
                    Intent intent = new Intent(surveyListFragment.getActivity(), SurveyActivity.class);
                    intent.putExtra("surveyId", survey.id);
                    // Without a launcher the survey does not open, but the slide transition below
                    // still runs.
                    androidx.activity.result.ActivityResultLauncher launcher = surveyListFragment.resultLauncher;
                    if (launcher != null) {
                        launcher.launch(intent, null);
                    }
                    Activity activity = surveyListFragment.getActivity();
                    if (activity != null) {
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
            }
        }
    }
}
