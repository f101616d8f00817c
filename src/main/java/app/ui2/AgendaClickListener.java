/*
 * Dispatches a click on the agenda detail screen to one action chosen by the integer kind fixed at
 * construction. The actions are showing a message dialog, the rating dialog or the ask-question
 * dialog, opening the questions, map, chat or speaker screens, or showing a retry dialog after a
 * login check. Each branch acts on the same AgendaDetailActivity and, where needed, on its current
 * agendaItem, which may be null; a null item gives a null extra, zero coordinates, room -1 or no
 * action. Any kind outside 0 to 8 shows a detailed dialog, and each screen start is followed by
 * overridePendingTransition with custom animation resources.
 */
package app.ui2;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import app.core.UserApi;
import app.dialogs.AskQuestionDialog;
import text.StringFormatter;
import app.model.AddressRecord;
import pl.elnobex.mkonferencja.model.AgendaItem;
import app.model.AgendaItemRoom;
import app.model.ItemBadge;
import transitions.TransitionHelper;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;
import pl.elnobex.mkonferencja.activities.AgendaQuestionsActivity;
import pl.elnobex.mkonferencja.activities.ChatActivity;
import pl.elnobex.mkonferencja.activities.MapsActivity;
import pl.elnobex.mkonferencja.activities.SpeakerActivity;

