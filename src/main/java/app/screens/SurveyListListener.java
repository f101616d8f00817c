package app.screens;

/**
 * The host SurveyListFragment gives its list rows, pull to refresh and survey screen: a row opens
 * its survey through the fragment (SurveyHolder), a pull to refresh fetches the surveys again, and
 * so does the return from an answered survey.
 */
public final class SurveyListListener implements d.b_2, S2.j_2 {
    public final SurveyListFragment fragment;

    public SurveyListListener(SurveyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b() {
        this.fragment.loadSurveys();
    }

    @Override
    public void c(Object obj) {
        this.fragment.loadSurveys();
    }
}
