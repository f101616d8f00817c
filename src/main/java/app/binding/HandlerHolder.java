package app.binding;

/**
 * The views of the survey screen (layout activity_survey, kind 27 of a merged holder): the root
 * scroll view, the container the questions go into, and the scroll view again.
 */
public final class HandlerHolder {
    public final Object rootView;
    public final Object container;
    public final Object scrollView;
    public final int kind;

    public HandlerHolder(Object rootView, Object container, Object scrollView, int kind) {
        this.rootView = rootView;
        this.container = container;
        this.scrollView = scrollView;
        this.kind = kind;
    }
}
