/*
 * Shows or hides a linked view when a survey switch or checkbox changes, closing the keyboard
 * first. Both modes do the same thing: checked sets the view to VISIBLE (0) and unchecked sets it
 * to GONE (8), so hidden content takes no layout space.
 */
package app.ui2;

import android.view.View;
import android.widget.CompoundButton;

import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.activities.SurveyActivity;

public final class SurveyVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SurveyActivity activity;
    public final View view;

    /**
     * The target view is fixed at construction, so each switch needs its own listener.
     */
    public SurveyVisibilityListener(SurveyActivity surveyActivity, View view, int i) {
        this.mode = i;
        this.activity = surveyActivity;
        this.view = view;
    }


    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        boolean z2 = z;
        switch (this.mode) {
            case 0:
                SurveyActivity surveyActivity = this.activity;
                View view = this.view;
                int i = SurveyActivity.DEFAULT_SURVEY_ID;
                // The keyboard is hidden on every change, checked or not, before the view's
                // visibility is set.
                DialogUtils.hideKeyboard(surveyActivity);
                u9.h.b(view);
                view.setVisibility(z2 ? 0 : 8);
                return;
            default:
                SurveyActivity surveyActivity2 = this.activity;
                View view2 = this.view;
                int i2 = SurveyActivity.DEFAULT_SURVEY_ID;
                DialogUtils.hideKeyboard(surveyActivity2);
                u9.h.b(view2);
                view2.setVisibility(z2 ? 0 : 8);
                return;
        }
    }
}
