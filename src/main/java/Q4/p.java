package Q4;

import app.handlers.HandlerHolder;

/**
 * One holder class for three uses, told apart by kind: the view binding of VideoActivity (29: root,
 * player view r, progress bar X), that of SurveyResultChartActivity (28: root, list r, name view X),
 * and the question rows' HandlerHolder of SurveyResultQuestionsActivity (14: activity, survey).
 */
public final class p extends HandlerHolder {
    public final int kind;
    public Object root;
    public Object r;
    public Object X;

    public p(Object root, Object r, Object X, int kind) {
        this.kind = kind;
        this.root = root;
        this.r = r;
        this.X = X;
    }

    public p(Object activity, int kind, Object survey) {
        this.kind = kind;
        this.activity = activity;
        this.survey = survey;
    }
}
