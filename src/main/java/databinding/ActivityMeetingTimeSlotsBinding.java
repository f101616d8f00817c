/*
 * Holds direct references to the views of the meeting time-slots screen so callers skip repeated
 * lookups. inflate builds the view tree detached, adds it to the parent if asked, then hands it to
 * bind. bind looks up each required id in a fixed order and either returns a fully populated
 * binding or throws, naming the first id it could not find. submitButton is one more handle on the
 * second button.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.activity_meeting_time_slots}, in the form the view-binding generator writes. */
public final class ActivityMeetingTimeSlotsBinding {
    public final ConstraintLayout root;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final TabLayout tabLayout;

    public final TextView firstText;

    public final TextView secondText;

    public final ViewPager2 viewPager;

    // Callers also reach some of the views above under these names.
    public final MaterialButton submitButton;

    public ActivityMeetingTimeSlotsBinding(ConstraintLayout root, MaterialButton firstButton, MaterialButton secondButton, ImageView firstImage, ImageView secondImage, TabLayout tabLayout, TextView firstText, TextView secondText, ViewPager2 viewPager) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.tabLayout = tabLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.viewPager = viewPager;
        // submitButton and secondButton are the same view object, so any change made through one
        // shows through the other.
        this.submitButton = (MaterialButton) secondButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityMeetingTimeSlotsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMeetingTimeSlotsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ActivityMeetingTimeSlotsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards means bind always
        // receives the layout's own root. When attachToParent is true, parent must not be null or
        // addView throws.
        View root = inflater.inflate(R.layout.activity_meeting_time_slots, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMeetingTimeSlotsBinding bind(View rootView) {
        int id;
        // id is assigned before each lookup so that, on any break out of the labeled block, it
        // still holds the id that failed and the message after the block can name it.
        missingId: {
            id = R.id.button_my_meetings;
            MaterialButton firstButton = rootView.findViewById(id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.button_second;
            MaterialButton secondButton = rootView.findViewById(id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.image_first;
            ImageView firstImage = rootView.findViewById(id);
            if (firstImage == null) {
                break missingId;
            }

            // The badge views are checked for presence only: the layout must contain them, but the
            // binding keeps no reference to them.
            id = R.id.image_first_badge;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.image_second;
            ImageView secondImage = rootView.findViewById(id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.text_first;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.text_first_badge;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.text_second;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; a root of any other
            // type throws ClassCastException here.
            return new ActivityMeetingTimeSlotsBinding((ConstraintLayout) rootView, firstButton, secondButton, firstImage, secondImage, tabLayout, firstText, secondText, viewPager);
        }
        // Reached only through a break. The resource name of the failing id goes into the
        // NullPointerException message, so a layout missing tab_layout fails with a message naming
        // tab_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
