/*
 * Binds the meetings screen layout: a date button, a floating action button, a filter radio group
 * with two of its buttons, a TabLayout and a ViewPager2. inflate creates the layout and passes its
 * root to bind. bind checks seven IDs in a fixed order and either builds the binding from them or
 * throws naming the first ID it could not find. Field names are generic, so bind is where each
 * field's layout ID can be read.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.tabs.TabLayout;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_meetings}, in the form the view-binding generator writes. */
public final class FragmentMeetingsBinding {
    /**
     * The layout root, which bind requires to be a ConstraintLayout.
     */
    public final ConstraintLayout root;

    /**
     * Holds the view found under button_pick_date.
     */
    public final MaterialButton button;

    /**
     * Holds the view found under fab_meeting.
     */
    public final FloatingActionButton fab;

    /**
     * Holds meetings_filter_group; radioButton2 and radioButton3 hold its mine and invites
     * buttons.
     */
    public final RadioGroup radioGroup;

    /**
     * Only the mine and invites buttons of the filter group get fields.
     */
    public final MaterialRadioButton radioButton2;

    public final MaterialRadioButton radioButton3;

    /**
     * tabLayout and pager hold tab_layout and view_pager.
     */
    public final TabLayout tabLayout;

    public final ViewPager2 pager;

    /**
     * Fields are stored exactly as given, with no aliases and no checks; bind is the path that
     * guarantees none of them is null.
     */
    public FragmentMeetingsBinding(ConstraintLayout root, MaterialButton button, FloatingActionButton fab, RadioGroup radioGroup, MaterialRadioButton radioButton2, MaterialRadioButton radioButton3, TabLayout tabLayout, ViewPager2 pager) {
        this.root = root;
        this.button = button;
        this.fab = fab;
        this.radioGroup = radioGroup;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentMeetingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMeetingsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * A non-null parent supplies layout parameters while the root stays unattached, unless
     * attachToParent asks for addView, which then needs a non-null parent.
     */
    public static FragmentMeetingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_meetings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order decides which ID is reported when several are missing: button_pick_date
     * comes first and view_pager last, and id holds whichever check failed.
     */
    public static FragmentMeetingsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_pick_date;
            // Each lookup assigns straight to the declared type, so a view of the wrong type under
            // an ID throws ClassCastException instead of the missing-view error.
            MaterialButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.fab_meeting;
            FloatingActionButton fab = rootView.findViewById(id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.meetings_filter_group;
            RadioGroup radioGroup = rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.meetings_filter_mine;
            MaterialRadioButton radioButton2 = rootView.findViewById(id);
            if (radioButton2 == null) {
                break missingId;
            }

            id = R.id.meetings_filter_invites;
            MaterialRadioButton radioButton3 = rootView.findViewById(id);
            if (radioButton3 == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new FragmentMeetingsBinding((ConstraintLayout) rootView, button, fab, radioGroup, radioButton2, radioButton3, tabLayout, pager);
        }
        // For example, a missing view_pager leaves id equal to R.id.view_pager, so the message
        // ends in id/view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
