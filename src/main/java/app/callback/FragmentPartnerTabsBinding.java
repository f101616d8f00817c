/*
 * Binds the partner tabs layout to a circular progress indicator, a TabLayout and a ViewPager2.
 * inflate creates the layout and passes its root to bind. bind checks four IDs in order and builds
 * the binding, or throws naming the first ID not found. One of those IDs, empty_view, is only
 * required to exist and gets no field.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_partner_tabs}, in the form the view-binding generator writes. */
public final class FragmentPartnerTabsBinding {
    public final ConstraintLayout root;

    public final CircularProgressIndicator progressIndicator;

    // Callers also reach some of the views above under these names.
    public final View view;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * The view alias is assigned from progressIndicator, so hiding or showing either field acts on
     * the same indicator.
     */
    public FragmentPartnerTabsBinding(ConstraintLayout root, CircularProgressIndicator progressIndicator, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.progressIndicator = progressIndicator;
        this.view = (View) progressIndicator;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentPartnerTabsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPartnerTabsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * attachToParent true adds the root to parent by hand and needs a non-null parent; otherwise a
     * non-null parent only lends layout parameters.
     */
    public static FragmentPartnerTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_partner_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each check, so a break out of the labelled block carries the missing
     * ID to the error path.
     */
    public static FragmentPartnerTabsBinding bind(View rootView) {
        int id;
        missingId: {
            // empty_view must be present in the layout, but the binding keeps no reference to it;
            // this check only makes its absence an error.
            id = R.id.empty_view;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.circular_progress;
            CircularProgressIndicator progressIndicator = rootView.findViewById(id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new FragmentPartnerTabsBinding((ConstraintLayout) rootView, progressIndicator, tabLayout, viewPager);
        }
        // For example, if circular_progress is absent after empty_view was found, the message ends
        // in id/circular_progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
