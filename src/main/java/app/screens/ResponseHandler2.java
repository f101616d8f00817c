/*
 * Receives the results of FormFragment's network calls and updates the fragment; callbackType
 * chooses the reaction. deliverData gets a JSON object, and deliverResult gets an ApiError whose
 * body may hold JSON. Type 0 and any type above 3 hide loading and advance the step on success.
 * Type 1 reloads the agenda. Type 2 clears firstSubscription and requests the forms again. Type 3
 * loads the registration form, caches it in AppConfig under "formData", and then shows either the
 * current step or a summary of the user's data. On an ApiError, type 3 rebuilds the form from that
 * cached copy, and the default type turns the error body into a message. The fragment's fields are
 * the state both methods write.
 */
package app.screens;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.d_2;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.model.AgendaItem;
import app.core.ResultCallback;
import app.core.UserApi;
import app.network.ApiError;
import app.sync.AppConfig;
import kotlin.text.StringsKt;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;

public final class ResponseHandler2 implements ResultCallback {
    /**
     * Set by a constructor. Values 0, 1, 2 and 3 have their own branches, and any other value uses
     * the default branch of both methods.
     */
    public final int callbackType;
    public final FormFragment owner;

    public ResponseHandler2(FormFragment formFragment, int i) {
        this.callbackType = i;
        this.owner = formFragment;
    }

    /**
     * Fixes the type at 3, the form-loading path. The UserApi argument is not stored.
     */
    public ResponseHandler2(FormFragment formFragment, UserApi userApi) {
        this.callbackType = 3;
        this.owner = formFragment;
    }

