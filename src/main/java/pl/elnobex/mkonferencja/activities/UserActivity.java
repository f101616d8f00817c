/*
 * Profile editing screen. onCreate inflates a layout and requires 41 child views to exist, then
 * fills the form from the profile returned by UserApi.getProfile. It hides or disables parts of
 * the form according to the AppConfig from getSettings, and attaches one shared text watcher and a
 * set of click listeners. refreshSaveState compares every form field with the stored profile and
 * shows the save controls only when something differs or hasChanges is set. save validates the
 * inputs in a fixed order and stops at the first failure; otherwise it copies the form into a new
 * CurrentUser and sends it with an optional avatar file through UserApi.updateProfile. The binding
 * field is assigned only in onCreate, so every method that reads it must run after onCreate has
 * succeeded.
 */
package pl.elnobex.mkonferencja.activities;

import app.base.BaseActivity;

import app.ui2.MultiTextWatcher;
import app.ui2.UserActivityHolder;
import app.ui2.UserApiCallback;
import app.ui2.UserSocialClickListener;
import app.ui2.ViewBinder;
import app.ui2.WhitespaceStripFilter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import theme.ThemeColors;

import app.callback.ActivityUserBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.sync.AppConfig;
import app.sync.ImageLoader;
import app.sync.AgendaDatabase;

import app.core.UserApi;

import app.dialogs.DualFieldDialog;

import app.util2.DialogUtils;

import app.util.AppHelpers;

import app.ui.ClickDispatcher;

import app.media.MediaPicker;
import app.media.MediaPickerFactory;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.MKApp;

import pl.elnobex.mkonferencja.model.CurrentUser;

import views.ViewUtils;

import app.text.StringUtils;

/**
 * The class and all its methods are final, so behaviour is changed here rather than in a subclass.
 * The mutable state below is public, so any object that is handed this activity can read and
 * change it; the methods of this class read it without any synchronisation and assume they run on
 * the main thread, as Activity callbacks do.
 */
public final class UserActivity extends BaseActivity {

    public static final int DEFAULT_FLAG;

    /**
     * Stays null until every required view has been found in onCreate. Every read below first
     * checks for null and throws UninitializedPropertyAccessException naming "binding", so calling
     * save, refreshSaveState, bindTags or showError before a successful onCreate fails at once
     * instead of with a later NullPointerException.
     */
    public ActivityUserBinding binding;
    /**
     * Built once when the activity is constructed and reused for its whole lifetime. It is
     * installed only on the name input, and setFilters there replaces that field's whole filter
     * array with this single filter.
     */
    public final WhitespaceStripFilter inputFilter;
    /**
     * Created during construction, before onCreate runs and before any view exists. It is given a
     * fixed temporary file name for the picked image, three integer arguments passed through as
     * written, and a ViewBinder constructed with this activity.
     */
    public final MediaPicker avatarPicker;
    /**
     * A single instance is shared by all fifteen text inputs. It is attached only after onCreate
     * has filled those inputs with setText, because a TextWatcher also fires on programmatic text
     * changes and would otherwise react to the initial fill.
     */
    public final MultiTextWatcher textWatcher;
    /**
     * Read only in refreshSaveState. When it is true, the save button and its container are made
     * visible even if every one of the fifteen text fields still equals the stored profile, so a
     * true value alone is enough to keep the save controls on screen.
     */
    public boolean hasChanges;
    /**
     * When non-null at save time it is wrapped in a File and sent with the profile update. When
     * null, save passes a null file to updateProfile. The path is not checked for existence before
     * the File is built.
     */
    public String avatarPath;
    /**
     * Passed unchanged as the last argument of updateProfile in save, next to the optional avatar
     * file, so the request carries both pieces of avatar state together.
     */
    public boolean avatarDeleted;
    /**
     * Null when the activity is created. loadTags resets it, parses it from the user config and
     * replaces a missing result with an empty array, so after loadTags returns it holds an array
     * whose length bindTags displays.
     */
    public JSONArray tags;
    /**
     * Read from the launching intent with a default of true. finish applies its custom exit
     * transition only when this is false: an intent that explicitly carries false gets the custom
     * pair, while an intent without the extra keeps the system default.
     */
    public boolean showAnimation;

    /**
     * Only field initialisers run here; no view exists yet because binding is assigned later in
     * onCreate, so nothing in this constructor may touch the binding.
     */
    public UserActivity() {
        inputFilter = new WhitespaceStripFilter(0);
        // The static factory receives the companion object explicitly as its first argument,
        // followed by this activity, the temporary file name, the integer arguments and the
        // binder.
        MediaPickerFactory companion = MediaPicker.Companion;
        // The resulting picker is stored in a final field, so the same picker object serves every
        // avatar pick during this activity's lifetime.
        this.avatarPicker = MediaPickerFactory.createForActivity(
                companion,
                this,
                "avatar_temp.jpeg",
                1,
                1,
                new ViewBinder(3, this),
                4);
        // Constructed with 0 and this activity; the same object is later registered on every text
        // input, so all inputs report to one watcher.
        this.textWatcher = new MultiTextWatcher(0, this);
    }

