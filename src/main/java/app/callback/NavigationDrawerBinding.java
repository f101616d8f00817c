/*
 * Binds the navigation drawer. Its ConstraintLayout root holds a scroll button, a settings button,
 * a logo, an avatar and a promotion container. It also holds a menu RecyclerView, a header with
 * name, email and info texts, and two login sections wrapped as ViewBinders. bind looks up twelve
 * ids in a fixed order and throws a NullPointerException naming the first missing one. Ten extra
 * fields reach the same views under other names, and several of them share one view, so a change
 * made through any of those names applies to all.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.ui2.ViewBinder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_navigation_drawer}, in the form the view-binding generator writes. */
public final class NavigationDrawerBinding {
    public final ConstraintLayout root;

    public final FloatingActionButton scrollButton;

    public final ImageButton settingsButton;

    /**
     * Bound from R.id.drawer_logo; badgeIcon refers to this same ImageView.
     */
    public final ImageView imageView;

    public final ShapeableImageView avatarImage;

    public final LinearLayout promotionContainer;

    public final RecyclerView menuRecycler;

    public final RelativeLayout headerLayout;

    public final TextView nameText;

    /**
     * Bound from R.id.drawer_user_email; email, userDescription and badgeCountText all refer to
     * this one TextView.
     */
    public final TextView textView;

    /**
     * Bound from R.id.info_text and also reachable as badgeView.
     */
    public final TextView infoText;

    /**
     * Built by ViewBinder.bind from the R.id.login_section_top view; bottomLoginSection is built
     * the same way from R.id.login_section_bottom.
     */
    public final ViewBinder topLoginSection;

    public final ViewBinder bottomLoginSection;

    // Callers also reach some of the views above under these names.
    public final RecyclerView menuList;

    public final ShapeableImageView tooltipAnchor;

    public final RelativeLayout userLayout;

    public final RelativeLayout profileHeader;

    public final TextView userName;

    public final TextView email;

    public final TextView userDescription;

    public final TextView badgeView;

    public final TextView badgeCountText;

    public final ImageView badgeIcon;

    public NavigationDrawerBinding(ConstraintLayout root, FloatingActionButton scrollButton, ImageButton settingsButton, ImageView imageView, ShapeableImageView avatarImage, LinearLayout promotionContainer, RecyclerView menuRecycler, RelativeLayout headerLayout, TextView nameText, TextView textView, TextView infoText, ViewBinder topLoginSection, ViewBinder bottomLoginSection) {
        this.root = root;
        this.scrollButton = scrollButton;
        this.settingsButton = settingsButton;
        this.imageView = imageView;
        this.avatarImage = avatarImage;
        this.promotionContainer = promotionContainer;
        this.menuRecycler = menuRecycler;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.textView = textView;
        this.infoText = infoText;
        this.topLoginSection = topLoginSection;
        this.bottomLoginSection = bottomLoginSection;
        this.menuList = (RecyclerView) menuRecycler;
        // tooltipAnchor is avatarImage itself, so anything anchored to it sits on the avatar.
        this.tooltipAnchor = (ShapeableImageView) avatarImage;
        // userLayout and profileHeader are both headerLayout, so the header can be reached under
        // three names.
        this.userLayout = (RelativeLayout) headerLayout;
        this.profileHeader = (RelativeLayout) headerLayout;
        this.userName = (TextView) nameText;
        // Three names for one view: setting text through email, userDescription or badgeCountText
        // overwrites what the others show, since all point at the R.id.drawer_user_email TextView.
        this.email = (TextView) textView;
        this.userDescription = (TextView) textView;
        this.badgeView = (TextView) infoText;
        this.badgeCountText = (TextView) textView;
        this.badgeIcon = (ImageView) imageView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static NavigationDrawerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NavigationDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static NavigationDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false makes inflate return the layout root, not parent, which bind needs for its
        // ConstraintLayout cast. The root is added to parent afterwards, only on request.
        View root = inflater.inflate(R.layout.fragment_navigation_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NavigationDrawerBinding bind(View rootView) {
        int id;
        // Lookups run in the order the constructor takes its arguments, and each records id first
        // so that a break leaves the missing view's id for the error. For example, a layout
        // without R.id.menu_recycler passes the first five checks and fails reporting that id.
        missingId: {
            id = R.id.drawer_scroll_button;
            FloatingActionButton scrollButton = rootView.findViewById(id);
            if (scrollButton == null) {
                break missingId;
            }

            id = R.id.drawer_settings_button;
            ImageButton settingsButton = rootView.findViewById(id);
            if (settingsButton == null) {
                break missingId;
            }

            id = R.id.drawer_logo;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ShapeableImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.promotion_container;
            LinearLayout promotionContainer = rootView.findViewById(id);
            if (promotionContainer == null) {
                break missingId;
            }

            id = R.id.menu_recycler;
            RecyclerView menuRecycler = rootView.findViewById(id);
            if (menuRecycler == null) {
                break missingId;
            }

            id = R.id.drawer_header;
            RelativeLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.drawer_user_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.drawer_user_email;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = rootView.findViewById(id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.login_section_top;
            View topLoginSectionView = rootView.findViewById(id);
            if (topLoginSectionView == null) {
                break missingId;
            }
            // Unlike the list screens, which wrap a found TextView with new ViewBinder(20, ...),
            // these sections go to ViewBinder.bind as plain views, with no cast.
            ViewBinder topLoginSection = ViewBinder.bind(topLoginSectionView);

            id = R.id.login_section_bottom;
            View bottomLoginSectionView = rootView.findViewById(id);
            if (bottomLoginSectionView == null) {
                break missingId;
            }
            ViewBinder bottomLoginSection = ViewBinder.bind(bottomLoginSectionView);

            return new NavigationDrawerBinding((ConstraintLayout) rootView, scrollButton, settingsButton, imageView, avatarImage, promotionContainer, menuRecycler, headerLayout, nameText, textView, infoText, topLoginSection, bottomLoginSection);
        }
        // getResourceName yields the full resource name of the id, so the message shows the id as
        // the layout names it rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
