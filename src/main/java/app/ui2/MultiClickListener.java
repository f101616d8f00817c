/*
 * One click listener shared by several screens: kind chooses the action, and the three Object
 * fields hold that action's context, item and extra object, which are cast back to the needed
 * types at click time. The actions download a material, open a city-game point's image in the
 * gallery, check or create the lock-screen PIN, toggle workshop or agenda checkboxes under a limit
 * of three, pass a list row's item to a callback, and open an image picker for a form field. An
 * object of the wrong type for a kind fails with ClassCastException only when clicked.
 */
package app.ui2;

import android.app.ActivityOptions;
import binding.RequestBuilder;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.adapters.ConferenceAdapter;
import app.adapters.DetailHolder;
import app.adapters.ItemHolder2;
import app.adapters.MessageListAdapter;
import app.text.StringUtils;
import app.media.MediaPicker;
import pl.elnobex.mkonferencja.model.AgendaItem;
import app.model.PhotoItem;
import app.screens.FormFragment;
import app.sync.EncryptedPrefs;
import transitions.TransitionHelper;
import app.util.AppHelpers;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;
import pl.elnobex.mkonferencja.activities.CityGamePointActivity;
import pl.elnobex.mkonferencja.activities.GalleryDetailActivity;
import pl.elnobex.mkonferencja.activities.LockScreenActivity;
import pl.elnobex.mkonferencja.activities.PaymentActivity;
import pl.elnobex.mkonferencja.model.CityGamePoint;
import pl.elnobex.mkonferencja.model.Item;
import pl.elnobex.mkonferencja.model.Material;

public final class MultiClickListener implements View.OnClickListener {
    public final Object firstExtra;
    public final int kind;
    public final Object secondExtra;
    public final Object target;

    /**
     * Parameter order differs from field order: context goes to target, item to firstExtra and
     * holder to secondExtra; kinds 3 and 6 pass a CheckBox as context.
     */
    public MultiClickListener(Object context, Object item, Object holder, int kind) {
        this.kind = kind;
        this.target = context;
        this.firstExtra = item;
        this.secondExtra = holder;
    }

