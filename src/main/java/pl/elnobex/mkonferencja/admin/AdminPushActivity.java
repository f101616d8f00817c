/*
 * Builds the admin screen for composing a push message. onCreate inflates the layout, checks each
 * required view, wraps them in an AdminPushBinding and then configures it. It hides a card view
 * and tints the save button from MKApp's config. It wires PushClickListener instances, two
 * ChangeWatcher text listeners and a label provider on the language spinner, and requests user
 * groups from PushApi through an AdminPushCallback. It then builds one LanguageOption per language
 * code from the settings, gives them to the spinner, indexes them in optionsByCode and starts a
 * LoadPushDataBlock last; finish() reports a result only when saved is set.
 */
package pl.elnobex.mkonferencja.admin;

import net.garrobex.engine.CallbackDispatcher;

import app.base.BaseActivity;

import callbacks.ChangeWatcher;
import admin.callbacks.LanguageOption;
import callbacks.LoadPushDataBlock;
import admin.callbacks.PushClickListener;
import admin.callbacks.AdminPushCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.S_2;

import app.callback.AdminPushBinding;

import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.sync.AppConfig;
import app.sync.PushApi;


import androidx.appcompat.app.ActionBar;

import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.view.SpinnerEditText;

import kotlin.jvm.internal.Intrinsics;

import views.ViewUtils;

