/*
 * Plays several callback roles at once, as tab labeller, pull-to-refresh handler, activity-result
 * handler, copy provider, forwarder and comment submitter, with kind choosing the branch and
 * target holding the object acted on. Each interface method casts target to the type its kind
 * expects, so a listener whose kind does not match its target throws ClassCastException when that
 * callback fires. Refresh kinds reload the owning screen, result kinds consume the returned
 * Intent, and tab kinds derive labels from an activity, a list of agenda days or a list of
 * TabItem.
 */
package app.ui2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.base.BaseFragment;
import binding.FragmentAgendalistBinding;
import app.callback.ListBinding;
import app.callback.PrivacyBinding;
import app.databinding.ViewContentWebBinding;
import app.copying.Copyable;
import app.forwarding.Forwarder;
import app.model.AgendaDay;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.model.AgendaItem;
import qc.TabItem;
import app.providers.CopyProvider;
import app.screens.ActivitiesFragment;
import app.screens.AgendaFragment;
import app.screens.AgendaListFragment;
import app.screens.ChatRoomsFragment;
import app.screens.ConferenceDetailFragment;
import app.screens.ContactsListFragment;
import app.screens.ArrayCallback;
import app.screens.GroupListFragment;
import app.screens.GroupsFragment;
import app.screens.GamificationFragment;
import app.screens.ListViewFragment;
import app.screens.MaterialListFragment;
import app.screens.ParticipantsFragment;
import app.screens.PhoneVerificationFragment;
import app.screens.PhotoBoothFragment;
import app.screens.RankingListFragment;
import app.screens.ProductListFragment;
import app.screens.RankingFragment;
import app.screens.RecyclerListFragment2;
import app.screens.PartnerFilter;
import app.screens.SearchFragment;
import app.screens.StreamFragment;
import app.screens.WebViewFragment;
import app.submit.CommentSubmitter;
import app.sync.ConferenceSync;
import app.sync.DateFormats;
import app.text.StringUtils;
import app.util2.DialogUtils;
import app.view.DeferredTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;
import pl.elnobex.mkonferencja.activities.PartnerDetailsActivity;
import pl.elnobex.mkonferencja.activities.PrivacyPolicyActivity;
import pl.elnobex.mkonferencja.activities.SplashActivity;
import pl.elnobex.mkonferencja.model.TagKt;

