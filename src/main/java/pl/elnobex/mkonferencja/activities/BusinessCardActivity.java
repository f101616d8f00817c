/*
 * Shows a form for business card details, prefilled from the signed-in user's stored config: first
 * and last name, company, title, contact email and contact phone. onCreate requires thirteen child
 * views and throws if any is missing. It then tints the two buttons with the accent and primary
 * colours and gives each a BusinessCardClickListener, mode 0 for the primary button and mode 1 for
 * the accent button. Finally it copies the stored user fields into the inputs. The up button
 * finishes the screen with a custom transition.
 */
package pl.elnobex.mkonferencja.activities;

import app.base.BaseActivity;

import app.ui2.BusinessCardClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.BusinessCardBinding;

import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.sync.AppConfig;

import androidx.appcompat.app.ActionBar;

import views.ViewUtils;

import org.json.JSONObject;

import app.core.UserApi;

import app.collections.CollectionsUtil;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessCardActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Built only after all thirteen lookups succeed; each later read checks it and throws
     * UninitializedPropertyAccessException if it is unset.
     */
    public BusinessCardBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void finish() {
        super.finish();
        // Runs after super.finish so this transition pair replaces the default closing animation.
        overridePendingTransition(2130772023, 2130772022);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        View view = layoutInflater.inflate(2131558435, null, false);
        // The root is cast before any lookup, so a layout with a different root type fails with a
        // ClassCastException before the missing-view checks run.
        ConstraintLayout root = (ConstraintLayout) view;
        // missingId always names the id being looked up. It advances only after a lookup succeeds,
        // so the throw at the end reports the first view that was missing. For example, if the
        // checkbox is absent, missingId still holds the checkbox id.
        int missingId = 2131361940;
        MaterialButton firstButton = (MaterialButton) c_2.s(view, 2131361940);
        if (firstButton != null) {
            missingId = 2131361990;
            MaterialButton secondButton = (MaterialButton) c_2.s(view, 2131361990);
            if (secondButton != null) {
                missingId = 2131362065;
                CheckBox checkBox = (CheckBox) c_2.s(view, 2131362065);
                if (checkBox != null) {
                    missingId = 2131362184;
                    // Six text inputs are required but only four input layouts are looked up
                    // below; the binding takes exactly these counts.
                    TextInputEditText firstField = (TextInputEditText) c_2.s(view, 2131362184);
                    if (firstField != null) {
                        missingId = 2131362185;
                        TextInputEditText secondField = (TextInputEditText) c_2.s(view, 2131362185);
                        if (secondField != null) {
                            missingId = 2131362190;
                            TextInputEditText thirdField = (TextInputEditText) c_2.s(view, 2131362190);
                            if (thirdField != null) {
                                missingId = 2131362192;
                                TextInputEditText fourthField = (TextInputEditText) c_2.s(view, 2131362192);
                                if (fourthField != null) {
                                    missingId = 2131362193;
                                    TextInputEditText fifthField = (TextInputEditText) c_2.s(view, 2131362193);
                                    if (fifthField != null) {
                                        missingId = 2131362194;
                                        TextInputEditText sixthField = (TextInputEditText) c_2.s(view, 2131362194);
                                        if (sixthField != null) {
                                            missingId = 2131362903;
                                            // From here the four required TextInputLayout wrappers
                                            // are checked in the same one-by-one style.
                                            TextInputLayout firstFieldLayout = (TextInputLayout) c_2.s(view, 2131362903);
                                            if (firstFieldLayout != null) {
                                                missingId = 2131362904;
                                                TextInputLayout secondFieldLayout = (TextInputLayout) c_2.s(view, 2131362904);
                                                if (secondFieldLayout != null) {
                                                    missingId = 2131362906;
                                                    TextInputLayout thirdFieldLayout = (TextInputLayout) c_2.s(view, 2131362906);
                                                    if (thirdFieldLayout != null) {
                                                        missingId = 2131362910;
                                                        TextInputLayout fourthFieldLayout = (TextInputLayout) c_2.s(view,
                                                                2131362910);
                                                        if (fourthFieldLayout != null) {
                                                            // The argument order must match
                                                            // BusinessCardBinding's constructor: root, two
                                                            // buttons, checkbox, six inputs, then four layouts.
                                                            // Swapping two same-typed views here would compile
                                                            // but wire the wrong views.
                                                            this.binding = new BusinessCardBinding(root,
                                                                    firstButton,
                                                                    secondButton,
                                                                    checkBox,
                                                                    firstField,
                                                                    secondField,
                                                                    thirdField,
                                                                    fourthField,
                                                                    fifthField,
                                                                    sixthField,
                                                                    firstFieldLayout,
                                                                    secondFieldLayout,
                                                                    thirdFieldLayout,
                                                                    fourthFieldLayout);
                                                            // Content is set only once every view has been
                                                            // found; a missing view leaves the activity without
                                                            // content, and the throw follows.
                                                            this.setContentView(root);
                                                            ActionBar actionBar = this.getSupportActionBar();
                                                            if (actionBar != null) {
                                                                actionBar.setDisplayHomeAsUpEnabled(true);
                                                            }

                                                            actionBar = this.getSupportActionBar();
                                                            if (actionBar != null) {
                                                                actionBar.show();
                                                            }

                                                            // The title is set after setContentView, as with the
                                                            // other screens.
                                                            this.setTitle(this.getString(2131952347));
                                                            BusinessCardBinding currentBinding = this.binding;
                                                            if (currentBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            MaterialButton button = (MaterialButton) currentBinding.accentButton;
                                                            AppConfig settings = this.getSettings();
                                                            // Without settings the tint falls back to a fixed
                                                            // colour value instead of the configured accent.
                                                            ViewUtils.setTint(button, settings != null ? settings.colorAccent : -16777216);
                                                            currentBinding = this.binding;
                                                            if (currentBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            button = currentBinding.primaryButton;
                                                            settings = this.getSettings();
                                                            // The primary button falls back to the same fixed
                                                            // value when settings are absent.
                                                            ViewUtils.setTint(button, settings != null ? settings.colorPrimary : -16777216);
                                                            currentBinding = this.binding;
                                                            if (currentBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            // Both buttons share the listener class; the mode
                                                            // argument, 0 here and 1 for the accent button, is
                                                            // what tells them apart.
                                                            currentBinding.primaryButton.setOnClickListener(new BusinessCardClickListener(this, 0));
                                                            currentBinding = this.binding;
                                                            if (currentBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((MaterialButton) currentBinding.accentButton)
                                                                    .setOnClickListener(new BusinessCardClickListener(this, 1));

                                                            JSONObject config;
                                                            try {
                                                                // Any exception, whether from a null config or from
                                                                // text that is not JSON, leaves an empty object, so
                                                                // the form simply stays blank.
                                                                config = new JSONObject(UserApi.getUserConfig());
                                                            } catch (Exception e) {
                                                                config = new JSONObject();
                                                            }

                                                            // The fields are filled only when a "user" key
                                                            // exists. If its value is not a JSON object,
                                                            // optJSONObject gives null and every input gets null
                                                            // text.
                                                            if (config.has("user")) {
                                                                JSONObject user = config.optJSONObject("user");
                                                                BusinessCardBinding fields = this.binding;
                                                                if (fields == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((TextInputEditText) fields.firstNameInput)
                                                                        .setText(user != null
                                                                        ? CollectionsUtil.optString("firstName", user) : null);
                                                                fields = this.binding;
                                                                if (fields == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((TextInputEditText) fields.lastNameInput)
                                                                        .setText(user != null
                                                                        ? CollectionsUtil.optString("lastName", user) : null);
                                                                fields = this.binding;
                                                                if (fields == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((TextInputEditText) fields.companyInput)
                                                                        .setText(user != null
                                                                        ? CollectionsUtil.optString("company", user) : null);
                                                                fields = this.binding;
                                                                if (fields == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((TextInputEditText) fields.titleInput)
                                                                        .setText(user != null
                                                                        ? CollectionsUtil.optString("title", user) : null);
                                                                fields = this.binding;
                                                                if (fields == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((TextInputEditText) fields.emailInput)
                                                                        .setText(user != null
                                                                        ? CollectionsUtil.optString("contactEmail", user) : null);
                                                                fields = this.binding;
                                                                if (fields == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((TextInputEditText) fields.phoneInput)
                                                                        .setText(user != null
                                                                        ? CollectionsUtil.optString("contactPhone", user) : null);
                                                            }
                                                            // Returning here skips the throw below, which only
                                                            // the missing-view path reaches.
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
        // Reached when any nested lookup gave null; getResourceName turns missingId into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up button enabled in onCreate arrives here and closes the screen through finish;
        // other items go to the base class.
        if (item.getItemId() == 16908332) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
