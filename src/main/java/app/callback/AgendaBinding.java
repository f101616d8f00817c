/*
 * Gives callers typed, final references to the agenda screen's views: calendar header, search
 * field, tabs, pager and swipe-to-refresh container. inflate leads to bind, which looks up each
 * required id in order and throws an exception naming the first missing one. The constructor
 * stores what bind found, adds aliases, and does one further lookup of its own. The empty-state
 * view is the one view bind wraps rather than passing on as found.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import app.ui2.ViewBinder;
import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_agenda}, in the form the view-binding generator writes. */
public final class AgendaBinding {
    /**
     * bind casts the view it binds to ConstraintLayout, so any other root type fails with
     * ClassCastException.
     */
    public final ConstraintLayout root;

    public final ImageView adBanner;

    public final MaterialButton prevButton;

    public final MaterialButton nextButton;

    public final ConstraintLayout header;

    public final CalendarView calendar;

    public final TextInputEditText searchInput;

    /**
     * Not the view itself: bind wraps the view with id agendaEmpty in a ViewBinder, and callers
     * reach that TextView through this object.
     */
    public final ViewBinder emptyView;

    public final FrameLayout detailsContainer;

    /**
     * Filled from id agendaHeaderShadow.
     */
    public final FrameLayout statusBar;

    public final SwipeRefreshLayout swipeRefresh;

    public final TabLayout tabs;

    public final ViewPager2 pager;

    // Callers also reach some of the views above under these names.
    public final SwipeRefreshLayout refreshLayout;

    public final FrameLayout searchBar;

    /**
     * The same instance as header, the view with id agendaHeaderCalendar; refreshLayout likewise
     * is swipeRefresh.
     */
    public final ConstraintLayout slideView;

    /**
     * Does no null checks on its arguments. root must be non-null, because the constructor
     * searches it for agendaSearchBar.
     */
    public AgendaBinding(ConstraintLayout root, ImageView adBanner, MaterialButton prevButton, MaterialButton nextButton, ConstraintLayout header, CalendarView calendar, TextInputEditText searchInput, ViewBinder emptyView, FrameLayout detailsContainer, FrameLayout statusBar, SwipeRefreshLayout swipeRefresh, TabLayout tabs, ViewPager2 pager) {
        this.root = root;
        this.adBanner = adBanner;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.header = header;
        this.calendar = calendar;
        this.searchInput = searchInput;
        this.emptyView = emptyView;
        this.detailsContainer = detailsContainer;
        this.statusBar = statusBar;
        this.swipeRefresh = swipeRefresh;
        this.tabs = tabs;
        this.pager = pager;
        this.refreshLayout = (SwipeRefreshLayout) swipeRefresh;
        // The search field's own container, shown and hidden only by the search item.
        this.searchBar = root.findViewById(R.id.agendaSearchBar);
        this.slideView = (ConstraintLayout) header;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static AgendaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AgendaBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflates with attachToRoot false so the layout root is returned, then attaches it only on
     * request. parent must be non-null when attachToParent is true.
     */
    public static AgendaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_agenda, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Sets id before each lookup, so breaking out of the labeled block on a null result leaves id
     * naming the first missing view.
     */
    public static AgendaBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.agendaAdBanner;
            ImageView adBanner = rootView.findViewById(id);
            if (adBanner == null) {
                break missingId;
            }

            id = R.id.agendaPrevButton;
            MaterialButton prevButton = rootView.findViewById(id);
            if (prevButton == null) {
                break missingId;
            }

            id = R.id.agendaNextButton;
            MaterialButton nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.agendaHeaderCalendar;
            ConstraintLayout header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.agendaCalendarView;
            CalendarView calendar = rootView.findViewById(id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.agendaSearchView;
            TextInputEditText searchInput = rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.agendaEmpty;
            View emptyViewView = rootView.findViewById(id);
            if (emptyViewView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if agendaEmpty is some other kind of view.
            ViewBinder emptyView = new ViewBinder(20, (TextView) emptyViewView);

            id = R.id.agendaDetailsContainer;
            FrameLayout detailsContainer = rootView.findViewById(id);
            if (detailsContainer == null) {
                break missingId;
            }

            id = R.id.agendaHeaderShadow;
            FrameLayout statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.agendaSwipeRefresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.agendaTabLayout;
            TabLayout tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            // Checked only for presence; the layout must contain agendaSearchLayout, but no field
            // keeps it.
            id = R.id.agendaSearchLayout;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.agendaViewPager;
            ViewPager2 pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            return new AgendaBinding((ConstraintLayout) rootView, adBanner, prevButton, nextButton, header, calendar, searchInput, emptyView, detailsContainer, statusBar, swipeRefresh, tabs, pager);
        }
        // The full resource name of the missing id goes into the exception message, so the failing
        // view can be found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
