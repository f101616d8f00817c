/*
 * Handles clicks from several dialogs, choosing the action by kind and casting target and payload
 * to the types that kind expects. Kind 0 sends the checked tags to the user profile, kind 1 parses
 * a number and launches an agenda registration job, kind 2 hands the entered text to the text
 * dialog's listener, and any other kind passes the tag dialog's text on. Every Throwable from a
 * branch, including checked JSON exceptions, leaves onClick unchanged through sneakyThrow.
 */
package app.ui2;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.UserApi;
import app.dialogs.NumberInputDialog;
import app.dialogs.TagInputDialog;
import app.dialogs.TextInputDialog;
import app.events.NumberResultListener;
import app.model.NamedElement;
import app.text.StringUtils;
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;
import pl.elnobex.mkonferencja.activities.UserActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Per-kind extra data: the tag list for kind 0 and the input field for every other kind.
     */
    public final Object payload;

    public DialogClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            switch (kind) {
                case 0: {
                    UserActivity activity = (UserActivity) target;
                    ArrayList tagsList = (ArrayList) payload;
                    int defaultFlag = UserActivity.DEFAULT_FLAG;
                    JSONArray jsonArray = new JSONArray();
                    int size = tagsList.size();
                    // Only checked elements are kept; their recordId values form a JSON array
                    // stored as a string under "tags", so checked ids 3 and 7 give "[3,7]".
                    for (int index = 0; index < size; index++) {
                        Object item = tagsList.get(index);
                        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                        NamedElement nameVal = (NamedElement) item;
                        if (nameVal.checked) {
                            jsonArray.put(nameVal.recordId);
                        }
                    }
                    // A progress message is shown before the update request is sent.
                    activity.showMessageRes(2131952118);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("tags", jsonArray.toString());

                    UserApi userApi = new UserApi(activity);

                    // A UserActivityCallback of kind 4 on the same activity receives the update
                    // outcome.
                    userApi.updateUser(jsonObject, new UserActivityCallback(activity, 4));
                    return;
                }
                case 1: {
                    NumberInputDialog dialog2 = (NumberInputDialog) target;
                    AppCompatEditText wrappedView = (AppCompatEditText) payload;
                    NumberResultListener listener = dialog2.resultListener;
                    if (listener != null) {
                        try {
                            // Any exception here, such as an empty or non-numeric field, falls
                            // back to launching the same job with 0, so a job starts whenever a
                            // listener exists.
                            int editValue = Integer.parseInt(wrappedView.getText().toString());
                            AgendaDetailActivity agendaDetailActivity = (AgendaDetailActivity) listener.activity;
                            int requestType = listener.requestType;
                            MutableFlag companion = AgendaDetailActivity.Companion;
                            // The job is launched through G9.B_2.w in the activity's lifecycle
                            // scope, carrying the listener's request type and the parsed value.
                            G9.B_2.w(LifecycleOwnerKt.getLifecycleScope(agendaDetailActivity), null,
                                    new AgendaRegisterJob(agendaDetailActivity, requestType, editValue, null), 3);
                        } catch (Exception e) {
                            NumberResultListener listener2 = dialog2.resultListener;
                            AgendaDetailActivity agendaDetailActivity2 = (AgendaDetailActivity) listener2.activity;
                            int requestType2 = listener2.requestType;
                            MutableFlag companion2 = AgendaDetailActivity.Companion;
                            G9.B_2.w(LifecycleOwnerKt.getLifecycleScope(agendaDetailActivity2), null,
                                    new AgendaRegisterJob(agendaDetailActivity2, requestType2, 0, null), 3);
                        }
                    }
                    return;
                }
                case 2: {
                    TextInputDialog dialog3 = (TextInputDialog) target;
                    AppCompatEditText wrappedView = (AppCompatEditText) payload;
                    if (dialog3.listener != null) {
                        try {
                            // An exception while reading the field sends an empty string to the
                            // listener instead.
                            dialog3.listener.onTextEntered(wrappedView.getText().toString());
                        } catch (Exception e) {
                            dialog3.listener.onTextEntered("");
                        }
                    }
                    return;
                }
                default: {
                    TagInputDialog dialog4 = (TagInputDialog) target;
                    TextInputEditText wrappedView = (TextInputEditText) payload;
                    // The tag dialog's listener receives the field text read through
                    // StringUtils.textOf.
                    String enteredText = StringUtils.textOf(wrappedView);
                    dialog4.listener.onTextChanged(enteredText);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so the returned value is never used and the original
            // Throwable propagates as-is.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