    /**
     * A static helper that takes the activity explicitly. It dismisses the current dialog, hides
     * both save controls (8 is View.GONE, which also removes them from layout), and shows a string
     * resource as a message attached to the content root. This leaves the save controls in the
     * same hidden state that onCreate starts with, until refreshSaveState shows them again.
     */
    public static final void showError(UserActivity userActivity) {
        // The dialog is dismissed before the message is shown, so the message is not hidden behind
        // a dialog that is still open.
        userActivity.dismissDialog();
        // A local copy of binding is checked before use; the Kotlin helper always throws, so the
        // line after it is never reached.
        ActivityUserBinding actvivityUserBinding = userActivity.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // GONE rather than INVISIBLE, so the button gives up its layout space as well as
        // disappearing.
        actvivityUserBinding.saveButton.setVisibility(8);
        ActivityUserBinding actvivityUserBinding2 = userActivity.binding;
        if (actvivityUserBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The container is hidden separately from the button because the two are distinct views;
        // hiding only one would leave the other on screen.
        actvivityUserBinding2.saveContainer.setVisibility(8);
        // The message text comes from a string resource; the null check that follows throws with
        // the given expression text if getString ever returned null.
        String ttText = userActivity.getString(2131951744);

        Intrinsics.checkNotNullExpressionValue(ttText, "getString(...)");

        // android.R.id.content is the activity's content root, used here as the view to which the
        // message is attached.
        DialogUtils.showMessage(userActivity, ttText, userActivity.findViewById(android.R.id.content));
    }

    /**
     * Overrides Activity.finish so that every way of closing the screen passes through the same
     * transition rule.
     */
    @Override
    public final void finish() {
        // super.finish runs first; overridePendingTransition called right after finish sets the
        // enter and exit animation pair for this close.
        super.finish();
        // With showAnimation true, including the default when the launching intent had no extra,
        // the system transition is kept; only an explicit false selects the custom pair below.
        if (!this.showAnimation) {
            this.overridePendingTransition(2130772023, 2130772022);
        }
    }

    /**
     * Builds the screen in a fixed order: inflate and check all required views, set up the
     * toolbar, fill the fields from the stored profile, apply the config-driven hiding, fill the
     * social links, attach the watcher, wire and tint the buttons, bind the tags, and finally ask
     * UserApi to refresh the user config. If any required view is missing the method ends by
     * throwing, and binding stays unassigned.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // Activity requires super.onCreate to be called, and it is done before anything here
        // inflates views or calls getSettings.
        super.onCreate(bundle);
        // n holds the layout resource inflated next; the number is used only as an id and is not
        // interpreted here.
        int n = 2131558465;

        int n2;
        // Inflated with no parent and attachToRoot false, so the root stays detached until
        // setContentView below. The root is cast to RelativeLayout both for the binding and for
        // setContentView, so the layout's root element must be one.
        View inflate = this.getLayoutInflater().inflate(n, null, false);
        // n2 always holds the id of the lookup just attempted. If a lookup yields null, control
        // skips past every nested block to the throw at the end of the method, where n2 still
        // names the view that was missing.
        n2 = 2131361914;
        // Each result is cast to the widget type expected in the binding; a view of another type
        // under the same id would fail with ClassCastException here rather than being reported as
        // missing.
        FrameLayout frameLayout = (FrameLayout) com.bumptech.glide.c_2.s(inflate, n2);
        // Every lookup sits inside the success branch of the previous one, so the first null stops
        // the chain and no later view is looked up.
        if (frameLayout != null) {
            n2 = 2131361932;
            // Five MaterialButton lookups run back to back here; a missing one is reported by its
            // own id through n2 like any other.
            MaterialButton materialButton = (MaterialButton) com.bumptech.glide.c_2.s(inflate, n2);
            if (materialButton != null) {
                n2 = 2131361954;
                MaterialButton materialButton2 = (MaterialButton) com.bumptech.glide.c_2.s(inflate, n2);
                if (materialButton2 != null) {
                    n2 = 2131361959;
                    MaterialButton materialButton3 = (MaterialButton) com.bumptech.glide.c_2.s(inflate, n2);
                    if (materialButton3 != null) {
                        n2 = 2131361985;
                        MaterialButton materialButton4 = (MaterialButton) com.bumptech.glide.c_2.s(inflate, n2);
                        if (materialButton4 != null) {
                            n2 = 2131361989;
                            MaterialButton materialButton5 = (MaterialButton) com.bumptech.glide.c_2.s(inflate, n2);
                            if (materialButton5 != null) {
                                n2 = 2131361996;
                                // This lookup is cast to plain Button rather than MaterialButton;
                                // bindTags later reads a Button from the binding and tints it with
                                // ViewUtils.tintButton.
                                Button button = (Button) com.bumptech.glide.c_2.s(inflate, n2);
                                if (button != null) {
                                    n2 = 2131362004;
                                    // Seven ImageButton lookups follow; onCreate later tints seven
                                    // icon buttons with the accent colour and gives each its own
                                    // listener selector.
                                    ImageButton imageButton = (ImageButton) com.bumptech.glide.c_2.s(inflate, n2);
                                    if (imageButton != null) {
                                        n2 = 2131362005;
                                        ImageButton imageButton2 = (ImageButton) com.bumptech.glide.c_2.s(inflate, n2);
                                        if (imageButton2 != null) {
                                            n2 = 2131362006;
                                            ImageButton imageButton3 = (ImageButton) com.bumptech.glide.c_2.s(inflate, n2);
                                            if (imageButton3 != null) {
                                                n2 = 2131362007;
                                                ImageButton imageButton4 = (ImageButton) com.bumptech.glide.c_2.s(inflate, n2);
                                                if (imageButton4 != null) {
                                                    n2 = 2131362008;
                                                    ImageButton imageButton5 = (ImageButton) com.bumptech.glide.c_2.s(inflate, n2);
                                                    if (imageButton5 != null) {
                                                        n2 = 2131362009;
                                                        ImageButton imageButton6 = (ImageButton) com.bumptech.glide.c_2.s(inflate, n2);
                                                        if (imageButton6 != null) {
                                                            n2 = 2131362010;
                                                            ImageButton imageButton7 = (ImageButton) com.bumptech.glide.c_2.s(inflate, n2);
                                                            if (imageButton7 != null) {
                                                                n2 = 2131362032;
                                                                // Four MaterialCardView lookups follow; onCreate and
                                                                // bindTags later switch the visibility of cards read
                                                                // from the binding.
                                                                MaterialCardView materialCardView = (MaterialCardView) com.bumptech.glide.c_2.s(inflate, n2);
                                                                if (materialCardView != null) {
                                                                    n2 = 2131362033;
                                                                    MaterialCardView materialCardView2 = (MaterialCardView) com.bumptech.glide.c_2.s(inflate, n2);
                                                                    if (materialCardView2 != null) {
                                                                        n2 = 2131362034;
                                                                        MaterialCardView materialCardView3 = (MaterialCardView) com.bumptech.glide.c_2.s(inflate, n2);
                                                                        if (materialCardView3 != null) {
                                                                            n2 = 2131362035;
                                                                            MaterialCardView materialCardView4 = (MaterialCardView) com.bumptech.glide.c_2.s(inflate, n2);
                                                                            if (materialCardView4 != null) {
                                                                                n2 = 2131362183;
                                                                                // Fifteen TextInputEditText lookups follow, matching
                                                                                // the fifteen inputs that the form fills, watches,
                                                                                // validates and saves.
                                                                                TextInputEditText textInputEditText = (TextInputEditText) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                if (textInputEditText != null) {
                                                                                    n2 = 2131362184;
                                                                                    TextInputEditText textInputEditText2 = (TextInputEditText) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                    if (textInputEditText2 != null) {
                                                                                        n2 = 2131362185;
                                                                                        TextInputEditText textInputEditText3 = (TextInputEditText) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                        if (textInputEditText3 != null) {
                                                                                            n2 = 2131362186;
                                                                                            TextInputEditText textInputEditText4 = (TextInputEditText) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                            if (textInputEditText4 != null) {
                                                                                                n2 = 2131362187;
                                                                                                TextInputEditText textInputEditText5 = (TextInputEditText) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                                if (textInputEditText5 != null) {
                                                                                                    n2 = 2131362188;
                                                                                                    TextInputEditText textInputEditText6 = (TextInputEditText) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                                    if (textInputEditText6 != null) {
                                                                                                        n2 = 2131362189;
                                                                                                        TextInputEditText textInputEditText7 = (TextInputEditText) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                                        if (textInputEditText7 != null) {
                                                                                                            n2 = 2131362190;
                                                                                                            TextInputEditText textInputEditText8 = (TextInputEditText) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                                            if (textInputEditText8 != null) {
                                                                                                                n2 = 2131362191;
                                                                                                                TextInputEditText textInputEditText9 = (TextInputEditText) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                                                if (textInputEditText9 != null) {
                                                                                                                    n2 = 2131362192;
                                                                                                                    TextInputEditText textInputEditText10 = (TextInputEditText) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                                                    if (textInputEditText10 != null) {
                                                                                                                        n2 = 2131362193;
                                                                                                                        TextInputEditText textInputEditText11 = (TextInputEditText) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                                                        if (textInputEditText11 != null) {
                                                                                                                            n2 = 2131362194;
                                                                                                                            TextInputEditText textInputEditText12 = (TextInputEditText) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                                                            if (textInputEditText12 != null) {
                                                                                                                                n2 = 2131362195;
                                                                                                                                TextInputEditText textInputEditText13 = (TextInputEditText) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                                                                if (textInputEditText13 != null) {
                                                                                                                                    n2 = 2131362196;
                                                                                                                                    TextInputEditText textInputEditText14 = (TextInputEditText) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                                                                    if (textInputEditText14 != null) {
                                                                                                                                        n2 = 2131362197;
                                                                                                                                        TextInputEditText textInputEditText15 = (TextInputEditText) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                                                                        if (textInputEditText15 != null) {
                                                                                                                                            n2 = 2131362433;
                                                                                                                                            // The image view checked here is the kind of view on
                                                                                                                                            // which the default avatar, the loaded photo and the
                                                                                                                                            // avatar click listener are set.
                                                                                                                                            ShapeableImageView shapeableImageView = (ShapeableImageView) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                                                                            if (shapeableImageView != null) {
                                                                                                                                                n2 = 2131362517;
                                                                                                                                                // A ConstraintLayout lookup; the header coloured
                                                                                                                                                // with the primary theme colour further down is read
                                                                                                                                                // from the binding.
                                                                                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                                                                                if (constraintLayout != null) {
                                                                                                                                                    n2 = 2131362777;
                                                                                                                                                    // The scroll view must exist for the chain to
                                                                                                                                                    // continue, even though the binding constructor
                                                                                                                                                    // below is not given it.
                                                                                                                                                    ScrollView scrollView = (ScrollView) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                                                                                    if (scrollView != null) {
                                                                                                                                                        n2 = 2131362935;
                                                                                                                                                        // Four TextView lookups follow; the table, hotel
                                                                                                                                                        // room and tag count texts set later are read from
                                                                                                                                                        // the binding.
                                                                                                                                                        TextView textView3 = (TextView) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                                                                                        if (textView3 != null) {
                                                                                                                                                            n2 = 2131362954;
                                                                                                                                                            TextView textView4 = (TextView) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                                                                                            if (textView4 != null) {
                                                                                                                                                                n2 = 2131363071;
                                                                                                                                                                TextView textView5 = (TextView) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                                                                                                if (textView5 != null) {
                                                                                                                                                                    n2 = 2131363085;
                                                                                                                                                                    TextView textView6 = (TextView) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                                                                                                    if (textView6 != null) {
                                                                                                                                                                        n2 = 2131363128;
                                                                                                                                                                        // The toolbar is the last required view; success
                                                                                                                                                                        // here is the only path that reaches the setup code
                                                                                                                                                                        // and the return statement.
                                                                                                                                                                        MaterialToolbar materialToolbar = (MaterialToolbar) com.bumptech.glide.c_2.s(inflate, n2);
                                                                                                                                                                        if (materialToolbar != null) {
                                                                                                                                                                            // Binding is assigned only after all 41 lookups have
                                                                                                                                                                            // succeeded, so a partially found layout never
                                                                                                                                                                            // becomes visible to the other methods.
                                                                                                                                                                            this.binding = new ActivityUserBinding((RelativeLayout) inflate, frameLayout, materialButton, materialButton2, materialButton3, materialButton4, materialButton5, button, imageButton, imageButton2, imageButton3, imageButton4, imageButton5, imageButton6, imageButton7, materialCardView, materialCardView2, materialCardView3, materialCardView4, textInputEditText, textInputEditText2, textInputEditText3, textInputEditText4, textInputEditText5, textInputEditText6, textInputEditText7, textInputEditText8, textInputEditText9, textInputEditText10, textInputEditText11, textInputEditText12, textInputEditText13, textInputEditText14, textInputEditText15, shapeableImageView, constraintLayout, textView3, textView5, textView6, materialToolbar);

                                                                                                                                                                            // The same inflated root becomes the content view,
                                                                                                                                                                            // so the views held in binding are exactly the ones
                                                                                                                                                                            // on screen.
                                                                                                                                                                            this.setContentView((RelativeLayout) inflate);
                                                                                                                                                                            // From here on each step re-reads binding and checks
                                                                                                                                                                            // it; the checks cannot fail right after the
                                                                                                                                                                            // assignment, but they keep each access uniform.
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding = this.binding;
                                                                                                                                                                            if (actvivityUserBinding == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            // The toolbar background follows the theme's primary
                                                                                                                                                                            // colour at runtime, so the layout's own colour for
                                                                                                                                                                            // it is overwritten.
                                                                                                                                                                            actvivityUserBinding.toolbar.setBackgroundColor(ThemeColors.getPrimaryColor());
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding2 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding2 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            // After this call getSupportActionBar returns the
                                                                                                                                                                            // bar backed by this toolbar; before it, the options
                                                                                                                                                                            // menu and the up button would not appear on the
                                                                                                                                                                            // toolbar.
                                                                                                                                                                            this.setSupportActionBar((MaterialToolbar) actvivityUserBinding2.toolbar);
                                                                                                                                                                            // getSupportActionBar may return null, so both
                                                                                                                                                                            // settings below are guarded and are silently
                                                                                                                                                                            // skipped if there is no action bar.
                                                                                                                                                                            ActionBar supportActionBar = this.getSupportActionBar();
                                                                                                                                                                            if (supportActionBar != null) {
                                                                                                                                                                                supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                                                                                                                                            }
                                                                                                                                                                            // The bar is fetched again rather than reused; with
                                                                                                                                                                            // the same toolbar installed this returns the same
                                                                                                                                                                            // bar as before.
                                                                                                                                                                            supportActionBar = this.getSupportActionBar();
                                                                                                                                                                            if (supportActionBar != null) {
                                                                                                                                                                                // Zero elevation removes the shadow between the
                                                                                                                                                                                // toolbar and the header below, which gets the same
                                                                                                                                                                                // primary colour, so the two read as one block.
                                                                                                                                                                                supportActionBar.setElevation(0.0f);
                                                                                                                                                                            }
                                                                                                                                                                            this.setTitle("");
                                                                                                                                                                            // This UserApi instance is used only at the very end
                                                                                                                                                                            // of onCreate for the config refresh; save creates
                                                                                                                                                                            // its own instance.
                                                                                                                                                                            UserApi userApi = new UserApi(this);
                                                                                                                                                                            // Read once here and stored, so finish applies the
                                                                                                                                                                            // value the screen was launched with even if the
                                                                                                                                                                            // intent changes later.
                                                                                                                                                                            this.showAnimation = this.getIntent().getBooleanExtra("showAnimation", true);
                                                                                                                                                                            // The default avatar drawable is set before the
                                                                                                                                                                            // profile is read. It stays if there is no stored
                                                                                                                                                                            // profile, and the same drawable is given to the
                                                                                                                                                                            // image loader as its fallback.
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding3 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding3 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }

                                                                                                                                                                            ((ShapeableImageView) actvivityUserBinding3.avatarImage).setImageResource(2131231177);
                                                                                                                                                                            // The header background is coloured with the same
                                                                                                                                                                            // primary colour as the toolbar set above.
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding4 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding4 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            actvivityUserBinding4.headerLayout.setBackgroundColor(ThemeColors.getPrimaryColor());
                                                                                                                                                                            // The name input gets the shared filter instance;
                                                                                                                                                                            // setFilters replaces any filters the layout
                                                                                                                                                                            // declared for that field.
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding5 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding5 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            ((TextInputEditText) actvivityUserBinding5.nameInput).setFilters(new InputFilter[]{this.inputFilter});
                                                                                                                                                                            // The avatar image gets a UserSocialClickListener
                                                                                                                                                                            // with selector 6. The selector numbers used in this
                                                                                                                                                                            // method, 0 through 12, are each used once, so each
                                                                                                                                                                            // view gets its own action.
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding6 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding6 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            ((ShapeableImageView) actvivityUserBinding6.avatarImage).setOnClickListener(new UserSocialClickListener(this, 6));
                                                                                                                                                                            // The save button is tinted with the accent colour
                                                                                                                                                                            // at runtime, overriding the layout colour.
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding7 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding7 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            // Like the other MaterialButtons, the save button is
                                                                                                                                                                            // recoloured through ViewUtils.tintMaterialButton
                                                                                                                                                                            // with a ThemeColors value read at this moment.
                                                                                                                                                                            ViewUtils.tintMaterialButton(actvivityUserBinding7.saveButton, ThemeColors.getAccentColor());
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding8 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding8 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            // Selector 11 belongs to the save button. Both save
                                                                                                                                                                            // controls are then hidden, and refreshSaveState is
                                                                                                                                                                            // what makes them visible again.
                                                                                                                                                                            actvivityUserBinding8.saveButton.setOnClickListener(new UserSocialClickListener(this, 11));
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding9 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding9 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            // The screen starts with nothing to save; 8 is
                                                                                                                                                                            // View.GONE.
                                                                                                                                                                            actvivityUserBinding9.saveButton.setVisibility(8);
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding10 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding10 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            // The container is hidden together with the button
                                                                                                                                                                            // so neither shows before the first comparison in
                                                                                                                                                                            // refreshSaveState.
                                                                                                                                                                            actvivityUserBinding10.saveContainer.setVisibility(8);
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding11 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding11 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            // OR-ing 8, Paint.UNDERLINE_TEXT_FLAG, into the
                                                                                                                                                                            // current flags adds an underline while keeping
                                                                                                                                                                            // every flag already set on that text.
                                                                                                                                                                            actvivityUserBinding11.underlinedButton.setPaintFlags(actvivityUserBinding11.underlinedButton.getPaintFlags() | 8);
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding12 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding12 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            // Selector 12 is the last of the listener selectors
                                                                                                                                                                            // used in onCreate.
                                                                                                                                                                            actvivityUserBinding12.underlinedButton.setOnClickListener(new UserSocialClickListener(this, 12));
                                                                                                                                                                            // May be null; every profile-dependent step below is
                                                                                                                                                                            // guarded, so with no stored profile the avatar
                                                                                                                                                                            // keeps its default drawable and the fields stay
                                                                                                                                                                            // empty.
                                                                                                                                                                            CurrentUser user = UserApi.getProfile();
                                                                                                                                                                            // The avatar load and the forced-avatar prompt both
                                                                                                                                                                            // need a profile, so they share this guard.
                                                                                                                                                                            if (user != null) {
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding13 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding13 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                // The photo value is handed to the loader together
                                                                                                                                                                                // with the same default drawable as fallback and the
                                                                                                                                                                                // integers 0 and 56, which are passed through
                                                                                                                                                                                // unchanged.
                                                                                                                                                                                ImageLoader.loadSizedImage((ShapeableImageView) actvivityUserBinding13.avatarImage, user.photo, 2131231177, 0, 56);
                                                                                                                                                                                // getSettings may return null; with no config the
                                                                                                                                                                                // forced-avatar prompt never appears.
                                                                                                                                                                                AppConfig appConfig = this.getSettings();
                                                                                                                                                                                // The prompt needs three things at once: a config,
                                                                                                                                                                                // forceAvatar set, and a photo that is null or
                                                                                                                                                                                // empty, since TextUtils.isEmpty treats both the
                                                                                                                                                                                // same. For example, a profile with an empty photo
                                                                                                                                                                                // and forceAvatar true shows the dialog.
                                                                                                                                                                                if (appConfig != null && appConfig.forceAvatar && TextUtils.isEmpty(user.photo)) {
                                                                                                                                                                                    // Title, message and one button label come from
                                                                                                                                                                                    // string resources; the null arguments leave the
                                                                                                                                                                                    // remaining slots unset, and 1012 is passed through
                                                                                                                                                                                    // as given.
                                                                                                                                                                                    DialogUtils.showDialog(this, this.getString(2131952120), this.getString(2131951699), null, this.getString(2131952381), null, null, 1012);
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                            // A second, separate null check fills the text
                                                                                                                                                                            // inputs; the avatar block above can be changed
                                                                                                                                                                            // without affecting this one.
                                                                                                                                                                            if (user != null) {
                                                                                                                                                                                // nick goes into nameInput, and save writes
                                                                                                                                                                                // nameInput back to nick, so this pairing has to
                                                                                                                                                                                // match in both places and in refreshSaveState.
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding14 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding14 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                ((TextInputEditText) actvivityUserBinding14.nameInput).setText(user.nick);
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding15 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding15 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                ((TextInputEditText) actvivityUserBinding15.emailInput).setText(user.contactEmail);
                                                                                                                                                                                // company fills companyInput; save later requires
                                                                                                                                                                                // company and title to be either both empty or both
                                                                                                                                                                                // filled.
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding16 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding16 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                ((TextInputEditText) actvivityUserBinding16.companyInput).setText(user.company);
                                                                                                                                                                                // title fills positionInput, the other half of the
                                                                                                                                                                                // company and title pair checked in save.
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding17 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding17 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                ((TextInputEditText) actvivityUserBinding17.positionInput).setText(user.title);
                                                                                                                                                                                // firstName goes into additionalInfoInput, and save
                                                                                                                                                                                // reads that same input back into firstName; the
                                                                                                                                                                                // field names differ, but the mapping is consistent
                                                                                                                                                                                // across this method, save and refreshSaveState.
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding18 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding18 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                ((TextInputEditText) actvivityUserBinding18.additionalInfoInput).setText(user.firstName);
                                                                                                                                                                                // lastName goes into otherInfoInput; save and
                                                                                                                                                                                // refreshSaveState use the same pairing.
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding19 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding19 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                ((TextInputEditText) actvivityUserBinding19.otherInfoInput).setText(user.lastName);
                                                                                                                                                                                // bio fills aboutInput; save rejects a non-empty
                                                                                                                                                                                // about text shorter than 20 characters.
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding20 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding20 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                ((TextInputEditText) actvivityUserBinding20.aboutInput).setText(user.bio);
                                                                                                                                                                                // contactPhone fills phoneInput, the field with the
                                                                                                                                                                                // most checks in save.
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding21 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding21 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                ((TextInputEditText) actvivityUserBinding21.phoneInput).setText(user.contactPhone);
                                                                                                                                                                                // Each extra field is looked up by name; a null
                                                                                                                                                                                // result means the value is absent and its card is
                                                                                                                                                                                // left as the layout defines it.
                                                                                                                                                                                String tableNumber = UserApi.getUserField("tableNumber");
                                                                                                                                                                                // Only a non-null value makes the table card
                                                                                                                                                                                // visible; nothing here hides it when the value is
                                                                                                                                                                                // null.
                                                                                                                                                                                if (tableNumber != null) {
                                                                                                                                                                                    ActivityUserBinding actvivityUserBinding22 = this.binding;
                                                                                                                                                                                    if (actvivityUserBinding22 == null) {
                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                        throw null;
                                                                                                                                                                                    }
                                                                                                                                                                                    // 0 is View.VISIBLE.
                                                                                                                                                                                    actvivityUserBinding22.tableCard.setVisibility(0);
                                                                                                                                                                                    ActivityUserBinding actvivityUserBinding23 = this.binding;
                                                                                                                                                                                    if (actvivityUserBinding23 == null) {
                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                        throw null;
                                                                                                                                                                                    }
                                                                                                                                                                                    // The value is inserted as a format argument into a
                                                                                                                                                                                    // string resource rather than shown raw.
                                                                                                                                                                                    actvivityUserBinding23.tableNumberText.setText(this.getString(2131952575, tableNumber));
                                                                                                                                                                                }
                                                                                                                                                                                // Both hotel values are read up front; the room
                                                                                                                                                                                // decides whether the card shows, and the hotel
                                                                                                                                                                                // decides whether it reacts to clicks.
                                                                                                                                                                                String hotelRoom = UserApi.getUserField("hotelRoom");
                                                                                                                                                                                String hotel = UserApi.getUserField("hotel");
                                                                                                                                                                                // With no room the card is hidden in the else branch
                                                                                                                                                                                // even if a hotel value exists; with a room, the
                                                                                                                                                                                // card shows whether or not a hotel value exists.
                                                                                                                                                                                if (hotelRoom != null) {
                                                                                                                                                                                    ActivityUserBinding actvivityUserBinding24 = this.binding;
                                                                                                                                                                                    if (actvivityUserBinding24 == null) {
                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                        throw null;
                                                                                                                                                                                    }
                                                                                                                                                                                    // The card becomes visible before the optional click
                                                                                                                                                                                    // wiring, so a room without a hotel still shows as
                                                                                                                                                                                    // plain text.
                                                                                                                                                                                    actvivityUserBinding24.hotelCard.setVisibility(0);
                                                                                                                                                                                    // Only when a hotel value exists does the card get
                                                                                                                                                                                    // an end icon and a click handler.
                                                                                                                                                                                    if (hotel != null) {
                                                                                                                                                                                        ActivityUserBinding actvivityUserBinding25 = this.binding;
                                                                                                                                                                                        if (actvivityUserBinding25 == null) {
                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                            throw null;
                                                                                                                                                                                        }
                                                                                                                                                                                        // setOnClickListener further down sets a
                                                                                                                                                                                        // non-clickable view clickable again, so the card
                                                                                                                                                                                        // ends up clickable with the ClickDispatcher
                                                                                                                                                                                        // attached.
                                                                                                                                                                                        actvivityUserBinding25.hotelCard.setClickable(false);
                                                                                                                                                                                        ActivityUserBinding actvivityUserBinding26 = this.binding;
                                                                                                                                                                                        if (actvivityUserBinding26 == null) {
                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                            throw null;
                                                                                                                                                                                        }
                                                                                                                                                                                        // Arguments are left, top, right and bottom; only
                                                                                                                                                                                        // the right slot gets a drawable, and the others are
                                                                                                                                                                                        // cleared.
                                                                                                                                                                                        actvivityUserBinding26.hotelRoomText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230991, 0);
                                                                                                                                                                                        ActivityUserBinding actvivityUserBinding27 = this.binding;
                                                                                                                                                                                        if (actvivityUserBinding27 == null) {
                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                            throw null;
                                                                                                                                                                                        }
                                                                                                                                                                                        // Index 2 of getCompoundDrawables is the right slot
                                                                                                                                                                                        // just set. -16777216 is 0xFF000000, opaque black,
                                                                                                                                                                                        // so SRC_ATOP paints the icon black while keeping
                                                                                                                                                                                        // its shape.
                                                                                                                                                                                        actvivityUserBinding27.hotelRoomText.getCompoundDrawables()[2].setColorFilter(new PorterDuffColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP));
                                                                                                                                                                                        // The click handler receives the hotel value itself,
                                                                                                                                                                                        // selected by 8 among the ClickDispatcher actions.
                                                                                                                                                                                        ActivityUserBinding actvivityUserBinding28 = this.binding;
                                                                                                                                                                                        if (actvivityUserBinding28 == null) {
                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                            throw null;
                                                                                                                                                                                        }
                                                                                                                                                                                        ((MaterialCardView) actvivityUserBinding28.hotelCard).setOnClickListener(new ClickDispatcher(this, 8, hotel));
                                                                                                                                                                                    }
                                                                                                                                                                                    // The room text is set on both paths of the hotel
                                                                                                                                                                                    // check, so it always shows whenever the card is
                                                                                                                                                                                    // visible.
                                                                                                                                                                                    ActivityUserBinding actvivityUserBinding25 = this.binding;
                                                                                                                                                                                    if (actvivityUserBinding25 == null) {
                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                        throw null;
                                                                                                                                                                                    }
                                                                                                                                                                                    // As with the table number, the room is passed as a
                                                                                                                                                                                    // format argument of a string resource.
                                                                                                                                                                                    actvivityUserBinding25.hotelRoomText.setText(this.getString(2131952503, hotelRoom));
                                                                                                                                                                                } else {
                                                                                                                                                                                    // No room value: the card is removed from layout
                                                                                                                                                                                    // with GONE.
                                                                                                                                                                                    ActivityUserBinding actvivityUserBinding29 = this.binding;
                                                                                                                                                                                    if (actvivityUserBinding29 == null) {
                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                        throw null;
                                                                                                                                                                                    }
                                                                                                                                                                                    // Hiding happens only when the profile is non-null;
                                                                                                                                                                                    // with no profile this whole block is skipped and
                                                                                                                                                                                    // the card keeps its layout state.
                                                                                                                                                                                    actvivityUserBinding29.hotelCard.setVisibility(8);
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                            // Each config check calls getSettings again; a null
                                                                                                                                                                            // config skips the check, so nothing is hidden or
                                                                                                                                                                            // disabled when no config is available.
                                                                                                                                                                            AppConfig appConfig = this.getSettings();
                                                                                                                                                                            // With module 1001 not enabled, the name field is
                                                                                                                                                                            // hidden outright, while the other inputs stay
                                                                                                                                                                            // visible but disabled.
                                                                                                                                                                            if (appConfig != null && !appConfig.isModuleEnabled(1001)) {
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding30 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding30 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                // StringUtils.findInputLayout may return null, for
                                                                                                                                                                                // example when the input has no such parent, so
                                                                                                                                                                                // every use of it below is null-guarded.
                                                                                                                                                                                View view = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding30.nameInput);
                                                                                                                                                                                // Hiding the layout also hides the input inside it,
                                                                                                                                                                                // because children of a GONE view are not shown.
                                                                                                                                                                                if (view != null) {
                                                                                                                                                                                    view.setVisibility(8);
                                                                                                                                                                                }
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding31 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding31 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                // From here on, the surrounding layout of each
                                                                                                                                                                                // remaining input is disabled rather than hidden, so
                                                                                                                                                                                // its value stays readable but cannot be edited.
                                                                                                                                                                                TextInputLayout textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding31.companyInput);
                                                                                                                                                                                // A missing layout is skipped silently, and the
                                                                                                                                                                                // remaining inputs are still processed.
                                                                                                                                                                                if (textInputLayout != null) {
                                                                                                                                                                                    textInputLayout.setEnabled(false);
                                                                                                                                                                                }
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding32 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding32 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding32.positionInput);
                                                                                                                                                                                if (textInputLayout != null) {
                                                                                                                                                                                    textInputLayout.setEnabled(false);
                                                                                                                                                                                }
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding33 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding33 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding33.additionalInfoInput);
                                                                                                                                                                                if (textInputLayout != null) {
                                                                                                                                                                                    textInputLayout.setEnabled(false);
                                                                                                                                                                                }
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding34 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding34 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding34.otherInfoInput);
                                                                                                                                                                                if (textInputLayout != null) {
                                                                                                                                                                                    textInputLayout.setEnabled(false);
                                                                                                                                                                                }
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding35 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding35 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding35.aboutInput);
                                                                                                                                                                                if (textInputLayout != null) {
                                                                                                                                                                                    textInputLayout.setEnabled(false);
                                                                                                                                                                                }
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding36 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding36 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                // Email is disabled here and may also be hidden by
                                                                                                                                                                                // the check for module 1002 below; when both modules
                                                                                                                                                                                // are off, both effects apply.
                                                                                                                                                                                textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding36.emailInput);
                                                                                                                                                                                if (textInputLayout != null) {
                                                                                                                                                                                    textInputLayout.setEnabled(false);
                                                                                                                                                                                }
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding37 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding37 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                // Phone gets the same treatment as email: disabled
                                                                                                                                                                                // here, and possibly hidden by the later module
                                                                                                                                                                                // check.
                                                                                                                                                                                textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding37.phoneInput);
                                                                                                                                                                                if (textInputLayout != null) {
                                                                                                                                                                                    textInputLayout.setEnabled(false);
                                                                                                                                                                                }
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding38 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding38 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                // All seven link inputs are disabled in the same
                                                                                                                                                                                // way, from the first to the seventh.
                                                                                                                                                                                textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding38.firstLinkInput);
                                                                                                                                                                                if (textInputLayout != null) {
                                                                                                                                                                                    textInputLayout.setEnabled(false);
                                                                                                                                                                                }
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding39 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding39 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding39.secondLinkInput);
                                                                                                                                                                                if (textInputLayout != null) {
                                                                                                                                                                                    textInputLayout.setEnabled(false);
                                                                                                                                                                                }
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding40 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding40 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding40.thirdLinkInput);
                                                                                                                                                                                if (textInputLayout != null) {
                                                                                                                                                                                    textInputLayout.setEnabled(false);
                                                                                                                                                                                }
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding41 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding41 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding41.fourthLinkInput);
                                                                                                                                                                                if (textInputLayout != null) {
                                                                                                                                                                                    textInputLayout.setEnabled(false);
                                                                                                                                                                                }
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding42 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding42 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding42.fifthLinkInput);
                                                                                                                                                                                if (textInputLayout != null) {
                                                                                                                                                                                    textInputLayout.setEnabled(false);
                                                                                                                                                                                }
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding43 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding43 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding43.sixthLinkInput);
                                                                                                                                                                                if (textInputLayout != null) {
                                                                                                                                                                                    textInputLayout.setEnabled(false);
                                                                                                                                                                                }
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding44 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding44 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                // The seventh link input is the last one disabled;
                                                                                                                                                                                // the name input is the only one hidden by this
                                                                                                                                                                                // check.
                                                                                                                                                                                textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding44.seventhLinkInput);
                                                                                                                                                                                if (textInputLayout != null) {
                                                                                                                                                                                    textInputLayout.setEnabled(false);
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                            // A separate config read; a null config leaves the
                                                                                                                                                                            // card visible.
                                                                                                                                                                            AppConfig appConfig2 = this.getSettings();
                                                                                                                                                                            // With module 1003 not enabled, the whole card is
                                                                                                                                                                            // hidden; showUserSocial further down can hide the
                                                                                                                                                                            // same card, and either condition alone is enough.
                                                                                                                                                                            if (appConfig2 != null && !appConfig2.isModuleEnabled(1003)) {
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding45 = this.binding;

                                                                                                                                                                                if (actvivityUserBinding45 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                // Nothing in this class sets this card visible again
                                                                                                                                                                                // after it has been hidden.
                                                                                                                                                                                actvivityUserBinding45.featureCard.setVisibility(8);
                                                                                                                                                                            }
                                                                                                                                                                            // The config is read once more and reused under the
                                                                                                                                                                            // same variable name.
                                                                                                                                                                            appConfig2 = this.getSettings();
                                                                                                                                                                            // With module 1002 not enabled, the email and phone
                                                                                                                                                                            // layouts disappear; their inputs are still filled
                                                                                                                                                                            // and still validated by save.
                                                                                                                                                                            if (appConfig2 != null && !appConfig2.isModuleEnabled(1002)) {
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding45 = this.binding;

                                                                                                                                                                                if (actvivityUserBinding45 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                // Hiding the layout removes both the hint and the
                                                                                                                                                                                // input from the screen.
                                                                                                                                                                                View view = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding45.emailInput);
                                                                                                                                                                                if (view != null) {
                                                                                                                                                                                    view.setVisibility(8);
                                                                                                                                                                                }
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding46 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding46 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                // Phone is hidden with the same lookup and null
                                                                                                                                                                                // guard as email.
                                                                                                                                                                                view = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding46.phoneInput);
                                                                                                                                                                                if (view != null) {
                                                                                                                                                                                    view.setVisibility(8);
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                            // The links are filled after the module checks;
                                                                                                                                                                            // setText works the same on disabled or hidden
                                                                                                                                                                            // inputs, so this order has no effect on their
                                                                                                                                                                            // values.
                                                                                                                                                                            if (user != null) {
                                                                                                                                                                                // Each of the seven link inputs receives one social
                                                                                                                                                                                // field; save and refreshSaveState read them back in
                                                                                                                                                                                // the same first-to-seventh order.
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding47 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding47 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                ((TextInputEditText) actvivityUserBinding47.firstLinkInput).setText(user.socialFacebook);
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding48 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding48 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                ((TextInputEditText) actvivityUserBinding48.secondLinkInput).setText(user.socialTwitter);
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding49 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding49 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                ((TextInputEditText) actvivityUserBinding49.thirdLinkInput).setText(user.socialLinkedin);
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding50 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding50 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                ((TextInputEditText) actvivityUserBinding50.fourthLinkInput).setText(user.socialYouTube);
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding51 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding51 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                ((TextInputEditText) actvivityUserBinding51.fifthLinkInput).setText(user.socialInstagram);
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding52 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding52 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                ((TextInputEditText) actvivityUserBinding52.sixthLinkInput).setText(user.socialXing);
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding53 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding53 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                ((TextInputEditText) actvivityUserBinding53.seventhLinkInput).setText(user.socialEndomondo);
                                                                                                                                                                            }
                                                                                                                                                                            // The watcher is attached only now, after every
                                                                                                                                                                            // setText above, so the initial fill does not
                                                                                                                                                                            // trigger it; moving this earlier would make the
                                                                                                                                                                            // watcher react to the setup itself.
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding54 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding54 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            ((TextInputEditText) actvivityUserBinding54.nameInput).addTextChangedListener(textWatcher);
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding55 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding55 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            ((TextInputEditText) actvivityUserBinding55.emailInput).addTextChangedListener(textWatcher);
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding56 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding56 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            ((TextInputEditText) actvivityUserBinding56.companyInput).addTextChangedListener(textWatcher);
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding57 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding57 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            ((TextInputEditText) actvivityUserBinding57.positionInput).addTextChangedListener(textWatcher);
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding58 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding58 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            ((TextInputEditText) actvivityUserBinding58.additionalInfoInput).addTextChangedListener(textWatcher);
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding59 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding59 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            ((TextInputEditText) actvivityUserBinding59.otherInfoInput).addTextChangedListener(textWatcher);
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding60 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding60 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            ((TextInputEditText) actvivityUserBinding60.aboutInput).addTextChangedListener(textWatcher);
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding61 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding61 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            ((TextInputEditText) actvivityUserBinding61.phoneInput).addTextChangedListener(textWatcher);
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding62 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding62 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            ((TextInputEditText) actvivityUserBinding62.firstLinkInput).addTextChangedListener(textWatcher);
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding63 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding63 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            ((TextInputEditText) actvivityUserBinding63.secondLinkInput).addTextChangedListener(textWatcher);
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding64 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding64 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            ((TextInputEditText) actvivityUserBinding64.thirdLinkInput).addTextChangedListener(textWatcher);
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding65 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding65 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            ((TextInputEditText) actvivityUserBinding65.fourthLinkInput).addTextChangedListener(textWatcher);
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding66 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding66 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            ((TextInputEditText) actvivityUserBinding66.fifthLinkInput).addTextChangedListener(textWatcher);
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding67 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding67 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            ((TextInputEditText) actvivityUserBinding67.sixthLinkInput).addTextChangedListener(textWatcher);
                                                                                                                                                                            // The seventh link input gets the same shared
                                                                                                                                                                            // instance as the other fourteen, reached here
                                                                                                                                                                            // through this.textWatcher.
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding68 = this.binding;

                                                                                                                                                                            if (actvivityUserBinding68 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            ((TextInputEditText) actvivityUserBinding68.seventhLinkInput).addTextChangedListener(this.textWatcher);
                                                                                                                                                                            // Selectors 0, 1 and 2 go to the action,
                                                                                                                                                                            // public-profile and extra buttons; selectors 3 to 5
                                                                                                                                                                            // and 7 to 10 go to the seven icon buttons in order.
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding69 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding69 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            // Each UserSocialClickListener receives this
                                                                                                                                                                            // activity plus one selector, so a single listener
                                                                                                                                                                            // class serves every button here.
                                                                                                                                                                            actvivityUserBinding69.actionButton.setOnClickListener(new UserSocialClickListener(this, 0));
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding70 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding70 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            // The public-profile button gets selector 1 here,
                                                                                                                                                                            // before its visibility is decided below.
                                                                                                                                                                            actvivityUserBinding70.publicProfileButton.setOnClickListener(new UserSocialClickListener(this, 1));
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding71 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding71 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            // The action button gets the accent colour, while
                                                                                                                                                                            // the public-profile button below gets the primary
                                                                                                                                                                            // colour.
                                                                                                                                                                            ViewUtils.tintMaterialButton(actvivityUserBinding71.actionButton, ThemeColors.getAccentColor());
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding72 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding72 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            // The button is tinted even though it is hidden
                                                                                                                                                                            // right after, so it already has its colour if the
                                                                                                                                                                            // check below shows it.
                                                                                                                                                                            ViewUtils.tintMaterialButton(actvivityUserBinding72.publicProfileButton, ThemeColors.getPrimaryColor());
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding73 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding73 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            // Hidden by default; only the three-part condition
                                                                                                                                                                            // below shows it.
                                                                                                                                                                            actvivityUserBinding73.publicProfileButton.setVisibility(8);
                                                                                                                                                                            // A null config keeps the button hidden.
                                                                                                                                                                            AppConfig appConfig3 = this.getSettings();
                                                                                                                                                                            // Shown only when the config asks for a public
                                                                                                                                                                            // profile and UserApi.isPublicProfile also returns
                                                                                                                                                                            // true; if either is false the button stays hidden.
                                                                                                                                                                            if (appConfig3 != null && appConfig3.askForPublicProfile && UserApi.isPublicProfile()) {
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding74 = this.binding;
                                                                                                                                                                                if (actvivityUserBinding74 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                // This is the only place where the button becomes
                                                                                                                                                                                // visible.
                                                                                                                                                                                actvivityUserBinding74.publicProfileButton.setVisibility(0);
                                                                                                                                                                            }
                                                                                                                                                                            // Another fresh config read; null keeps the card as
                                                                                                                                                                            // the earlier check left it.
                                                                                                                                                                            AppConfig appConfig4 = this.getSettings();
                                                                                                                                                                            // showUserSocial false hides the same card that
                                                                                                                                                                            // module 1003 can hide, so the card stays visible
                                                                                                                                                                            // only when neither condition hides it.
                                                                                                                                                                            if (appConfig4 != null && !appConfig4.showUserSocial) {
                                                                                                                                                                                ActivityUserBinding actvivityUserBinding75 = this.binding;

                                                                                                                                                                                if (actvivityUserBinding75 == null) {
                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                    throw null;
                                                                                                                                                                                }
                                                                                                                                                                                actvivityUserBinding75.featureCard.setVisibility(8);
                                                                                                                                                                            }
                                                                                                                                                                            // The extra button gets selector 2; unlike the other
                                                                                                                                                                            // buttons it is not tinted here.
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding76 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding76 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            // The seven icon buttons follow, each first tinted
                                                                                                                                                                            // with the accent colour and then given a listener.
                                                                                                                                                                            actvivityUserBinding76.extraButton.setOnClickListener(new UserSocialClickListener(this, 2));
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding77 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding77 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            // Icon buttons are tinted through tintImageButton,
                                                                                                                                                                            // not tintMaterialButton, because they are
                                                                                                                                                                            // ImageButtons.
                                                                                                                                                                            ViewUtils.tintImageButton((ImageButton) actvivityUserBinding77.firstIconButton, ThemeColors.getAccentColor());
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding78 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding78 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            // Selectors 3, 4 and 5 go to the first three icon
                                                                                                                                                                            // buttons; 6 is already used by the avatar, so the
                                                                                                                                                                            // fourth icon continues at 7.
                                                                                                                                                                            actvivityUserBinding78.firstIconButton.setOnClickListener(new UserSocialClickListener(this, 3));
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding79 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding79 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            ViewUtils.tintImageButton((ImageButton) actvivityUserBinding79.secondIconButton, ThemeColors.getAccentColor());
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding80 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding80 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            actvivityUserBinding80.secondIconButton.setOnClickListener(new UserSocialClickListener(this, 4));
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding81 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding81 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            ViewUtils.tintImageButton((ImageButton) actvivityUserBinding81.thirdIconButton, ThemeColors.getAccentColor());
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding82 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding82 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            actvivityUserBinding82.thirdIconButton.setOnClickListener(new UserSocialClickListener(this, 5));
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding83 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding83 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            ViewUtils.tintImageButton((ImageButton) actvivityUserBinding83.fourthIconButton, ThemeColors.getAccentColor());
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding84 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding84 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            // The fourth icon button uses selector 7, skipping
                                                                                                                                                                            // 6.
                                                                                                                                                                            actvivityUserBinding84.fourthIconButton.setOnClickListener(new UserSocialClickListener(this, 7));
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding85 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding85 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            ViewUtils.tintImageButton((ImageButton) actvivityUserBinding85.fifthIconButton, ThemeColors.getAccentColor());
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding86 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding86 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            actvivityUserBinding86.fifthIconButton.setOnClickListener(new UserSocialClickListener(this, 8));
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding87 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding87 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            ViewUtils.tintImageButton((ImageButton) actvivityUserBinding87.sixthIconButton, ThemeColors.getAccentColor());
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding88 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding88 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            actvivityUserBinding88.sixthIconButton.setOnClickListener(new UserSocialClickListener(this, 9));
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding89 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding89 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            // The seventh icon button is passed without an
                                                                                                                                                                            // explicit cast, unlike the six before it.
                                                                                                                                                                            ViewUtils.tintImageButton(actvivityUserBinding89.seventhIconButton, ThemeColors.getAccentColor());
                                                                                                                                                                            ActivityUserBinding actvivityUserBinding90 = this.binding;
                                                                                                                                                                            if (actvivityUserBinding90 == null) {
                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                throw null;
                                                                                                                                                                            }
                                                                                                                                                                            // Selector 10 is the last icon selector; 11 and 12
                                                                                                                                                                            // were given to the save and underlined buttons
                                                                                                                                                                            // earlier.
                                                                                                                                                                            actvivityUserBinding90.seventhIconButton.setOnClickListener(new UserSocialClickListener(this, 10));
                                                                                                                                                                            // The tags are bound after the rest of the form, and
                                                                                                                                                                            // bindTags hides the tags card itself when there are
                                                                                                                                                                            // no tags.
                                                                                                                                                                            this.bindTags();
                                                                                                                                                                            // The holder wraps this activity and is given to
                                                                                                                                                                            // UserApi as the recipient of the refresh result.
                                                                                                                                                                            UserActivityHolder holder = new UserActivityHolder(this);

                                                                                                                                                                            // The refresh is requested last, with true as its
                                                                                                                                                                            // flag, after the form is completely set up.
                                                                                                                                                                            userApi.refreshUserConfig(holder, true);
                                                                                                                                                                            // The only normal exit; every missing-view path
                                                                                                                                                                            // falls through the nested blocks to the throw
                                                                                                                                                                            // below.
                                                                                                                                                                            return;
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // n2 still holds the id of the failed lookup; getResourceName turns it into the resource's
        // name for the message.
        String string = inflate.getResources().getResourceName(n2);
        // Throws NullPointerException, so onCreate ends abnormally and binding is never assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    /**
     * The menu is inflated into the toolbar set as action bar in onCreate; the call to super
     * decides the return value.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Throws at once if the framework passed a null menu.
        Intrinsics.checkNotNullParameter(menu, "menu");
        MenuInflater menuInflater = getMenuInflater();
        Intrinsics.checkNotNullExpressionValue(menuInflater, "getMenuInflater(...)");
        // The items from this menu resource arrive in onOptionsItemSelected; one of them opens the
        // dialog there.
        menuInflater.inflate(2131689482, menu);
        // Returning the result from super keeps the base class's rules for whether the menu is
        // shown.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles the up button and one menu item here; any other id is passed to the base class.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // A null item throws at once.
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int it = menuItem.getItemId();
        // 16908332 is android.R.id.home, the id of the up arrow enabled in onCreate.
        if (it == 16908332) {
            // When no shared-element exit transition is pending, finishAfterTransition calls
            // finish, so the overridden finish and its showAnimation rule apply here too.
            this.finishAfterTransition();
            return true;
        } else if (it == 2131361856) {
            // The same kind of holder given to refreshUserConfig in onCreate becomes the dialog's
            // callback.
            UserActivityHolder holder = new UserActivityHolder(this);
            DualFieldDialog dialog = new DualFieldDialog();
            // The callback is assigned before show, so it is in place by the time the dialog is
            // displayed.
            dialog.callback = holder;
            // Shown through the support fragment manager under the tag "DialogPassword".
            dialog.show(this.getSupportFragmentManager(), "DialogPassword");
            return true;
        }
        // Ids not handled here go to the base class, whose result is returned.
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Validates, then submits. All old errors are cleared first, then the checks run in order —
     * name, email, about, phone prefix, phone length, then the company and title pair — and the
     * first failure sets an error or message and returns. Nothing is sent to UserApi unless every
     * check passes.
     */
    public final void save() {

        // The keyboard is hidden first so that a focused error field and any message are not
        // covered by it.
        DialogUtils.hideKeyboard(this);
        ActivityUserBinding actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Errors are cleared on name, email, about and phone so a problem fixed since the last
        // attempt no longer shows; only one field can get a new error per attempt.
        TextInputLayout textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding.nameInput);
        if (textInputLayout != null) {
            textInputLayout.setError(null);
        }
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Same reset for email; each layout lookup is null-guarded.
        textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding.emailInput);
        if (textInputLayout != null) {
            textInputLayout.setError(null);
        }
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Same reset for the about field.
        textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding.aboutInput);
        if (textInputLayout != null) {
            textInputLayout.setError(null);
        }
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Phone is reset here, and its helper text is set right below.
        textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding.phoneInput);
        if (textInputLayout != null) {
            textInputLayout.setError(null);
        }
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The helper text is set on every save attempt, before any check, so it appears even if
        // validation fails on an earlier field.
        textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding.phoneInput);
        if (textInputLayout != null) {
            // The helper text comes from a string resource.
            textInputLayout.setHelperText(this.getString(2131952110));
        }
        // First check: an empty name, whether null or zero length, sets an error on its layout,
        // moves focus there and stops the save.
        if (TextUtils.isEmpty(StringUtils.textOf((TextInputEditText) actvivityUserBinding.nameInput))) {
            actvivityUserBinding = this.binding;
            if (actvivityUserBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding.nameInput);
            if (textInputLayout != null) {
                // The error text comes from a string resource and is shown on the layout, not on
                // the input.
                textInputLayout.setError(this.getString(2131951971));
            }
            actvivityUserBinding = this.binding;
            if (actvivityUserBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextInputEditText) actvivityUserBinding.nameInput).requestFocus();
            // Returning here means no later field is checked, so a save with an empty name and a
            // bad email reports only the name.
            return;
        }
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Email is optional: an empty field passes, and only non-empty text has to satisfy
        // AppHelpers.isValidEmail. The emptiness test reads the raw editable, while the validity
        // test reads textOf.
        if (!TextUtils.isEmpty(((TextInputEditText) actvivityUserBinding.emailInput).getText()) && !AppHelpers.isValidEmail(StringUtils.textOf((TextInputEditText) actvivityUserBinding.emailInput))) {
            actvivityUserBinding = this.binding;
            if (actvivityUserBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding.emailInput);
            if (textInputLayout != null) {
                // A failed email check sets the layout error, then focuses the input and returns.
                textInputLayout.setError(this.getString(2131951979));
            }
            actvivityUserBinding = this.binding;
            if (actvivityUserBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextInputEditText) actvivityUserBinding.emailInput).requestFocus();
            return;
        }
        // The about text is optional too; only non-empty text is measured.
        boolean b = TextUtils.isEmpty(((TextInputEditText) actvivityUserBinding.aboutInput).getText());
        if (!b) {
            actvivityUserBinding = this.binding;
            if (actvivityUserBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The length counts the raw characters of the editable, including spaces.
            CharSequence aboutText = ((TextInputEditText) actvivityUserBinding.aboutInput).getText();
            // Fewer than 20 characters is rejected: 19 characters fail, 20 pass, and an empty
            // field never reaches this check.
            if ((aboutText != null ? aboutText.length() : 0) < 20) {
                actvivityUserBinding = this.binding;
                if (actvivityUserBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding.aboutInput);
                if (textInputLayout != null) {
                    textInputLayout.setError(this.getString(2131951700));
                }
                actvivityUserBinding = this.binding;
                if (actvivityUserBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputEditText) actvivityUserBinding.aboutInput).requestFocus();
                return;
            }
        }
        // Phone is checked twice: first the call on its text with "+" and false, then its length.
        // The first failing check sets the error.
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The length test guards the call: an empty phone skips both phone checks.
        CharSequence phoneText = ((TextInputEditText) actvivityUserBinding.phoneInput).getText();
        // A non-empty phone for which D9.h.W, called on the text with "+" and false, returns false
        // gets this error and stops the save before the length check.
        if ((phoneText != null ? phoneText.length() : 0) > 0 && !D9.h.W(StringUtils.textOf((TextInputEditText) actvivityUserBinding.phoneInput), "+", false)) {
            actvivityUserBinding = this.binding;
            if (actvivityUserBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding.phoneInput);
            if (textInputLayout != null) {
                textInputLayout.setError(this.getString(2131951749));
            }
            actvivityUserBinding = this.binding;
            if (actvivityUserBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextInputEditText) actvivityUserBinding.phoneInput).requestFocus();
            // Since this returns, a phone failing both checks only ever shows this first error.
            return;
        }
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A null editable counts as length 0, which passes.
        CharSequence phoneText2 = ((TextInputEditText) actvivityUserBinding.phoneInput).getText();
        // The raw editable length is used, so spaces inside the number count toward it.
        int phoneLength = phoneText2 != null ? phoneText2.length() : 0;
        // Lengths 1 to 8 are rejected, 0 is allowed and 9 or more passes: an 8-character phone
        // fails, a 9-character one passes.
        boolean b2 = 1 <= phoneLength && phoneLength < 9;
        if (b2) {
            actvivityUserBinding = this.binding;
            if (actvivityUserBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding.phoneInput);
            if (textInputLayout != null) {
                textInputLayout.setError(this.getString(2131951748));
            }
            actvivityUserBinding = this.binding;
            if (actvivityUserBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextInputEditText) actvivityUserBinding.phoneInput).requestFocus();
            return;
        }
        // A fresh object is built instead of editing the stored profile; only the fields assigned
        // below are taken from the form, and any other field keeps what the CurrentUser
        // constructor gives it.
        CurrentUser user = new CurrentUser();
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each value goes through StringUtils.textOf, the same accessor refreshSaveState compares
        // with, so what is saved matches what is compared.
        user.nick = StringUtils.textOf((TextInputEditText) actvivityUserBinding.nameInput);
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        user.company = StringUtils.textOf((TextInputEditText) actvivityUserBinding.companyInput);
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        user.title = StringUtils.textOf((TextInputEditText) actvivityUserBinding.positionInput);
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The email is stored even when the email layout was hidden by the module check in
        // onCreate.
        user.contactEmail = StringUtils.textOf((TextInputEditText) actvivityUserBinding.emailInput);
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // additionalInfoInput is saved to firstName and otherInfoInput to lastName, mirroring how
        // onCreate filled them.
        user.firstName = StringUtils.textOf((TextInputEditText) actvivityUserBinding.additionalInfoInput);
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The mapping here has to stay in step with onCreate, or a saved value would come back in
        // a different field.
        user.lastName = StringUtils.textOf((TextInputEditText) actvivityUserBinding.otherInfoInput);
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        user.bio = StringUtils.textOf((TextInputEditText) actvivityUserBinding.aboutInput);
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The phone is the last field copied before the company and title check.
        user.contactPhone = StringUtils.textOf((TextInputEditText) actvivityUserBinding.phoneInput);
        // && binds tighter than ||, so this is true exactly when one of company and title is empty
        // and the other is not. Company "X" with an empty title is rejected; both empty or both
        // filled pass.
        if (!TextUtils.isEmpty(user.company) && TextUtils.isEmpty(user.title) || !TextUtils.isEmpty(user.title) && TextUtils.isEmpty(user.company)) {
            // Two string resources are looked up to serve as the format arguments of the message
            // below.
            String m20 = this.getString(2131952439);
            Intrinsics.checkNotNullExpressionValue(m20, "getString(...)");
            String m21 = this.getString(2131952444);
            Intrinsics.checkNotNullExpressionValue(m21, "getString(...)");

            // The third resource is formatted with those two values as its arguments.
            String format = this.getString(2131951972, m20, m21);
            Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
            // Shown as a message on the content root instead of an error on a field, since the
            // problem involves two fields.
            DialogUtils.showMessage(this, format, this.findViewById(android.R.id.content));
            // Returning here drops the partly filled object; nothing is sent.
            return;
        }
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The social links are copied only after every check has passed; they are not validated.
        user.socialFacebook = StringUtils.textOf((TextInputEditText) actvivityUserBinding.firstLinkInput);
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        user.socialTwitter = StringUtils.textOf((TextInputEditText) actvivityUserBinding.secondLinkInput);
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        user.socialLinkedin = StringUtils.textOf((TextInputEditText) actvivityUserBinding.thirdLinkInput);
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        user.socialYouTube = StringUtils.textOf((TextInputEditText) actvivityUserBinding.fourthLinkInput);
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        user.socialInstagram = StringUtils.textOf((TextInputEditText) actvivityUserBinding.fifthLinkInput);
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        user.socialXing = StringUtils.textOf((TextInputEditText) actvivityUserBinding.sixthLinkInput);
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The seventh link input is the last value copied; the object is complete after this.
        user.socialEndomondo = StringUtils.textOf((TextInputEditText) actvivityUserBinding.seventhLinkInput);
        // A message is shown from a string resource before the request starts.
        this.showMessageRes(2131952523);
        // A new UserApi is created for each save, separate from the one used in onCreate.
        UserApi userApi = new UserApi(this);
        // The callback receives both this UserApi and this activity, so it can reach either when
        // the update finishes.
        UserApiCallback callback = new UserApiCallback(userApi, this);
        // Stays null when there is no avatar path, so updateProfile receives a null file in that
        // case.
        File file = null;
        // avatarPath is read once here; a value set after this point does not affect this request.
        if (this.avatarPath != null) {
            String str = this.avatarPath;
            // Throws NullPointerException if the path is null, which cannot happen right after the
            // check above.
            Intrinsics.checkNotNull(str);
            file = new File(str);
        }
        // The new profile, the optional file and the avatarDeleted flag go out together in one
        // call.
        userApi.updateProfile(callback, user, file, this.avatarDeleted);
    }

    /**
     * Decides whether the save controls are visible. It clears any phone error, returns with no
     * stored profile, then compares all fifteen inputs with the stored values. The controls are
     * hidden only when all fifteen match and hasChanges is false; otherwise they are shown.
     */
    public final void refreshSaveState() {
        Handler handler = new Handler(Looper.getMainLooper());
        Context applicationContext = this.getApplicationContext();
        MKApp mkApp = MKApp.instance;
        Intrinsics.checkNotNull(mkApp);

        // The profile is read fresh on every call, so comparisons use whatever UserApi.getProfile
        // holds right now.
        CurrentUser user = UserApi.getProfile();
        ActivityUserBinding actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // This runs before the null-profile return, so any phone error is cleared even when there
        // is no profile.
        TextInputLayout textInputLayout = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding.phoneInput);
        // The error is cleared only if one is set, so a layout without an error is not touched.
        if (((textInputLayout == null) ? null : textInputLayout.getError()) != null) {
            actvivityUserBinding = this.binding;
            if (actvivityUserBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextInputLayout textInputLayout2 = StringUtils.findInputLayout((TextInputEditText) actvivityUserBinding.phoneInput);
            if (textInputLayout2 != null) {
                textInputLayout2.setError(null);
            }
        }
        // With no profile the comparisons are skipped and both controls keep their current
        // visibility.
        if (user == null) {
            return;
        }
        // One variable is reused for each stored value in turn while comparing field by field.
        String charSequence2 = user.nick;
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // TextUtils.equals returns true when both values are null or have the same characters;
        // null and an empty string count as different, so the result for an empty input with a
        // null stored value depends on what textOf returns.
        boolean z1 = TextUtils.equals(charSequence2, StringUtils.textOf((TextInputEditText) actvivityUserBinding.nameInput));
        charSequence2 = user.contactEmail;
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Email is compared even when its layout is hidden, so a change there still counts.
        boolean z2 = TextUtils.equals(charSequence2, StringUtils.textOf((TextInputEditText) actvivityUserBinding.emailInput));
        charSequence2 = user.company;
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null ) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean z3 = TextUtils.equals(charSequence2, StringUtils.textOf((TextInputEditText) actvivityUserBinding.companyInput));
        charSequence2 = user.title;
        actvivityUserBinding = this.binding ;
        if ( actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean z4 = TextUtils.equals(charSequence2, StringUtils.textOf((TextInputEditText) actvivityUserBinding.positionInput));
        charSequence2 = user.firstName;
        actvivityUserBinding = this.binding;
        if ( actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean z5 = TextUtils.equals(charSequence2, StringUtils.textOf((TextInputEditText) actvivityUserBinding.additionalInfoInput));
        charSequence2 = user.lastName;
        actvivityUserBinding = this.binding;
        if ( actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean z6 = TextUtils.equals(charSequence2, StringUtils.textOf((TextInputEditText) actvivityUserBinding.otherInfoInput));
        charSequence2 = user.bio;
        actvivityUserBinding = this.binding;
        if ( actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean z7 = TextUtils.equals(charSequence2, StringUtils.textOf((TextInputEditText) actvivityUserBinding.aboutInput));
        charSequence2 = user.contactPhone;
        actvivityUserBinding = this.binding;
        if ( actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The phone is compared by the same rule, not by the checks save applies to it.
        boolean z8 = TextUtils.equals(charSequence2, StringUtils.textOf((TextInputEditText) actvivityUserBinding.phoneInput));

        charSequence2 = user.socialFacebook;
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The seven links are compared in the same order as they are filled and saved.
        boolean z9 = TextUtils.equals(charSequence2, StringUtils.textOf((TextInputEditText) actvivityUserBinding.firstLinkInput));
        charSequence2 = user.socialTwitter;
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean z10 = TextUtils.equals(charSequence2, StringUtils.textOf((TextInputEditText) actvivityUserBinding.secondLinkInput));
        charSequence2 = user.socialLinkedin;
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean z11 = TextUtils.equals(charSequence2, StringUtils.textOf((TextInputEditText) actvivityUserBinding.thirdLinkInput));
        charSequence2 = user.socialYouTube;
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean z12 = TextUtils.equals(charSequence2, StringUtils.textOf((TextInputEditText) actvivityUserBinding.fourthLinkInput));
        charSequence2 = user.socialInstagram;
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean z13 = TextUtils.equals(charSequence2, StringUtils.textOf((TextInputEditText) actvivityUserBinding.fifthLinkInput));
        charSequence2 = user.socialXing;
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean z14 = TextUtils.equals(charSequence2, StringUtils.textOf((TextInputEditText) actvivityUserBinding.sixthLinkInput));
        charSequence2 = user.socialEndomondo;
        actvivityUserBinding = this.binding;

        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // After this, z1 to z15 hold one result per input; the check below lists them in a
        // different order, which does not change the result of the AND.
        boolean z15 = TextUtils.equals(charSequence2, StringUtils.textOf((TextInputEditText) actvivityUserBinding.seventhLinkInput));

        // Save controls stay hidden while every field still matches the stored profile and nothing else changed.
        if (z1 && z2 && z3 && z4 && z5 && z7 && z9 && z10 && z11 && z12 && z13 && z8 && z6 && z14 && z15) {
            // hasChanges true overrides the field comparison: even with every input matching, the
            // controls fall through to the visible branch.
            if (!hasChanges) {
                actvivityUserBinding = this.binding;

                if (actvivityUserBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 8 is View.GONE; the button and its container are hidden together as in onCreate.
                actvivityUserBinding.saveButton.setVisibility(8);
                actvivityUserBinding = this.binding;
                 if (actvivityUserBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                 }
                 actvivityUserBinding.saveContainer.setVisibility(8);
                 return;
            }
        }

        // Reached when at least one input differs or hasChanges is true. For example, editing one
        // letter of the name makes z1 false and shows the controls; undoing the edit hides them
        // again if hasChanges is false.
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 0 is View.VISIBLE; both controls are shown together.
        actvivityUserBinding.saveButton.setVisibility(0);
        actvivityUserBinding = this.binding;
        if (actvivityUserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        actvivityUserBinding.saveContainer.setVisibility(0);
    }

    /**
     * Fills tags from the user config JSON, found at "user" then "tags". Any parse failure is
     * logged and tags is set to an empty array, so a bad config shows as zero tags rather than
     * failing.
     */
    public final void loadTags() {

        // The config is read as a raw string and parsed on every call; nothing is cached between
        // calls.
        String str = UserApi.getUserConfig();
        // Reset first, so a failed parse cannot leave the array from an earlier call.
        this.tags = null;

        try {
            // getJSONObject throws JSONException when "user" is missing or not an object, which
            // sends control to the catch below.
            JSONObject object = new JSONObject(str).getJSONObject("user");

            // optJSONArray returns null when "tags" is missing or not an array; the null check
            // below replaces it.
            this.tags = object.optJSONArray("tags");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Covers both a missing array and a caught exception: either way the caller sees an empty
        // array of length 0.
        if (this.tags == null) {
            this.tags = new JSONArray();
        }
    }

    /**
     * Shows the tags card only when AgendaDatabase has tags at all. It then loads the user's tags,
     * tints the tags button, shows the count and wires the button to the full tag list.
     */
    public final void bindTags() {
        // The full tag list is read once; the same list object is handed to the click handler at
        // the end.
        ArrayList list = AgendaDatabase.getTagList();

        // An empty tag list hides the card and returns without calling loadTags, so on the first
        // run tags stays null.
        if (list.size() == 0) {
            ActivityUserBinding actvivityUserBinding = this.binding;
            if (actvivityUserBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // 8 is View.GONE.
            actvivityUserBinding.tagsCard.setVisibility(8);
            return;
        }

        ActivityUserBinding actvivityUserBinding2 = this.binding;
        if (actvivityUserBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The card is made visible before the tags are loaded, so it shows even if loadTags falls
        // back to an empty array.
        actvivityUserBinding2.tagsCard.setVisibility(0);
        // After this call tags holds an array, empty if parsing failed.
        this.loadTags();

        ActivityUserBinding actvivityUserBinding3 = this.binding;
        if (actvivityUserBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // A Button taken from the binding, tinted below.
        Button actionButton = actvivityUserBinding3.tagsButton;
        int color;

        // The colour comes from the application's config, not from getSettings as in onCreate.
        MKApp app = MKApp.instance;
        Intrinsics.checkNotNull(app);

        // With a config, its accent colour is used; without one, a colour resource is read from
        // the application context.
        AppConfig appConfig = app.getConfig();
        if (appConfig != null) {
            color = appConfig.colorAccent;
        } else {
            // MKApp.instance serves as the Context for reading the fallback colour resource.
            Context context = MKApp.instance;
            Intrinsics.checkNotNull(context);
            // Context.getColor resolves the resource against the current theme.
            color = context.getColor(2131099684);
        }

        // Tinted with whichever colour the branch above chose.
        ViewUtils.tintButton(actionButton, color);

        ActivityUserBinding actvivityUserBinding4 = this.binding;
        if (actvivityUserBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The count text is the tags card's label for how many tags the user has.
        TextView countText = actvivityUserBinding4.tagsCountText;
        JSONArray array = this.tags;
        // The number of entries in tags is passed as a format argument. For example, a config with
        // three tags gives 3, and a failed parse gives 0.
        countText.setText(this.getString(2131951653, array != null ? Integer.valueOf(array.length()) : null));
        ActivityUserBinding actvivityUserBinding5 = this.binding;
        if (actvivityUserBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The handler receives the full tag list from AgendaDatabase, selected by 7 among the
        // ClickDispatcher actions.
        actvivityUserBinding5.tagsButton.setOnClickListener(new ClickDispatcher(this, 7, list));
    }


    static {
        DEFAULT_FLAG = 0;
    }
}