public final class CheckedChangeListener implements TabLayoutMediator.TabConfigurationStrategy,
        SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback, CopyProvider, CommentSubmitter {
    /**
     * Shared branch selector: the same number means different things in onRefresh,
     * onActivityResult and onConfigureTab, and each method sends unknown values to its own
     * default.
     */
    public final int kind;
    /**
     * Object the callback acts on; its runtime type must match what the chosen kind casts it to.
     */
    public final Object target;

    public CheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Independent of kind; target must be Copyable whenever this is called.
     */
    @Override
    public final Object copy2() {
        return ((Copyable) target).copy();
    }

    @Override
    public final void onRefresh() {
        Object target = this.target;
        switch (kind) {
            case 2: {
                PrivacyPolicyActivity activity = (PrivacyPolicyActivity) target;
                int defaultFlag = PrivacyPolicyActivity.defaultFlag;
                activity.loadContent();
                return;
            }
            case 5:
                ((ActivitiesFragment) target).refreshData();
                return;
            case 7:
                ((ConferenceDetailFragment) target).loadConferences();
                return;
            case 8:
                ((ContactsListFragment) target).fetchContacts();
                return;
            case 9:
                ((GroupsFragment) target).loadGroups();
                return;
            case 10:
                ((RecyclerListFragment2) target).fetchData();
                return;
            case 12:
                ((ChatRoomsFragment) target).loadRooms();
                return;
            case 13:
                ((MaterialListFragment) target).subscribeUpdates();
                return;
            case 14:
                ((ParticipantsFragment) target).refreshList();
                return;
            case 15:
                ((PartnerFilter) target).loadData();
                return;
            case 17:
                ((RankingListFragment) target).refresh();
                return;
            case 18: {
                // Kind 18 posts a deferred task on the list view, then stores the subscription of
                // the participant-ranking request in firstSubscription.
                BaseFragment fragment = (ListViewFragment) target;
                ListBinding listBinding = (ListBinding) fragment.viewRef;
                // viewRef is null when no binding is held; then only the UI post is skipped and
                // the fetch still runs.
                if (listBinding != null) {
                    listBinding.listView.post(new DeferredTask(15, fragment));
                }
                fragment.firstSubscription = fragment.getSettings().fetchParticipantRanking(new RequestCallback(22, fragment));
                return;
            }
            case 19:
                ((GamificationFragment) target).refresh();
                return;
            case 20:
                ((GroupListFragment) target).loadGroups();
                return;
            case 21: {
                RankingFragment fragment4 = (RankingFragment) target;
                TagKt t = fragment4.selectedTag;
                // Kind 21 needs a selected tag; a null selectedTag makes checkNotNull throw
                // instead of reloading.
                Intrinsics.checkNotNull(t);
                fragment4.loadRanking(t.id);
                return;
            }
            case 23:
                ((ProductListFragment) target).refreshProducts();
                return;
            case 24:
                ((SearchFragment) target).refreshItems();
                return;
            case 25:
                ((StreamFragment) target).refresh();
                return;
            case 26: {
                BaseFragment fragment = (AgendaListFragment) target;
                FragmentAgendalistBinding agendaBinding = (FragmentAgendalistBinding) fragment.viewRef;
                if (agendaBinding != null) {
                    // The refresh spinner is turned on before the weather request starts, and the
                    // request's subscription is kept in firstSubscription.
                    agendaBinding.swipeRefreshLayout.setRefreshing(true);
                }
                fragment.firstSubscription = fragment.getSettings().fetchWeather(new ArrayCallback(3, fragment));
                return;
            }
            // Every kind not listed above, including kinds used by the other callbacks, is treated
            // here as a WebViewFragment reload.
            default: {
                WebViewFragment fragment8 = (WebViewFragment) target;
                ViewContentWebBinding webViewBinding = (ViewContentWebBinding) fragment8.viewRef;
                if (webViewBinding != null) {
                    WebView webView = webViewBinding.webView;
                    if (webView != null) {
                        String url = fragment8.url;
                        // A null url loads the empty string instead of passing null to loadUrl.
                        webView.loadUrl(url == null ? "" : url);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(final Object obj) {
        switch (kind) {
            case 3: {
                final SplashActivity splashActivity = (SplashActivity) target;
                final ActivityResult result = (ActivityResult) obj;
                SplashCompanion companion = SplashActivity.Companion;
                Intrinsics.checkNotNullParameter(result, "it");
                // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    String str2;
                    if (data != null) {
                        str2 = data.getStringExtra("code");
                    } else {
                        str2 = null;
                    }
                    // A returned code is rejected if it starts with "http" (case-sensitive, since
                    // ignoreCase is false) or is longer than 8 characters; "ABC-1234" has 8 and
                    // passes, "ABCD12345" has 9 and shows the error. A null code passes both
                    // tests.
                    if ((str2 != null && StringsKt.startsWith(str2, "http", false))
                            || (str2 != null ? str2.length() : 0) > 8) {
                        String message = splashActivity.getString(R.string.error_invalid_event_code);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        DialogUtils.showDialog(splashActivity, message, null, null, 6);
                    } else {
                        // Reading binding before it is set throws an uninitialized-property
                        // exception rather than dereferencing null.
                        if (splashActivity.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView codeInput = (AppCompatEditText) splashActivity.binding.codeInput;
                        String str;
                        if (str2 != null) {
                            // Removes every character that is not an ASCII letter or digit, so
                            // "ab-12 C" becomes "ab12C".
                            final Pattern compile = Pattern.compile("[^a-zA-Z\\d]");
                            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                            str = compile.matcher(str2).replaceAll("");
                            Intrinsics.checkNotNullExpressionValue(str, "replaceAll(...)");
                        } else {
                            str = null;
                        }
                        codeInput.setText(str);
                        if (splashActivity.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The conference is fetched with the text read back from the input field,
                        // i.e. the filtered code just set.
                        splashActivity.fetchConference(StringUtils.textOf((AppCompatEditText) splashActivity.binding.codeInput));
                    }
                }
                return;
            }
            case 11: {
                final PhoneVerificationFragment phoneVerificationFragment = (PhoneVerificationFragment) target;
                final ActivityResult result2 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(result2, "it");
                final Intent data2 = result2.getData();
                // Only a RESULT_OK result fills in the email and may submit.
                if (result2.getResultCode() == -1) {
                    PrivacyBinding privacyBinding = (PrivacyBinding) phoneVerificationFragment.viewRef;
                    if (privacyBinding != null) {
                        final TextView emailView = privacyBinding.emailView;
                        if (emailView != null) {
                            emailView.setText(data2 != null ? data2.getStringExtra("email") : null);
                        }
                    }
                    // validateAndSubmit runs only when the returned Intent carries remindPassword
                    // set to true; the email field is filled whenever the binding exists.
                    if (data2 != null && data2.getBooleanExtra("remindPassword", false)) {
                        phoneVerificationFragment.validateAndSubmit();
                    }
                }
                return;
            }
            default: {
                // Default result kind saves the fragment's bitmap as a JPEG at quality 90 to the
                // Uri returned in the result Intent.
                final PhotoBoothFragment fragment = (PhotoBoothFragment) target;
                final ActivityResult result3 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(result3, "it");
                if (result3.getResultCode() == -1) {
                    final Intent data5 = result3.getData();
                    if (data5 != null) {
                        Uri uri = data5.getData();
                        if (uri != null) {
                            try {
                                OutputStream stream = null;
                                Context context2 = fragment.getContext();
                                if (context2 != null) {
                                    ContentResolver contentResolver = context2.getContentResolver();
                                    if (contentResolver != null) {
                                        stream = contentResolver.openOutputStream(uri);
                                    }
                                }
                                // With no context or content resolver no stream is opened and
                                // nothing is written.
                                if (stream != null) {
                                    try {
                                        // The image is compressed into memory first and written in
                                        // one call; the finally block closes the stream even if
                                        // compress, write or the bitmap null check throws.
                                        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                        final Bitmap bitmap = fragment.bitmap;
                                        Intrinsics.checkNotNull(bitmap);
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
                                        stream.write(byteArrayOutputStream.toByteArray());
                                    } finally {
                                        stream.close();
                                    }
                                }
                            } catch (IOException e) {
                                // Failures opening or writing the stream are only logged; the
                                // screen is not told.
                                e.printStackTrace();
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onConfigureTab(final TabLayout.Tab tab, final int position) {
        Object o = target;
        switch (kind) {
            case 1: {
                PartnerDetailsActivity activity = (PartnerDetailsActivity) o;
                PartnerDetailsActivityCompanion companion = PartnerDetailsActivity.Companion;
                // Kind 1 labels partner tabs: position 0 is the description, position 1 is
                // materials when hasMaterials equals 1 and photos otherwise, position 2 is photos,
                // and other positions keep their current text.
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            tab.setText(activity.getString(R.string.tab_photos));
                        }
                    } else {
                        if (activity.hasMaterials == 1) {
                            tab.setText(activity.getString(R.string.tab_materials));
                        } else {
                            tab.setText(activity.getString(R.string.tab_photos));
                        }
                    }
                } else {
                    tab.setText(activity.getString(R.string.tab_description));
                }
                return;
            }
            case 6: {
                AgendaFragment agendaFragment = (AgendaFragment) o;
                Object group = agendaFragment.displayedGroups.get(position);
                Intrinsics.checkNotNullExpressionValue(group, "get(...)");
                AgendaDay agendaDay = (AgendaDay) group;
                // Kind 6 labels each tab with its agenda day's date: getTime() milliseconds are
                // divided by 1000 into epoch seconds and cast to int before formatting in the
                // fragment's time zone, e.g. 1,700,000,000,000 ms becomes 1,700,000,000 s.
                tab.setText(DateFormats.formatEpochInZone(agendaFragment.getTimeZoneId(),
                        (int) (agendaDay.date.getTime() / 1000), DateFormats.weekdayDateShort));
                return;
            }
            // Here target is an ArrayList of TabItem, one per tab position.
            default:
                tab.setText(((TabItem) ((ArrayList) o).get(position)).title);
                return;
        }
    }

    /**
     * Passes the object straight to the target Forwarder, whatever the kind.
     */
    @Override
    public final void pass(final Object obj) {
        ((Forwarder) target).forward(obj);
    }

    /**
     * Shows a sending message, then posts the comment as a question on the current agenda item
     * through a new ConferenceSync; with no item the id sent is 0. A MenuItemComparator of kind 1
     * bound to the activity is handed to postAgendaItemQuestion along with the id and text.
     */
    public final void submitComment(final String s) {
        AgendaDetailActivity agendaDetailActivity2 = (AgendaDetailActivity) target;
        MutableFlag companion = AgendaDetailActivity.Companion;
        Intrinsics.checkNotNullParameter(s, "comment");
        AgendaItem item = agendaDetailActivity2.agendaItem;
        int n2 = item != null ? item.id : 0;
        String message = agendaDetailActivity2.getString(R.string.sending_wait);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        agendaDetailActivity2.showMessage(message);
        ConferenceSync conference = new ConferenceSync(agendaDetailActivity2);
        conference.postAgendaItemQuestion(n2, s, new MenuItemComparator(1, agendaDetailActivity2));
    }
}