public final class AgendaClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick; the constructor that takes a UserApi always sets it to
     * 6.
     */
    public final int kind;
    /**
     * Activity that every branch reads from or starts screens on.
     */
    public final AgendaDetailActivity activity;

    @Override
    public final void onClick(View view) {
        AgendaDetailActivity activity = this.activity;
        switch (kind) {
            case 0: {
                MutableFlag companion = AgendaDetailActivity.Companion;
                // Kind 0 does nothing but show a message dialog built from a string resource.
                String message = this.activity.getString(2131951697);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                DialogUtils.showDialog(activity, message, null, null, 6);
                return;
            }
            case 1: {
                AgendaDetailActivity activity2 = this.activity;
                MutableFlag companion2 = AgendaDetailActivity.Companion;
                // Rating is handled entirely by the activity's own dialog.
                activity2.showRateDialog();
                return;
            }
            case 2: {
                AgendaDetailActivity activity3 = this.activity;
                MutableFlag companion3 = AgendaDetailActivity.Companion;
                // CheckedChangeListener implements CommentSubmitter, and its submitComment posts
                // the entered text as a question on the activity's current agenda item.
                CheckedChangeListener questionListener = new CheckedChangeListener(0, activity3);
                AskQuestionDialog dialog = new AskQuestionDialog();
                dialog.listener = questionListener;
                // The tag identifies the dialog fragment inside the support fragment manager.
                dialog.show(activity3.getSupportFragmentManager(), "AskQuestionDialog");
                return;
            }
            case 3: {
                AgendaDetailActivity activity4 = this.activity;
                MutableFlag companion4 = AgendaDetailActivity.Companion;
                Intent intent = new Intent(activity4, AgendaQuestionsActivity.class);
                MutableFlag companion5 = AgendaDetailActivity.Companion;
                AgendaItem item = activity.agendaItem;
                // With no agenda item the agendaId extra is still put, but with a null value.
                intent.putExtra("agendaId", item != null ? Integer.valueOf(item.id) : null);
                activity.startActivity(intent, null);
                activity.overridePendingTransition(2130772026, 2130772021);
                return;
            }
            case 4: {
                MutableFlag companion6 = AgendaDetailActivity.Companion;
                AddressRecord address = new AddressRecord();
                AgendaItem item = activity.agendaItem;
                // Address text starts as the item's address; when the item has a badge, the text
                // goes through StringFormatter.join twice, first with "<br/>" and then with the
                // badge name.
                address.text = item != null ? item.address : null;
                if (item != null) {
                    ItemBadge badge = item.badge;
                    if (badge != null) {
                        String join = StringFormatter.join(address.text, "<br/>");
                        address.text = join;
                        String string = badge.name;
                        join = StringFormatter.join(join, string);
                        address.text = join;
                    }
                }
                // Without an item both latitude and longitude fall back to 0.0.
                double d = 0.0;
                double latitude = item != null ? item.latitude : d;
                address.latitude = latitude;
                double longitude = item != null ? item.longitude : d;
                address.longitude = longitude;
                Intent intent = new Intent(activity, MapsActivity.class);
                // The map screen receives a one-element list holding this AddressRecord under
                // "addresses".
                intent.putExtra("addresses", CollectionsKt.arrayListOf(new AddressRecord[]{address}));
                activity.startActivity(intent, null);
                activity.overridePendingTransition(2130772024, 2130771997);
                return;
            }
            case 5: {
                AgendaDetailActivity activity5 = this.activity;
                MutableFlag companion7 = AgendaDetailActivity.Companion;
                Handler mainThreadHandler = new Handler(Looper.getMainLooper());
                activity5.getApplicationContext();
                MKApp.Companion.getClass();
                Intrinsics.checkNotNull(MKApp.instance);
                // Chat needs a logged-in user; otherwise the activity shows its login prompt and
                // no screen starts.
                if (!UserApi.isLoggedIn()) {
                    activity5.showLoginRequiredDialog();
                    return;
                }
                AgendaItem item5 = activity5.agendaItem;
                // -1 is sent as roomId when there is no agenda item.
                int n = -1;
                if (item5 != null) {
                    n = item5.roomId;
                }
                Intent intent = new Intent(activity5, ChatActivity.class);
                intent.putExtra("roomId", n);
                activity5.startActivity(intent, null);
                activity5.overridePendingTransition(2130772026, 2130772021);
                return;
            }
            case 6: {
                MutableFlag companion9 = AgendaDetailActivity.Companion;
                // Kinds 6 and 7 both require login and then show the retry dialog for the current
                // item's id; with no item, a logged-in click does nothing.
                if (!UserApi.isLoggedIn()) {
                    activity.showLoginRequiredDialog();
                } else {
                    AgendaItem item2 = activity.agendaItem;
                    if (item2 != null) {
                        activity.showRetryDialog(item2.id);
                    }
                }
                return;
            }
            case 7: {
                MutableFlag companion10 = AgendaDetailActivity.Companion;
                Context context = activity.getApplicationContext();
                Handler mainThreadHandler2 = new Handler(Looper.getMainLooper());
                context.getApplicationContext();
                MKApp.Companion.getClass();
                Intrinsics.checkNotNull(MKApp.instance);
                if (!UserApi.isLoggedIn()) {
                    activity.showLoginRequiredDialog();
                } else {
                    AgendaItem item2 = activity.agendaItem;
                    if (item2 != null) {
                        activity.showRetryDialog(item2.id);
                    }
                }
                return;
            }
            case 8: {
                AgendaDetailActivity activity6 = this.activity;
                // The speaker comes from the clicked view's tag; a null tag or a tag of another
                // type makes the click a no-op.
                Object tag = view.getTag();
                AgendaItemRoom speakerListItem = tag instanceof AgendaItemRoom ? (AgendaItemRoom) tag : null;
                if (speakerListItem != null) {
                    MKApp.Companion.getClass();
                    MKApp mKApp3 = MKApp.instance;
                    Intrinsics.checkNotNull(mKApp3);
                    mKApp3.getAnalytics().logEvent(6, 3, 2, speakerListItem.id);
                    // The shared-element transition is anchored on the view's speakerImage child,
                    // and its options bundle is passed to startActivity so the image animates into
                    // the speaker screen.
                    Bundle bundle = ((ActivityOptions) TransitionHelper.makeTransition(activity6,
                            view.findViewById(R.id.speakerImage)).options).toBundle();
                    Intent intent = new Intent(activity6, SpeakerActivity.class);
                    intent.putExtra("tag_speaker", speakerListItem);
                    activity6.startActivity(intent, bundle);
                    activity6.overridePendingTransition(2130772026, 2130772021);
                }
                return;
            }
            default: {
                // Reached for every kind other than 0 to 8.
                DialogUtils.showDetailedDialog(activity,
                        null, this.activity.getString(2131951672), null,
                        null, null, null, 0x3fd);
                return;
            }
        }
    }

    /**
     * Fixes kind to 6, the login-checked retry action.
     */
    public AgendaClickListener(UserApi userApi, AgendaDetailActivity activity) {
        this.kind = 6;
        this.activity = activity;
    }

    /**
     * General constructor; kind must be one of the values onClick handles, or the default dialog
     * is shown.
     */
    public AgendaClickListener(int kind, AgendaDetailActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
