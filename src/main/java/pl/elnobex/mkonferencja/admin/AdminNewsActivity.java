/*
 * Builds the admin screen for composing a news entry. onCreate inflates the layout, checks that
 * each view it needs is present, wraps them in an AdminNewsBinding and then wires the screen up.
 * After showing a message, it asks PushApi for articles through a NewsResponseCallback tied to
 * this activity. It attaches NewsClickListener instances to the image, save, pick-image and
 * pick-date views, and tints the save button from the app-wide config held by MKApp. The image
 * picker is created in the constructor, and finish() reports a result only when the updated flag
 * is set.
 */
package pl.elnobex.mkonferencja.admin;

import bindings.AdminNewsBinding;

import app.base.BaseActivity;

import app.ui2.ViewBinder;

import admin.callbacks.NewsClickListener;
import admin.callbacks.NewsResponseCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import app.sync.AppConfig;
import app.sync.PushApi;

import androidx.appcompat.app.ActionBar;

import java.util.Calendar;

import org.json.JSONArray;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.view.SpinnerEditText;

import app.media.MediaPicker;
import app.media.MediaPickerFactory;

import kotlin.jvm.internal.Intrinsics;

import views.ViewUtils;

public final class AdminNewsActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;
    /**
     * Stays null until onCreate builds it. Each later use copies the field into a local and checks
     * it for null first; if it is unset, the Kotlin uninitialized-property exception named binding
     * is thrown.
     */
    public AdminNewsBinding binding;
    public String imagePath;
    public final MediaPicker mediaPicker;
    public Calendar publishCalendar;
    public JSONArray categories;
    public boolean saved;
    /**
     * Read by finish(): when true, the caller gets result code 101; when false, nothing is set
     * here.
     */
    public boolean updated;

    /**
     * The picker is built with this activity, the temporary file name news_temp.jpeg and a
     * ViewBinder made from 12 and this activity. As a final field, it is assigned once, before any
     * lifecycle callback runs.
     */
    public AdminNewsActivity() {
        MediaPickerFactory companion = MediaPicker.Companion;
        this.mediaPicker = MediaPickerFactory.createForActivity(companion,
                this, "news_temp.jpeg", 1280, 768, new ViewBinder(12, this), 4);
    }

    @Override
    public final void finish() {
        // setResult comes before super.finish() so that the code is in place when the activity
        // closes. With updated false, the caller receives whatever result was set earlier, if any.
        if (this.updated) {
            setResult(101);
        }
        super.finish();
        // Called right after super.finish(), where the platform applies the two animation
        // resources to this activity's exit.
        overridePendingTransition(2130772023, 2130772022);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        View inflate = getLayoutInflater().inflate(2131558430, null, false);
        // Look up every required view; a missing one ends in an exception naming its id
        int i = 2131361941;
        Button pickImageButton = (Button) c_2.s(inflate, 2131361941);
        if (pickImageButton != null) {
            i = 2131361968;
            MaterialButton saveButton = (MaterialButton) c_2.s(inflate, 2131361968);
            if (saveButton != null) {
                i = 2131362011;
                Button pickDateButton = (Button) c_2.s(inflate, 2131362011);
                if (pickDateButton != null) {
                    i = 2131362036;
                    // Views tested only with != null, like these two cards and the FrameLayout
                    // below, must exist for the screen to open, but they are not passed into the
                    // binding.
                    if (((MaterialCardView) c_2.s(inflate, 2131362036)) != null) {
                        i = 2131362038;
                        if (((MaterialCardView) c_2.s(inflate, 2131362038)) != null) {
                            i = 2131362067;
                            CheckBox notifyCheckBox = (CheckBox) c_2.s(inflate, 2131362067);
                            if (notifyCheckBox != null) {
                                i = 2131362160;
                                TextInputEditText titleEdit = (TextInputEditText) c_2.s(inflate, 2131362160);
                                if (titleEdit != null) {
                                    i = 2131362161;
                                    TextInputEditText messageEdit = (TextInputEditText) c_2.s(inflate, 2131362161);
                                    if (messageEdit != null) {
                                        i = 2131362171;
                                        EditText linkEdit = (EditText) c_2.s(inflate, 2131362171);
                                        if (linkEdit != null) {
                                            i = 2131362173;
                                            EditText dateEdit = (EditText) c_2.s(inflate, 2131362173);
                                            if (dateEdit != null) {
                                                i = 2131362303;
                                                if (((FrameLayout) c_2.s(inflate, 2131362303)) != null) {
                                                    i = 2131362419;
                                                    ImageView imageView = (ImageView) c_2.s(inflate, 2131362419);
                                                    if (imageView != null) {
                                                        i = 2131362820;
                                                        SpinnerEditText categorySpinner = (SpinnerEditText) c_2.s(inflate, 2131362820);
                                                        if (categorySpinner != null) {
                                                            // Reached only after all 13 lookups return non-null;
                                                            // ten of the views go into the binding together with
                                                            // the root.
                                                            RelativeLayout root = (RelativeLayout) inflate;
                                                            binding = new AdminNewsBinding(root,
                                                                    pickImageButton, saveButton, pickDateButton, notifyCheckBox, titleEdit,
                                                                    messageEdit, linkEdit, dateEdit, imageView, categorySpinner);

                                                            // The same root the binding holds is shown, so the
                                                            // binding's views are the ones on screen.
                                                            setContentView(root);

                                                            // Both action-bar steps are skipped when there is no
                                                            // action bar, rather than failing.
                                                            ActionBar actionBar = getSupportActionBar();
                                                            if (actionBar != null) {
                                                                actionBar.setDisplayHomeAsUpEnabled(true);
                                                            }
                                                            ActionBar actionBar2 = getSupportActionBar();
                                                            if (actionBar2 != null) {
                                                                actionBar2.show();
                                                            }

                                                            setTitle(2131951884);
                                                            // The string is fetched by resource id, and the
                                                            // Kotlin intrinsic throws if it is null before
                                                            // showMessage receives it.
                                                            String string = getString(2131952118);
                                                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                                            showMessage(string);

                                                            // A new PushApi bound to this activity makes the
                                                            // request, and its return value is not kept. The
                                                            // reply can reach the screen only through the
                                                            // NewsResponseCallback, which holds this activity.
                                                            new PushApi(this).fetchArticles(new NewsResponseCallback(this, 0));

                                                            // Each listener step re-reads binding into a local
                                                            // and null-checks it. The four NewsClickListener
                                                            // instances differ only by the integer passed with
                                                            // this activity: 0 for the image view, 1 for save, 2
                                                            // for pick-image and 3 for pick-date.
                                                            AdminNewsBinding imageBinding = binding;
                                                            if (imageBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ImageView) imageBinding.imageView)
                                                                    .setOnClickListener(new NewsClickListener(this, 0));

                                                            AdminNewsBinding tintBinding = binding;
                                                            if (tintBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            MaterialButton materialButton = (MaterialButton) tintBinding.saveButton;

                                                            // Tint with the loaded config's accent colour, else with the default one
                                                            int fallbackColor;
                                                            // checkNotNull throws if MKApp.instance is null, so
                                                            // the application instance must be set before this
                                                            // screen is created.
                                                            MKApp app = MKApp.instance;
                                                            Intrinsics.checkNotNull(app);
                                                            AppConfig appConfig = app.getAppConfig();
                                                            // A non-null config wins even when its colour is 0;
                                                            // only a missing config falls back to the colour
                                                            // resource.
                                                            if (appConfig != null) {
                                                                fallbackColor = appConfig.colorAccent;
                                                            } else {
                                                                Context context = MKApp.instance;
                                                                Intrinsics.checkNotNull(context);
                                                                fallbackColor = context.getColor(2131099684);
                                                            }
                                                            ViewUtils.applyTint(materialButton, fallbackColor);

                                                            AdminNewsBinding saveBinding = binding;
                                                            if (saveBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((MaterialButton) saveBinding.saveButton)
                                                                    .setOnClickListener(new NewsClickListener(this, 1));

                                                            AdminNewsBinding pickImageBinding = binding;
                                                            if (pickImageBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((Button) pickImageBinding.pickImageButton)
                                                                    .setOnClickListener(new NewsClickListener(this, 2));

                                                            AdminNewsBinding pickDateBinding = binding;
                                                            if (pickDateBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((Button) pickDateBinding.pickDateButton)
                                                                    .setOnClickListener(new NewsClickListener(this, 3));

                                                            // Returning here skips the throw below, which is
                                                            // reached only by falling out of a failed lookup.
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
        // getResourceName turns the stored id into its resource name for the message. If the id
        // has no name, getResourceName itself throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Throws if the item passed in is null.
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Any other item id goes to the base class. This one closes the screen through finish(),
        // so the result code and exit animation above apply, and true marks the item handled.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
