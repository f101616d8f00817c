package binding;

/**
 * One view binding class for two screens; the views are kept untyped and callers cast them.
 * CityGamePointActivity: root, card, image, toolbar, title, web view. EventSwitcherActivity: root,
 * bottom bar, add button, logo, tabs, title (titleView), pager.
 */
public final class RequestBuilder {
    public final Object root;
    public final Object firstView;
    public final Object secondView;
    public final Object thirdView;
    public final Object fourthView;
    public final Object fifthView;
    public Object titleView;

    public RequestBuilder(Object root, Object firstView, Object secondView, Object thirdView, Object fourthView, Object fifthView) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    public RequestBuilder(Object root, Object firstView, Object secondView, Object thirdView, Object fourthView, Object titleView, Object fifthView) {
        this(root, firstView, secondView, thirdView, fourthView, fifthView);
        this.titleView = titleView;
    }
}