    @Override
    public final void onClick(View v) {
        // select holds the final checked state for kind 3 and action holds it for kind 6; select
        // starts true, so only the over-limit and uncheck paths clear it.
        boolean select = true;
        boolean action = false;
        switch (this.kind) {
            case 0:
            // Kind 0: the target is the detail activity, firstExtra the Material and secondExtra
            // the button, and both the material and the button go to downloadMaterial.
            AgendaDetailActivity agendaDetailActivity = (AgendaDetailActivity) this.target;
            Material material = (Material) this.firstExtra;
            MaterialButton materialButton = (MaterialButton) this.secondExtra;
            u9.h.b(material);
            MutableFlag mutableFlag = AgendaDetailActivity.Companion;
            agendaDetailActivity.downloadMaterial(material, materialButton);
            return;
            case 1:
            CityGamePointActivity cityGamePointActivity = (CityGamePointActivity) this.target;
            RequestBuilder imageHolder = (RequestBuilder) this.firstExtra;
            CityGamePoint cityGamePoint = (CityGamePoint) this.secondExtra;
            int unset = CityGamePointActivity.UNSET;
            // The options bundle is built from the ImageView in the RequestBuilder's secondView
            // and is passed to startActivity together with the intent.
            Bundle bundle = ((ActivityOptions) TransitionHelper.makeSceneTransition(cityGamePointActivity, (ImageView) imageHolder.secondView).options).toBundle();
            Intent intent = new Intent(cityGamePointActivity, GalleryDetailActivity.class);
            int unset2 = CityGamePointActivity.UNSET;
            // The point's image URL is wrapped in a PhotoItem so the gallery receives it under the
            // "photo" extra.
            Item photoItem = new PhotoItem();
            photoItem.photo = cityGamePoint.imageUrl;
            intent.putExtra("photo", photoItem);
            cityGamePointActivity.startActivity(intent, bundle);
            // Two animation resources replace the default activity transition for this start.
            cityGamePointActivity.overridePendingTransition(2130772026, 2130772021);
            return;
            case 2:
            LockScreenActivity lockScreenActivity = (LockScreenActivity) this.target;
            kotlin.jvm.internal.Ref.BooleanRef hasPin = (kotlin.jvm.internal.Ref.BooleanRef) this.firstExtra;
            EncryptedPrefs encryptedPrefs = (EncryptedPrefs) this.secondExtra;
            int lockState = LockScreenActivity.RESULT_NONE;
            DialogUtils.hideKeyboard(lockScreenActivity);
            app.crashlytics.CrashlyticsController binding = lockScreenActivity.binding;
            String str = "";
            if (binding == null) {
                u9.h.j("binding");
                throw null;
            }
            ((TextInputLayout) binding.segments).setError(null);
            if (hasPin.element) {
                // existing PIN: compare the salted hash of the input with the stored one
                String storedPin = encryptedPrefs.getString2("pin", str);
                String salt = encryptedPrefs.getString2("salt", str);
                app.crashlytics.CrashlyticsController binding2 = lockScreenActivity.binding;
                if (binding2 == null) {
                    u9.h.j("binding");
                    throw null;
                } else if (!u9.h.a(storedPin, AppHelpers.sha512Hex(StringUtils.textOf((TextInputEditText) binding2.config) + salt))) {
                    String message = lockScreenActivity.getString(2131951977);
                    u9.h.d(message, "getString(...)");
                    DialogUtils.showAlert(lockScreenActivity, message, null, null, 6);
                    return;
                }
            } else {
                // new PIN: validate it and store its salted hash
                app.crashlytics.CrashlyticsController binding3 = lockScreenActivity.binding;
                if (binding3 == null) {
                    u9.h.j("binding");
                    throw null;
                } else if (StringUtils.textOf((TextInputEditText) binding3.config).length() < 4) {
                    app.crashlytics.CrashlyticsController binding4 = lockScreenActivity.binding;
                    if (binding4 != null) {
                        ((TextInputLayout) binding4.segments).setError(lockScreenActivity.getString(2131951997));
                        return;
                    } else {
                        u9.h.j("binding");
                        throw null;
                    }
                } else {
                    app.crashlytics.CrashlyticsController binding5 = lockScreenActivity.binding;
                    if (binding5 == null) {
                        u9.h.j("binding");
                        throw null;
                    } else if (!StringUtils.textOf((TextInputEditText) binding5.config).equals(StringUtils.textOf((TextInputEditText) binding5.rootDir))) {
                        app.crashlytics.CrashlyticsController binding6 = lockScreenActivity.binding;
                        if (binding6 != null) {
                            ((TextInputLayout) binding6.segments).setError(lockScreenActivity.getString(2131951998));
                            return;
                        } else {
                            u9.h.j("binding");
                            throw null;
                        }
                    } else {
                        // Each new PIN gets a fresh random salt. The salt is saved first, and the
                        // hash is taken over the PIN text plus this same salt, which is the form
                        // the existing-PIN branch checks against.
                        String uuid = UUID.randomUUID().toString();
                        u9.h.d(uuid, "toString(...)");
                        encryptedPrefs.putString2("salt", uuid);
                        app.crashlytics.CrashlyticsController binding7 = lockScreenActivity.binding;
                        if (binding7 != null) {
                            encryptedPrefs.putString2("pin", AppHelpers.sha512Hex(StringUtils.textOf((TextInputEditText) binding7.config) + uuid));
                        } else {
                            u9.h.j("binding");
                            throw null;
                        }
                    }
                }
            }
            // Reached only after a matching PIN or a newly stored one: finishing is allowed,
            // lockScreenEnabled on the app is turned off, and the activity finishes.
            lockScreenActivity.finishAllowed = true;
            MKApp.Companion.getClass();
            MKApp mKApp = MKApp.instance;
            u9.h.b(mKApp);
            mKApp.lockScreenEnabled = false;
            lockScreenActivity.finish();
            return;
            case 3:
            CheckBox checkBox = (CheckBox) this.target;
            PaymentActivity paymentActivity = (PaymentActivity) this.firstExtra;
            SparseBooleanArray sparseBooleanArray = paymentActivity.checkedWorkshopIds;
            AgendaItem agendaItem = (AgendaItem) this.secondExtra;
            int zero = PaymentActivity.ZERO_VALUE;
            // An unchecked box means a selection attempt. With two workshops selected the count
            // becomes 3 and is accepted; with three the count would be 4, so a snackbar is shown,
            // selectedWorkshops stays unchanged and the box stays unchecked.
            if (!checkBox.isChecked()) {
                int count = paymentActivity.selectedWorkshops + 1;
                if (count > 3) {
                    String warning = paymentActivity.getString(2131952019);
                    u9.h.d(warning, "getString(...)");
                    DialogUtils.showSnackbar(paymentActivity, warning, paymentActivity.findViewById(16908290));
                    select = false;
                } else {
                    paymentActivity.selectedWorkshops = count;
                }
            } else {
                // A checked box is deselected and the counter drops by one.
                paymentActivity.selectedWorkshops--;
                select = false;
            }
            // The id set, the checkbox and the item's selected flag all take the same value, so
            // the three stay in step.
            if (select) {
                sparseBooleanArray.put(agendaItem.id, true);
            } else {
                sparseBooleanArray.delete(agendaItem.id);
            }
            checkBox.setChecked(select);
            agendaItem.selected = select;
            // The total and the row states are recalculated after every click, including a refused
            // selection.
            paymentActivity.updateTotal();
            paymentActivity.updateRowStates();
            return;
            case 4:
            ItemHolder2 itemHolder2 = (ItemHolder2) this.target;
            kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.firstExtra;
            MessageListAdapter messageListAdapter = (MessageListAdapter) this.secondExtra;
            // The holder's b() value indexes into the adapter's items; when it is -1, no callback
            // is made.
            if (itemHolder2.b() != -1) {
                Object item = messageListAdapter.items.get(itemHolder2.b());
                u9.h.d(item, "get(...)");
                callback.invoke(item);
                return;
            }
            return;
            case 5:
            DetailHolder detailHolder = (DetailHolder) this.target;
            kotlin.jvm.functions.Function1 callback2 = (kotlin.jvm.functions.Function1) this.firstExtra;
            ConferenceAdapter conferenceAdapter = (ConferenceAdapter) this.secondExtra;
            // Same pattern as kind 4, with the item taken from the conference adapter's list.
            if (detailHolder.b() != -1) {
                callback2.invoke(((ArrayList) conferenceAdapter.items).get(detailHolder.b()));
                return;
            }
            return;
            case 6:
            CheckBox checkBox2 = (CheckBox) this.target;
            FormFragment registrationFormFragment = (FormFragment) this.firstExtra;
            SparseBooleanArray sparseBooleanArray2 = registrationFormFragment.checkedAgenda;
            AgendaItem agendaItem2 = (AgendaItem) this.secondExtra;
            // Same rule as kind 3, with a limit of three, applied to the fragment's selectedCount
            // and checkedAgenda; action starts false, so the over-limit path leaves the box
            // unchecked.
            boolean isChecked = checkBox2.isChecked();
            boolean toggled = !isChecked;
            if (!isChecked) {
                int count2 = registrationFormFragment.selectedCount + 1;
                if (count2 > 3) {
                    View rootView = registrationFormFragment.rootView;
                    // The limit message is passed with rootView to d_2.M, and selectedCount is
                    // left unchanged.
                    com.bumptech.glide.d_2.M(rootView, registrationFormFragment.getString(2131952019), 0);
                } else {
                    registrationFormFragment.selectedCount = count2;
                    action = toggled;
                }
            } else {
                registrationFormFragment.selectedCount--;
                action = toggled;
            }
            if (action) {
                sparseBooleanArray2.put(agendaItem2.id, true);
            } else {
                sparseBooleanArray2.delete(agendaItem2.id);
            }
            checkBox2.setChecked(action);
            agendaItem2.selected = action;
            registrationFormFragment.refreshAgendaStates();
            return;
            default:
            // Kinds 7 and above: the target is a FormFragment, firstExtra a JSONObject and
            // secondExtra a footer view.
            FormFragment registrationFormFragment2 = (FormFragment) this.target;
            JSONObject formObject = (JSONObject) this.firstExtra;
            View footerView = (View) this.secondExtra;
            View container = registrationFormFragment2.scrollView;
            // Focus inside the scroll view is cleared before the picker opens; with no scrollView
            // this step is skipped.
            View findFocus = container != null ? container.findFocus() : null;
            if (findFocus != null) {
                findFocus.clearFocus();
            }
            // The form object and footer are stored on the fragment before the dialog opens; with
            // no imagePicker they are still stored, but no dialog appears.
            registrationFormFragment2.formObject = formObject;
            registrationFormFragment2.footerView = footerView;
            MediaPicker mediaPicker = registrationFormFragment2.imagePicker;
            if (mediaPicker != null) {
                mediaPicker.showSourceDialog();
                return;
            }
            return;
        }
    }
}
