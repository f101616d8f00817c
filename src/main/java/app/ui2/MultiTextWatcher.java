/*
 * One TextWatcher shared by several screens, where kind selects what a text change does and target
 * is the object acted on. Most kinds act only after the change: they refresh a save state, enable
 * a confirm or login button by text length, enforce an amount minimum, rerun an agenda search,
 * clear a phone input error, write a form answer into JSON, or toggle a spinner icon. Kind 7 does
 * all of its work in onTextChanged on a SearchView and nothing in afterTextChanged.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import appcompat.internal.SearchView;

import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.LoginBinding;
import app.callback.PrivacyBinding;
import app.dialogs.AmountDialog;
import app.dialogs.TagInputDialog;
import app.text.StringUtils;
import app.screens.AgendaFragment;
import app.screens.LoginFragment;
import app.screens.PhoneVerificationFragment;
import pl.elnobex.mkonferencja.activities.UserActivity;
import pl.elnobex.mkonferencja.view.SpinnerEditText;

public final class MultiTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public MultiTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        String name;
        // Only kinds 0, 2 and 6 pass the sequence and a parameter name to u9.h.e; every other kind
        // returns without a call.
        switch (this.kind) {
            case 0:
            name = "charSequence";
            break;
            case 2:
            case 6:
            name = "s";
            break;
            default:
            return;
        }
        u9.h.e(charSequence, name);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
            u9.h.e(charSequence, "charSequence");
            break;
            case 2:
            u9.h.e(charSequence, "s");
            break;
            case 6:
            u9.h.e(charSequence, "s");
            break;
            case 7:
            // Kind 7 reads the text again from Xh, stores it in Fi and passes whether it is
            // non-empty to v.
            SearchView searchView = (SearchView) this.target;
            Editable text = searchView.Xh.getText();
            searchView.Fi = text;
            boolean isEmpty = TextUtils.isEmpty(text);
            searchView.v(!isEmpty);
            // ei gets visibility 8 (View.GONE) unless Di is true, wi is false and the text is
            // empty; in that case ci is set to GONE and ei to 0 (View.VISIBLE).
            int visibility = 8;
            if (searchView.Di && !searchView.wi && isEmpty) {
                searchView.ci.setVisibility(8);
                visibility = 0;
            }
            searchView.ei.setVisibility(visibility);
            searchView.r();
            searchView.u();
            // si.i is called only when si exists and the text differs from Ei, the last recorded
            // text; Ei is updated afterwards, so the same text twice in a row triggers one call.
            if (searchView.si != null && !TextUtils.equals(charSequence, searchView.Ei)) {
                searchView.si.i(charSequence.toString());
            }
            searchView.Ei = charSequence.toString();
            break;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // fallback is always false and serves as the disabled value in kinds 1 and 4.
        boolean fallback = false;
        switch (this.kind) {
            case 0:
            u9.h.e(editable, "editable");
            UserActivity userActivity = (UserActivity) this.target;
            int flag = UserActivity.DEFAULT_FLAG;
            userActivity.refreshSaveState();
            return;
            case 1:
            View view = ((TagInputDialog) this.target).confirmButton;
            if (view != null) {
                // The confirm button is enabled only past three characters: "abc" disables it and
                // "abcd" enables it.
                view.setEnabled(editable.length() > 3 ? true : fallback);
                return;
            }
            return;
            case 2:
            u9.h.e(editable, "s");
            ((AmountDialog) this.target).ensureMinimum();
            return;
            case 3:
            AgendaFragment agendaFragment = (AgendaFragment) this.target;
            agendaFragment.getClass();
            // The query is stored before refresh, so refresh works with the new text.
            agendaFragment.searchQuery = String.valueOf(editable);
            agendaFragment.refresh();
            return;
            case 4:
            // viewRef is cast to LoginBinding; a null binding or a null button skips the update.
            LoginBinding buttonBinding = (LoginBinding) ((LoginFragment) this.target).viewRef;
            if (buttonBinding != null) {
                View buttonView = buttonBinding.button;
                if (buttonView != null) {
                    // A null editable counts as length 0 and disables the button.
                    buttonView.setEnabled((editable != null ? editable.length() : 0) > 0 ? true : fallback);
                }
            }
            return;
            case 5:
            PhoneVerificationFragment phoneVerificationFragment = (PhoneVerificationFragment) this.target;
            PrivacyBinding privacyBinding = (PrivacyBinding) phoneVerificationFragment.viewRef;
            TextInputLayout textInputLayout = StringUtils.toTextInputLayout(privacyBinding != null ? privacyBinding.inputLayout : null);
            // The error is cleared only when one is set, so typing with no error showing changes
            // nothing.
            if ((textInputLayout != null ? textInputLayout.getError() : null) != null) {
                PrivacyBinding privacyBinding2 = (PrivacyBinding) phoneVerificationFragment.viewRef;
                TextInputLayout errorLayout = StringUtils.toTextInputLayout(privacyBinding2 != null ? privacyBinding2.inputLayout : null);
                if (errorLayout != null) {
                    errorLayout.setError((CharSequence) null);
                    return;
                }
                return;
            }
            return;
            case 6:
            u9.h.e(editable, "s");
            try {
                ((JSONObject) this.target).put("answer", editable.toString());
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            case 7:
            return;
            default:
            // Kinds 8 and above set the icon state to true for non-empty text; a null editable
            // counts as empty.
            SpinnerEditText.setIconState((SpinnerEditText) this.target, !(editable == null ? true : editable.length() == 0));
            return;
        }
    }
}
