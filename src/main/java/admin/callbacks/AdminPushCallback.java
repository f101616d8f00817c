/*
 * Turns the outcome of two server requests into updates on the admin push screen, with one class
 * serving both and the constructor's kind choosing which. With kind 0 it handles the group list: a
 * non-empty "groups" array rebuilds the activity's recipient list and shows the groups card, and
 * anything else hides that card. With any other kind it handles the send: on success it hides
 * progress, marks the activity saved, clears every input, recipient check and language option
 * text, then shows a snackbar. Failures of either kind show one of two dialogs, chosen by whether
 * the error carries a response body.
 */
package admin.callbacks;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.callback.AdminPushBinding;
import app.core.ResultCallback;
import app.util2.DialogUtils;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.admin.AdminPushActivity;

import app.network.ApiError;
import model.PushRecipient;

public final class AdminPushCallback implements ResultCallback {

    /*
     * 0 handles the group list response, any other value handles the push send response.
     */
    private final int kind;

    /**
     * The screen whose binding, recipient list, language options and progress indicator this
     * callback reads and changes.
     */
    private final AdminPushActivity activity;

    public AdminPushCallback(AdminPushActivity activity, int kind)
    {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void deliverResult(ApiError error)
    {
        // The message depends only on whether the server returned a JSON body: a null response
        // selects one string and any body selects the other, so details inside the body are not
        // shown.
        switch (kind)
        {
            case 0:
            {
                Intrinsics.checkNotNullParameter(error, "error");
                JSONObject response = (JSONObject) error.response;
                if (response == null)
                {
                    String message = activity.getString(2131951968);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    DialogUtils.showDialog(activity, message, null, null, 6);
                }
                else
                {
                    String message = activity.getString(2131951930);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    DialogUtils.showDialog(activity, message, null, null, 6);
                }
                return;
            }

            default:
            {
                Intrinsics.checkNotNullParameter(error, "error");
                // Unlike the group list branch, the send branch hides the progress indicator
                // first, so the screen is not left busy after a failed send.
                activity.hideProgress();
                if ((JSONObject) error.response == null)
                {
                    String message = activity.getString(2131951968);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    DialogUtils.showDialog(activity, message, null, null, 6);
                }
                else
                {
                    String message = activity.getString(2131951930);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    DialogUtils.showDialog(activity, message, null, null, 6);
                }
                return;
            }
        }
    }

    @Override
    public void deliverData(Object data)
    {
        switch (kind)
        {
            case 0:
            {
                JSONArray groups;

                // A null object, or a "groups" key that is missing or not an array, both give null
                // here and lead to the hidden-card branch below.
                JSONObject jsonObj = (JSONObject) data;
                if (jsonObj != null) {
                    groups = jsonObj.optJSONArray("groups");
                } else {
                    groups = null;
                }

                if (groups != null)
                {
                    AdminPushActivity activity = this.activity;
                    activity.getClass();

                    if (groups.length() > 0)
                    {
                        AdminPushBinding bindingGroups = activity.binding;
                        // Reading the binding before the activity has set it throws, so this
                        // callback must only run after the view is created.
                        if (bindingGroups == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MaterialCardView) bindingGroups.groupsCard).setVisibility(View.VISIBLE);
                        // A fresh list replaces any earlier one, so a repeated response of three
                        // groups leaves three recipients rather than six; an empty or missing
                        // array keeps the previous list unchanged.
                        activity.recipients = new ArrayList<>();

                        int i = 0;
                        for (int n = groups.length(); i < n; i++)
                        {
                            JSONObject no = groups.optJSONObject(i);
                            PushRecipient objRecipient = new PushRecipient();
                            // optInt and optString fall back to 0 and an empty string when a group
                            // lacks an id or a name.
                            objRecipient.id = no.optInt("id");
                            objRecipient.name = no.optString("name");
                            activity.recipients.add(objRecipient);
                        }
                    } else {
                        AdminPushBinding b2 = activity.binding;
                        if (b2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((MaterialCardView) b2.groupsCard).setVisibility(View.GONE);
                    }
                } else {
                    AdminPushBinding b2 = activity.binding;
                    if (b2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((MaterialCardView) b2.groupsCard).setVisibility(View.GONE);
                }

                return;
            }
            default:
            {
                JSONObject jsonObj = (JSONObject) data;
                activity.hideProgress();
                // Records on the activity that a push was sent successfully before the form is
                // reset.
                activity.saved = true;
                AdminPushBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputEditText) binding.titleInput).setText("");

                AdminPushBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((TextInputEditText) binding2.messageInput).setText("");

                AdminPushBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((EditText) binding3.linkInput).setText("");
                AdminPushBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((EditText) binding4.hourInput).setText("");
                AdminPushBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((EditText) binding5.dateInput).setText("");
                // Unchecks every recipient so no group stays selected for the next send; the list
                // iterated is the one built by the group list branch.
                for (int i = 0, n = activity.recipients.size(); i < n; i++)
                {
                    Object no = activity.recipients.get(i);
                    Intrinsics.checkNotNullExpressionValue(no, "get(...)");
                    ((PushRecipient) no).checked = false;
                }

                // Blanks the label and note of each language option but keeps its language code,
                // so the per-language entries stay in the map, now empty.
                Iterator iterator = activity.optionsByCode.entrySet().iterator();
                while (iterator.hasNext())
                {
                    LanguageOption value = (LanguageOption) ((Map.Entry) iterator.next()).getValue();
                    value.label = "";
                    value.note = "";
                }

                // Clears the activity's current selection along with the form.
                activity.selectedItem = null;

                String message = activity.getString(2131951866);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                // The snackbar is anchored to the activity's root content view.
                DialogUtils.showSnackbar(activity, message, activity.findViewById(android.R.id.content));
                return;
            }
        }
    }
}
