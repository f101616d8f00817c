package B1;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.elnobex.mkonferencja.activities.SurveyResultChartActivity;
import pl.elnobex.mkonferencja.activities.SurveyResultsActivity;

/**
 * Two of the app's Runnables in one class, picked by kind: 19 loads
 * the survey chart again, 20 shows the survey list's refresh indicator.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                ((SurveyResultChartActivity) target).loadChartData();
                return;
            default:
                ((SwipeRefreshLayout) ((SurveyResultsActivity) target).binding.Y).setRefreshing(true);
                return;
        }
    }
}
