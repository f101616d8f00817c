/*
 * Binds the splash-screen layout, whose root is a ConstraintLayout, to typed fields for its
 * buttons, event-code input, card, images and progress indicator. bind looks up ten IDs in order
 * and stops at the first missing one, naming it in a NullPointerException. The last ID, the hint,
 * must be present but is not kept. The constructor stores each view once and then copies the same
 * references into a second set of alias fields, so one view can be read under several names.
 * inflate attaches only after inflating and then delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.activity_splash}, in the form the view-binding generator writes. */
public final class SplashBinding {
    public final ConstraintLayout root;

    /**
     * Same object as root, because bind passes rootView for both.
     */
    public final ConstraintLayout rootLayout;

    public final MaterialButton loginButton;

    public final MaterialButton confirmButton;

    public final AppCompatImageButton qrButton;

    public final AppCompatEditText inputText;

    public final MaterialCardView card;

    public final ImageView topImage;

    public final ImageView closeButton;

    public final ImageView logoImage;

    public final LinearProgressIndicator progress;

    // Callers also reach some of the views above under these names.
    public final MaterialButton button;

    public final MaterialCardView editCard;

    public final MaterialCardView cardView;

    public final AppCompatEditText editText;

    public final LinearProgressIndicator progressCircle;

    public final ImageView background;

    public final AppCompatEditText codeInput;

    public final ImageView logo;

    public final ImageView image;

    public final LinearProgressIndicator progressIndicator;

    public SplashBinding(ConstraintLayout root, ConstraintLayout rootLayout, MaterialButton loginButton, MaterialButton confirmButton, AppCompatImageButton qrButton, AppCompatEditText inputText, MaterialCardView card, ImageView topImage, ImageView closeButton, ImageView logoImage, LinearProgressIndicator progress) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.loginButton = loginButton;
        this.confirmButton = confirmButton;
        this.qrButton = qrButton;
        this.inputText = inputText;
        this.card = card;
        this.topImage = topImage;
        this.closeButton = closeButton;
        this.logoImage = logoImage;
        this.progress = progress;
        // The aliases below hold no views of their own; each is one of the fields set above.
        // editCard and cardView are both card, editText and codeInput are both inputText, and
        // progressCircle and progressIndicator are both progress. The casts change nothing.
        this.button = (MaterialButton) loginButton;
        this.editCard = (MaterialCardView) card;
        this.cardView = (MaterialCardView) card;
        this.editText = (AppCompatEditText) inputText;
        this.progressCircle = (LinearProgressIndicator) progress;
        // background is the top image, and image below is the close button, not a separate picture
        // view.
        this.background = (ImageView) topImage;
        this.codeInput = (AppCompatEditText) inputText;
        // logo and logoImage are one view, so changing either changes what the other shows.
        this.logo = logoImage;
        this.image = closeButton;
        this.progressIndicator = progress;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so it returns the layout root for bind; with
        // attachToParent true a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SplashBinding bind(View rootView) {
        // id tracks the lookup in progress, so the message after the block names the one that
        // failed.
        int id;
        missingId: {
            // The order of lookups decides which ID is reported when several are missing: the
            // first missing one in this sequence is the one named.
            id = R.id.button_login;
            MaterialButton loginButton = rootView.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.button_open_event;
            MaterialButton confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.button_scan_qr;
            AppCompatImageButton qrButton = rootView.findViewById(id);
            if (qrButton == null) {
                break missingId;
            }

            id = R.id.event_code_input;
            AppCompatEditText inputText = rootView.findViewById(id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.event_code_card;
            MaterialCardView card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }

            id = R.id.splash_top_image;
            ImageView topImage = rootView.findViewById(id);
            if (topImage == null) {
                break missingId;
            }

            id = R.id.close_image;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.logo_image;
            ImageView logoImage = rootView.findViewById(id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.progress_indicator;
            LinearProgressIndicator progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            // The hint view must exist for binding to succeed, but no field keeps it, so code that
            // needs it must look it up from the root.
            id = R.id.splash_hint;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout for both root and rootLayout; a root of another
            // type throws ClassCastException here rather than the missing-view error.
            return new SplashBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, loginButton, confirmButton, qrButton, inputText, card, topImage, closeButton, logoImage, progress);
        }
        // Reached only by a break out of the labelled block; getResourceName turns the numeric ID
        // into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
