// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.events;

public class Presenter {
    public Player view;

    /** The player the presenter drives. */
    public static class Player {
        public Analytics analytics;
        public Object currentTracks;
        public Listeners listenerSet;

        public void setSurface(android.view.Surface a0) {
            throw new UnsupportedOperationException();
        }
    }

    /** The player's analytics collector. */
    public static class Analytics {
        public PeriodTracker periodTracker;

        public app.analytics.EventInfo eventInfoFor(Object a0) {
            throw new UnsupportedOperationException();
        }

        public void sendEvent(app.analytics.EventInfo a0, int a1, Object a2) {
            throw new UnsupportedOperationException();
        }
    }

    /** Tracks the playing period. */
    public static class PeriodTracker {
        public Object currentPeriod;
    }

    /** The player's listeners. */
    public static class Listeners {
        public void queueEvent(int a0, Object a1) {
            throw new UnsupportedOperationException();
        }
    }
}
