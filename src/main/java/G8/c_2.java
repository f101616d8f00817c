package G8;

import android.view.LayoutInflater;
import android.view.View;

import pl.elnobex.mkonferencja.R;

/**
 * View binding of the survey results screens (SurveyResultsActivity, SurveyResultQuestionsActivity):
 * root r, pull-to-refresh Y holding the list X_3. The views are kept untyped; callers cast them.
 */
public final class c_2 {
    public final Object r;
    public final Object X_3;
    public final Object Y;

    public c_2(Object r, Object X_3, Object Y) {
        this.r = r;
        this.X_3 = X_3;
        this.Y = Y;
    }

    /** inflate(inflater). */
    public static c_2 J(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_survey_results, null, false);
        return new c_2(root, root.findViewById(R.id.survey_results_list), root.findViewById(R.id.survey_results_refresh));
    }
}