public final class AdminPushActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;
    /**
     * Null until onCreate assigns it. Each later use copies it into a local and checks it first;
     * the Kotlin uninitialized-property exception named binding is thrown if it is unset.
     */
    public AdminPushBinding binding;
    /**
     * Maps a language code to the LanguageOption built for it in onCreate. That is the same object
     * placed in the spinner's item list, so a lookup here returns the spinner's own option.
     */
    public final HashMap optionsByCode;
    public Calendar scheduleCalendar;
    /**
     * Starts as an empty list, not null.
     */
    public ArrayList recipients;
    public final LinkedHashMap selectedGroups;
    public Object selectedItem;
    /**
     * When true, finish() sets result -1, the value of Activity.RESULT_OK, before closing.
     */
    public boolean saved;

    /**
     * Only the three collection fields get values here. binding, scheduleCalendar and selectedItem
     * start null, and saved starts false.
     */
    public AdminPushActivity() {
        this.recipients = new ArrayList();
        this.optionsByCode = new HashMap();
        // A LinkedHashMap keeps keys in insertion order, so anything iterating selectedGroups sees
        // entries in the order they were added.
        this.selectedGroups = new LinkedHashMap();
    }

    @Override
    public final void finish() {
        // The result is set before super.finish() so that it is in place when the activity closes.
        // With saved false, nothing is set here.
        if (this.saved) {
            setResult(-1);
        }
        super.finish();
        // Called right after super.finish(), where the platform applies the two animation
        // resources to this activity's exit.
        overridePendingTransition(2130772023, 2130772022);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558431, null, false);
        // Look up every required view; a missing one ends in an exception naming its id
        int i = 2131361941;
        Button cancelButton = (Button) c_2.s(inflate, 2131361941);
        if (cancelButton != null) {
            i = 2131361951;
            Button closeButton = (Button) c_2.s(inflate, 2131361951);
            if (closeButton != null) {
                i = 2131361978;
                MaterialButton pickDateButton = (MaterialButton) c_2.s(inflate, 2131361978);
                if (pickDateButton != null) {
                    i = 2131362003;
                    Button sendButton = (Button) c_2.s(inflate, 2131362003);
                    if (sendButton != null) {
                        i = 2131362011;
                        Button sendButton2 = (Button) c_2.s(inflate, 2131362011);
                        if (sendButton2 != null) {
                            i = 2131362038;
                            MaterialCardView cardView = (MaterialCardView) c_2.s(inflate, 2131362038);
                            if (cardView != null) {
                                i = 2131362047;
                                MaterialCardView previewCard = (MaterialCardView) c_2.s(inflate, 2131362047);
                                if (previewCard != null) {
                                    i = 2131362158;
                                    TextInputEditText titleEdit = (TextInputEditText) c_2.s(inflate, 2131362158);
                                    if (titleEdit != null) {
                                        i = 2131362171;
                                        EditText dateEdit = (EditText) c_2.s(inflate, 2131362171);
                                        if (dateEdit != null) {
                                            i = 2131362172;
                                            EditText linkEdit = (EditText) c_2.s(inflate, 2131362172);
                                            if (linkEdit != null) {
                                                i = 2131362173;
                                                EditText messageEdit = (EditText) c_2.s(inflate, 2131362173);
                                                if (messageEdit != null) {
                                                    i = 2131362174;
                                                    EditText urlEdit = (EditText) c_2.s(inflate, 2131362174);
                                                    if (urlEdit != null) {
                                                        i = 2131362182;
                                                        TextInputEditText pushTitleEdit = (TextInputEditText) c_2.s(inflate, 2131362182);
                                                        if (pushTitleEdit != null) {
                                                            i = 2131362303;
                                                            // The FrameLayout, LinearLayout and TextView lookups
                                                            // only test that the view exists. A missing one
                                                            // still stops onCreate, but none of the three is
                                                            // stored.
                                                            if (((FrameLayout) c_2.s(inflate, 2131362303)) != null) {
                                                                i = 2131362523;
                                                                if (((LinearLayout) c_2.s(inflate, 2131362523)) != null) {
                                                                    i = 2131362823;
                                                                    SpinnerEditText langSpinner = (SpinnerEditText) c_2.s(inflate, 2131362823);
                                                                    if (langSpinner != null) {
                                                                        i = 2131362905;
                                                                        TextInputLayout textInputLayout = (TextInputLayout) c_2.s(inflate, 2131362905);
                                                                        if (textInputLayout != null) {
                                                                            i = 2131362917;
                                                                            if (((TextView) c_2.s(inflate, 2131362917)) != null) {
                                                                                // Reached only after all 18 lookups succeed; the
                                                                                // other 15 views go into the binding together with
                                                                                // the root.
                                                                                RelativeLayout root = (RelativeLayout) inflate;

                                                                                // The arguments are positional, so their order
                                                                                // follows AdminPushBinding's constructor. Later code
                                                                                // reads the views through the binding's own field
                                                                                // names, such as saveButton and categoryLayout,
                                                                                // which differ from these locals.
                                                                                binding = new AdminPushBinding(root, cancelButton, closeButton, pickDateButton,
                                                                                        sendButton, sendButton2, cardView, previewCard, titleEdit,
                                                                                        dateEdit, linkEdit, messageEdit, urlEdit, pushTitleEdit,
                                                                                        langSpinner, textInputLayout);
                                                                                // The root shown is the one the binding holds, so
                                                                                // the binding's views are the ones on screen.
                                                                                setContentView(root);

                                                                                ActionBar actionBar = getSupportActionBar();
                                                                                if (actionBar != null) {
                                                                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                                                                }
                                                                                ActionBar actionBar2 = getSupportActionBar();
                                                                                if (actionBar2 != null) {
                                                                                    actionBar2.show();
                                                                                }

                                                                                // After the title is set, the card view is given
                                                                                // visibility 8 (View.GONE), so it starts hidden and
                                                                                // takes no layout space; nothing in onCreate shows
                                                                                // it again.
                                                                                setTitle(2131951889);
                                                                                AdminPushBinding cardBinding = binding;
                                                                                if (cardBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                ((MaterialCardView) cardBinding.cardView).setVisibility(8);

                                                                                AdminPushBinding tintBinding = binding;
                                                                                if (tintBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                MaterialButton materialButton = (MaterialButton) tintBinding.saveButton;

                                                                                // Tint with the loaded config's accent colour, else with the default one
                                                                                int fallbackColor;
                                                                                // checkNotNull throws if MKApp.instance is null, so
                                                                                // the application instance must exist before this
                                                                                // screen opens.
                                                                                MKApp app = MKApp.instance;
                                                                                Intrinsics.checkNotNull(app);
                                                                                AppConfig appConfig = app.getAppConfig();
                                                                                // A loaded config is used even when its colour is 0;
                                                                                // only a null config falls back to the colour
                                                                                // resource.
                                                                                if (appConfig != null) {
                                                                                    fallbackColor = appConfig.colorAccent;
                                                                                } else {
                                                                                    Context context = MKApp.instance;
                                                                                    Intrinsics.checkNotNull(context);
                                                                                    fallbackColor = context.getColor(2131099684);
                                                                                }
                                                                                ViewUtils.applyTint(materialButton, fallbackColor);

                                                                                AdminPushBinding saveBinding = binding;
                                                                                if (saveBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                ((MaterialButton) saveBinding.saveButton)
                                                                                        .setOnClickListener(new PushClickListener(this, 0));

                                                                                // The returned value is not kept. The user groups
                                                                                // can come back only through the AdminPushCallback,
                                                                                // which holds this activity.
                                                                                new PushApi(this).fetchUserGroups(new AdminPushCallback(this, 0));

                                                                                // The four PushClickListener instances differ only
                                                                                // by the integer passed with this activity: 0 on
                                                                                // saveButton, 1 on cancelButton, 2 on sendButton and
                                                                                // 3 on pickDateButton.
                                                                                AdminPushBinding cancelBinding = binding;
                                                                                if (cancelBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                ((Button) cancelBinding.cancelButton)
                                                                                        .setOnClickListener(new PushClickListener(this, 1));

                                                                                AdminPushBinding sendBinding = binding;
                                                                                if (sendBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                ((Button) sendBinding.sendButton)
                                                                                        .setOnClickListener(new PushClickListener(this, 2));

                                                                                AdminPushBinding pickDateBinding = binding;
                                                                                if (pickDateBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                ((Button) pickDateBinding.pickDateButton)
                                                                                        .setOnClickListener(new PushClickListener(this, 3));

                                                                                AdminPushBinding layoutBinding = binding;
                                                                                if (layoutBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                // The TextInputLayout is used here only as a View,
                                                                                // to set its visibility.
                                                                                View langLayout = (TextInputLayout) layoutBinding.categoryLayout;

                                                                                // The language picker is only shown when there is more than one locale
                                                                                AppConfig settings = getSettings();
                                                                                // Example: settings whose locales map has two keys
                                                                                // gives size 2, so visibility 0 (View.VISIBLE) shows
                                                                                // the layout. One key, no keys or null settings give
                                                                                // 8 (View.GONE).
                                                                                langLayout.setVisibility(settings == null || settings.locales.size() <= 1 ? 8 : 0);

                                                                                AdminPushBinding spinnerBinding = binding;
                                                                                if (spinnerBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                ((SpinnerEditText) spinnerBinding.categorySpinner).itemLabelProvider = new CallbackDispatcher(9, this);

                                                                                // messageEdit and titleEdit each get their own
                                                                                // ChangeWatcher, told apart by 0 and 1. As text
                                                                                // watchers, they are called on every edit to their
                                                                                // field.
                                                                                AdminPushBinding messageBinding = binding;
                                                                                if (messageBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                ((TextInputEditText) messageBinding.messageEdit)
                                                                                        .addTextChangedListener(new ChangeWatcher(this, 0));

                                                                                AdminPushBinding titleBinding = binding;
                                                                                if (titleBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                ((TextInputEditText) titleBinding.titleEdit)
                                                                                        .addTextChangedListener(new ChangeWatcher(this, 1));

                                                                                // getSettings is called again here instead of
                                                                                // reusing the earlier result. A null result leaves
                                                                                // normalizedLangCodes null, so no options are built
                                                                                // and optionsByCode stays empty.
                                                                                AppConfig appConfig2 = getSettings();
                                                                                Iterable normalizedLangCodes = null;
                                                                                if (appConfig2 != null) {
                                                                                    ArrayList rawLangs = new ArrayList();
                                                                                    // The main language goes first when it is non-null
                                                                                    // and non-empty, so it leads the raw list ahead of
                                                                                    // the locale keys.
                                                                                    String mainLang = appConfig2.language;
                                                                                    if (mainLang != null && mainLang.length() > 0) {
                                                                                        rawLangs.add(mainLang);
                                                                                    }
                                                                                    // checkNotNullExpressionValue throws if keySet
                                                                                    // returns null. Keys are then appended in the map's
                                                                                    // iteration order, and null keys are skipped.
                                                                                    // Example: main language pl with locale keys pl and
                                                                                    // en gives rawLangs [pl, pl, en] before normalize.
                                                                                    Set localeSet = appConfig2.locales.keySet();
                                                                                    Intrinsics.checkNotNullExpressionValue(localeSet, "<get-keys>(...)");
                                                                                    Iterator it = localeSet.iterator();
                                                                                    while (it.hasNext()) {
                                                                                        String langCode = (String) it.next();
                                                                                        if (langCode != null) {
                                                                                            rawLangs.add(langCode);
                                                                                        }
                                                                                    }
                                                                                    // Only the codes returned by normalize are used from
                                                                                    // here on; rawLangs is not read again.
                                                                                    normalizedLangCodes = CollectionUtils.normalize(rawLangs);
                                                                                }

                                                                                // Remains empty when there are no settings, and then
                                                                                // applyItems receives an empty list.
                                                                                ArrayList langOptions = new ArrayList();
                                                                                if (normalizedLangCodes != null) {
                                                                                    for (Object langObj : normalizedLangCodes) {
                                                                                        String normalizedCode = (String) langObj;
                                                                                        // label and note are set to null, so each option
                                                                                        // carries only its language code.
                                                                                        LanguageOption langOption = new LanguageOption();
                                                                                        langOption.label = null;
                                                                                        langOption.note = null;
                                                                                        langOption.languageCode = normalizedCode;
                                                                                        langOptions.add(langOption);
                                                                                        // normalize gives each code once, so the spinner and
                                                                                        // the map hold the same option for it.
                                                                                        optionsByCode.put(normalizedCode, langOption);
                                                                                    }
                                                                                }

                                                                                AdminPushBinding itemsBinding = binding;
                                                                                if (itemsBinding == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                // The spinner receives the same LanguageOption
                                                                                // objects stored in optionsByCode, in the order the
                                                                                // loop met the normalized codes.
                                                                                SpinnerEditText.applyItems((SpinnerEditText) itemsBinding.categorySpinner, langOptions);

                                                                                // Started after the spinner items, optionsByCode,
                                                                                // all listeners and the group request are in place,
                                                                                // just before onCreate returns.
                                                                                G9.B_2.w(
                                                                                        S_2.f(this),
                                                                                        null,
                                                                                        new LoadPushDataBlock(this, null),
                                                                                        3
                                                                                );

                                                                                // Returning here skips the throw below, which is
                                                                                // reached only when a lookup fails.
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
        // getResourceName turns the stored id into its resource name for the message. An id with
        // no name makes getResourceName throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Throws if the item passed in is null.
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Any other item id goes to the base class. This one closes the screen through finish(),
        // so the saved result and exit animation apply, and true marks the item handled.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