    @Override // app.core.ResultCallback
    public final void deliverData(Object obj) {
        switch (this.callbackType) {
            case 0:
                JSONObject jSONObject = (JSONObject) obj;
                FormFragment formFragment = this.owner;
                // On success type 0 hides loading and then advances. On error it only hides
                // loading, so the current step stays.
                formFragment.hideLoading();
                formFragment.advanceStep();
                return;
            case 1:
                JSONObject jSONObject2 = (JSONObject) obj;
                FormFragment this$0 = this.owner;
                this$0.reloadAgenda();
                this$0.hideLoading();
                return;
            case 2:
                JSONObject jSONObject3 = (JSONObject) obj;
                FormFragment this$02 = this.owner;
                // firstSubscription is cleared the same way on success and on error, so the
                // fragment no longer holds the finished request in either case.
                this$02.firstSubscription = null;
                // The form request is repeated only while the fragment is still attached to an
                // activity.
                if (this$02.getActivity() != null) {
                    FormFragment.requestForms(this$02);
                }
                return;
            case 3:
                JSONObject jSONObject4 = (JSONObject) obj;
                FormFragment this$03 = this.owner;
                this$03.secondSubscription = null;
                if (this$03.getActivity() != null) {
                    // Pending handler messages are dropped before the screen is rebuilt from the
                    // new data.
                    this$03.handler.removeCallbacksAndMessages(null);
                    AppConfig appConfig = this$03.getAppConfig();
                    if (appConfig != null) {
                        // The raw response is cached so deliverResult can rebuild the form when a
                        // later load fails. A null response is stored as the text "null", which
                        // the fallback fails to parse and then catches.
                        appConfig.putString("formData", String.valueOf(jSONObject4));
                    }
                    this$03.summaryItems = jSONObject4 == null ? null : jSONObject4.optJSONArray("paymentSumup");
                    JSONArray jSONArray = null;
                    JSONObject optJSONObject = jSONObject4 == null ? null : jSONObject4.optJSONObject("config");
                    if (optJSONObject != null) {
                        jSONArray = optJSONObject.optJSONArray("registerForm");
                    }
                    this$03.steps = jSONArray;
                    this$03.upcomingMessage = d_2.H("preOpenInfo", optJSONObject);
                    this$03.endedMessage = d_2.H("closedInfo", optJSONObject);
                    // optLong gives 0 for a missing key, so a config without startsAt or endsAt
                    // yields times of 0, while a missing config yields null. These are the values
                    // checkEventWindow sees.
                    this$03.startTime = optJSONObject == null ? null : Long.valueOf(optJSONObject.optLong("startsAt"));
                    this$03.endTime = optJSONObject == null ? null : Long.valueOf(optJSONObject.optLong("endsAt"));
                    if (jSONObject4 != null && jSONObject4.has("userStep")) {
                        // stepIndex is set one above userStep, so userStep 1 gives 2. Without the
                        // key, the previous stepIndex is kept.
                        this$03.stepIndex = jSONObject4.optInt("userStep") + 1;
                    }
                    if (jSONObject4 != null && jSONObject4.has("token")) {
                        this$03.paymentUrl = jSONObject4.optString("token");
                    }
                    this$03.hasAgenda = jSONObject4 != null ? jSONObject4.optBoolean("canBuyWorkshops") : false;
                    int i5 = this$03.stepIndex;
                    JSONArray jSONArray2 = this$03.steps;
                    // false when the next step is not yet available or all steps are done
                    boolean z2 = true;
                    // Worked example: with 4 steps and stepIndex 2, 2 < 3, so availableFrom is
                    // read from steps[1]. If it parses to a time after now, z2 becomes false. An
                    // empty field or a parse failure leaves time at 0, which is never after now,
                    // so z2 stays true.
                    if (i5 < (jSONArray2 != null ? jSONArray2.length() : 0) - 1) {
                        JSONArray jSONArray3 = this$03.steps;
                        String stringField = d_2.G("availableFrom", jSONArray3 == null ? null : jSONArray3.optJSONObject(this$03.stepIndex - 1));
                        if (!TextUtils.isEmpty(stringField)) {
                            long time = 0L;
                            try {
                                Date date = this$03.dateFormat.parse(stringField);
                                if (date != null) {
                                    time = date.getTime();
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (time > System.currentTimeMillis()) {
                                z2 = false;
                            }
                        }
                    }
                    int i6 = this$03.stepIndex;
                    JSONArray jSONArray4 = this$03.steps;
                    // With 4 steps, userStep 4 gives stepIndex 5, which is greater than 4, so z2
                    // is cleared.
                    if (i6 > (jSONArray4 == null ? 0 : jSONArray4.length())) {
                        z2 = false;
                    }
                    // Logged-out users, and logged-in users whose step is open, see the form step.
                    // Only a logged-in user with z2 false gets the summary built from userData.
                    // When checkEventWindow returns false, the method returns before the refresh
                    // indicator is stopped.
                    if (!UserApi.isLoggedIn() || z2) {
                        if (FormFragment.checkEventWindow(this$03)) {
                            this$03.showCurrentStep();
                        } else {
                            return;
                        }
                    } else {
                        // optJSONObject is reused here to hold userData. If userData is absent
                        // nothing is drawn and only the refresh indicator stops.
                        if (jSONObject4 == null) {
                            optJSONObject = null;
                        } else {
                            optJSONObject = jSONObject4.optJSONObject("userData");
                        }
                        if (optJSONObject != null) {
                            View view = this$03.scrollView;
                            if (view != null) {
                                view.setVisibility(0);
                            }
                            // contentLayout is emptied first so repeated loads do not stack
                            // sections. When it is null, every header, row and divider step below
                            // is skipped.
                            LinearLayout linearLayout = this$03.contentLayout;
                            if (linearLayout != null) {
                                linearLayout.removeAllViews();
                            }
                            LinearLayout linearLayout2 = this$03.contentLayout;
                            if (linearLayout2 != null) {
                                String string = this$03.getString(R.string.form_section_general);
                                linearLayout2.addView(this$03.createHeaderRow(string));
                            }
                            JSONArray optJSONArray = optJSONObject.optJSONArray("general");
                            if (optJSONArray != null) {
                                this$03.renderAdditionalInfo(linearLayout2, optJSONArray);
                            }
                            if (linearLayout2 != null) {
                                linearLayout2.addView(View.inflate(this$03.getActivity(), R.layout.form_divider, null));
                            }
                            JSONObject optJSONObject2 = optJSONObject.optJSONObject("ticket");
                            if (optJSONObject2 != null) {
                                if (optJSONObject2.has("status")) {
                                    int optInt2 = optJSONObject2.optInt("status");
                                    if (linearLayout2 != null) {
                                        String string2 = this$03.getString(R.string.form_section_ticket);
                                        linearLayout2.addView(this$03.createHeaderRow(string2));
                                    }
                                    if (linearLayout2 != null) {
                                        String string3 = this$03.getString(R.string.ticket_status_label);
                                        // Statuses 0 to 6 map to ticket_status_0 to
                                        // ticket_status_6, and any other status shows an empty
                                        // label.
                                        linearLayout2.addView(this$03.createInfoRow(string3, optInt2 != 0 ? optInt2 != 1 ? optInt2 != 2 ? optInt2 != 3 ? optInt2 != 4 ? optInt2 != 5 ? optInt2 != 6 ? "" : this$03.getString(R.string.ticket_status_6) : this$03.getString(R.string.ticket_status_5) : this$03.getString(R.string.ticket_status_4) : this$03.getString(R.string.ticket_status_3) : this$03.getString(R.string.ticket_status_2) : this$03.getString(R.string.ticket_status_1) : this$03.getString(R.string.ticket_status_0)));
                                    }
                                    // Statuses 0, 1, 4 and 6 get the fixed-label button with type
                                    // 0; statuses 2, 3 and 5 get no button.
                                    if (optInt2 == 0 || optInt2 == 1 || optInt2 == 4 || optInt2 == 6) {
                                        this$03.addButton("Zamawiam i p\u0142ac\u0119", linearLayout2, 0);
                                    }
                                    if (linearLayout2 != null) {
                                        linearLayout2.addView(View.inflate(this$03.getActivity(), R.layout.form_divider, null));
                                    }
                                }
                                // The agenda section sits inside the ticket check, so it is drawn
                                // only when userData has a ticket object. Matching items are
                                // counted first, so the header and divider appear only when at
                                // least one item is in the user's agenda.
                                MKApp mKApp = MKApp.instance;
                                ArrayList<AgendaItem> items = mKApp.getDatabase().getAgendaItems();
                                Iterator<AgendaItem> it = items.iterator();
                                int size = 0;
                                while (it.hasNext()) {
                                    if (this$03.isInAgenda(it.next().id)) {
                                        size++;
                                    }
                                }
                                if (size > 0) {
                                    this$03.lastDate = null;
                                    if (linearLayout2 != null) {
                                        String string4 = this$03.getString(R.string.form_section_agenda);
                                        linearLayout2.addView(this$03.createHeaderRow(string4));
                                    }
                                    // Each row is built inside its own try block, so an item that
                                    // throws is left out and the remaining rows are still added.
                                    for (AgendaItem agendaItem : items) {
                                        if (this$03.isInAgenda(agendaItem.id)) {
                                            try {
                                                this$03.addAgendaItemRow(linearLayout2, agendaItem);
                                            } catch (Exception unused) {
                                            }
                                        }
                                    }
                                    if (linearLayout2 != null) {
                                        linearLayout2.addView(View.inflate(this$03.getActivity(), R.layout.form_divider, null));
                                    }
                                }
                            }
                            // The additional-info and participants headers and dividers are added
                            // even when buyerInfo or participant is missing.
                            if (linearLayout2 != null) {
                                String string5 = this$03.getString(R.string.form_section_additional);
                                linearLayout2.addView(this$03.createHeaderRow(string5));
                            }
                            JSONArray optJSONArray2 = optJSONObject.optJSONArray("buyerInfo");
                            if (optJSONArray2 != null) {
                                this$03.renderAdditionalInfo(linearLayout2, optJSONArray2);
                            }
                            if (linearLayout2 != null) {
                                linearLayout2.addView(View.inflate(this$03.getActivity(), R.layout.form_divider, null));
                            }
                            if (linearLayout2 != null) {
                                String string6 = this$03.getString(R.string.form_section_participants);
                                linearLayout2.addView(this$03.createHeaderRow(string6));
                            }
                            JSONArray optJSONArray3 = optJSONObject.optJSONArray("participant");
                            if (optJSONArray3 != null) {
                                this$03.renderAdditionalInfo(linearLayout2, optJSONArray3);
                            }
                            if (linearLayout2 != null) {
                                linearLayout2.addView(View.inflate(this$03.getActivity(), R.layout.form_divider, null));
                            }
                        }
                    }
                    // Reached after either the form step or the summary. The early return taken
                    // when checkEventWindow fails skips this line.
                    SwipeRefreshLayout swipeRefreshLayout = this$03.refreshLayout;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    return;
                }
                return;
            default:
                JSONObject jSONObject5 = (JSONObject) obj;
                FormFragment this$04 = this.owner;
                this$04.hideLoading();
                // Unlike type 0, the default type stores the response's token as paymentUrl before
                // advancing.
                this$04.paymentUrl = d_2.G("token", jSONObject5);
                this$04.advanceStep();
                return;
        }
    }

    @Override // app.core.ResultCallback
    public final void deliverResult(ApiError apiError) {
        switch (this.callbackType) {
            case 0:
                FormFragment this$0 = this.owner;
                this$0.hideLoading();
                return;
            case 1:
                FormFragment this$02 = this.owner;
                // Type 1 acts the same on failure as on success: the agenda is reloaded and
                // loading is hidden.
                this$02.reloadAgenda();
                this$02.hideLoading();
                return;
            case 2:
                FormFragment this$03 = this.owner;
                this$03.firstSubscription = null;
                if (this$03.getActivity() != null) {
                    FormFragment.requestForms(this$03);
                    return;
                }
                return;
            case 3:
                FormFragment this$04 = this.owner;
                this$04.secondSubscription = null;
                if (this$04.getActivity() == null) {
                    return;
                }
                // A missing body shows the connection error, but the cached form is still loaded
                // below.
                if (((JSONObject) apiError.body) == null) {
                    d_2.M(this$04.rootView, this$04.getString(R.string.error_connection), -65536);
                }
                try {
                    this$04.handler.removeCallbacksAndMessages(null);
                    // Fall back to the form stored in the app config
                    AppConfig appConfig = this$04.getAppConfig();
                    String storedForm;
                    JSONObject registerForm;
                    // Only the copy cached by the last successful type 3 load is used. stepIndex,
                    // paymentUrl and hasAgenda are not restored and keep their current values.
                    if (appConfig != null && (storedForm = appConfig.getStringPref("formData")) != null) {
                        registerForm = new JSONObject(storedForm);
                    } else {
                        registerForm = null;
                    }
                    JSONObject formConfig = registerForm == null ? null : registerForm.optJSONObject("config");
                    this$04.upcomingMessage = d_2.H("preOpenInfo", formConfig);
                    this$04.endedMessage = d_2.H("closedInfo", formConfig);
                    this$04.startTime = formConfig == null ? null : Long.valueOf(formConfig.optLong("startsAt"));
                    this$04.endTime = formConfig == null ? null : Long.valueOf(formConfig.optLong("endsAt"));
                    this$04.summaryItems = registerForm == null ? null : registerForm.optJSONArray("paymentSumup");
                    JSONArray formSteps = null;
                    if (registerForm != null) {
                        JSONObject configObject = registerForm.optJSONObject("config");
                        if (configObject != null) {
                            formSteps = configObject.optJSONArray("registerForm");
                        }
                    }
                    this$04.steps = formSteps;
                    if (FormFragment.checkEventWindow(this$04)) {
                        this$04.showCurrentStep();
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    // Any failure while rebuilding, such as cached text that is not valid JSON, is
                    // printed, and the refresh indicator is still stopped below.
                    e.printStackTrace();
                }
                SwipeRefreshLayout swipeRefreshLayout = this$04.refreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                return;
            default:
                FormFragment this$05 = this.owner;
                this$05.hideLoading();
                JSONObject jSONObject = (JSONObject) apiError.body;
                // Without a JSON body, only the connection error is shown.
                if (jSONObject == null) {
                    d_2.M(this$05.rootView, this$05.getString(R.string.error_connection), -65536);
                    return;
                }
                String bodyText = jSONObject.toString();
                // The body is matched as raw text, the checks run in this order, and the first
                // match wins. For example, a body containing "954", "email" and "1040" shows the
                // bad-email message. A code counts wherever its digits appear in the text.
                if (StringsKt.contains(bodyText, "954", false) && StringsKt.contains(bodyText, "email", false)) {
                    d_2.M(this$05.rootView, this$05.getString(R.string.error_bad_email), -65536);
                    return;
                } else if (StringsKt.contains(bodyText, "1040", false)) {
                    d_2.M(this$05.rootView, this$05.getString(R.string.form_error_sending_date_not_set), -65536);
                    return;
                } else if (StringsKt.contains(bodyText, "980", false) && StringsKt.contains(bodyText, "phone", false)) {
                    d_2.M(this$05.rootView, this$05.getString(R.string.enter_valid_phone), -65536);
                    return;
                } else if (StringsKt.contains(bodyText, "1039", false)) {
                    // For "1039" the body is parsed again, and only the first entry in errors is
                    // used. Its field name is looked up with findFieldById; that field is focused,
                    // scrolled to by its top offset and flashed with form_op2. The
                    // validation-failed message shows whether or not a field was found, and a
                    // parse failure shows the invalid-data message instead.
                    try {
                        JSONArray errors = new JSONObject(bodyText).optJSONArray("errors");
                        if (errors != null) {
                            JSONObject firstError = errors.optJSONObject(0);
                            if (firstError != null) {
                                String fieldName = firstError.optString("field");
                                if (fieldName != null && !TextUtils.isEmpty(fieldName)) {
                                    View fieldView = this$05.findFieldById(fieldName);
                                    if (fieldView != null) {
                                        fieldView.requestFocus();
                                        int top = fieldView.getTop();
                                        ScrollView scrollView = this$05.scrollView;
                                        if (scrollView != null) {
                                            scrollView.smoothScrollTo(0, top);
                                        }
                                        FormFragment.flashCard(fieldView, this$05.requireContext().getColor(R.color.form_op2));
                                    }
                                }
                            }
                        }
                        d_2.M(this$05.rootView, this$05.getString(R.string.form_validation_failed), -65536);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                        d_2.M(this$05.rootView, this$05.getString(R.string.form_error_invalid_data), -65536);
                    }
                    return;
                } else if (StringsKt.contains(bodyText, "970", false) && StringsKt.contains(bodyText, "billingVATId", false)) {
                    d_2.M(this$05.rootView, this$05.getString(R.string.form_error_invalid_vat_id), -65536);
                    return;
                } else if (StringsKt.contains(bodyText, "1070", false)) {
                    d_2.M(this$05.rootView, this$05.getString(R.string.form_error_lang_invalid), -65536);
                    return;
                } else if (StringsKt.contains(bodyText, "1071", false)) {
                    d_2.M(this$05.rootView, this$05.getString(R.string.form_error_lang_missing), -65536);
                    return;
                } else if (StringsKt.contains(bodyText, "1072", false)) {
                    d_2.M(this$05.rootView, this$05.getString(R.string.form_error_lang_limit), -65536);
                    return;
                } else if (StringsKt.contains(bodyText, "1073", false)) {
                    d_2.M(this$05.rootView, this$05.getString(R.string.form_error_lang_save), -65536);
                    return;
                } else {
                    // A body that matches none of the codes gets the generic invalid-data message.
                    d_2.M(this$05.rootView, this$05.getString(R.string.form_error_invalid_data), -65536);
                    return;
                }
        }
    }
}
