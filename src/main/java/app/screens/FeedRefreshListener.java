package app.screens;

/**
 * Reloads the feeds of RssFeedFragment on a pull to refresh, and when a screen it opened returns
 * (whatever its result).
 */
public final class FeedRefreshListener implements d.b_2, S2.j_2 {
    public final RssFeedFragment owner;

    public FeedRefreshListener(RssFeedFragment rssFeedFragment) {
        this.owner = rssFeedFragment;
    }

    @Override
    public void b() {
        this.owner.loadFeeds();
    }

    @Override
    public void c(Object obj) {
        this.owner.loadFeeds();
    }
}
