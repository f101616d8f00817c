/*
 * One two-argument callback class serving many unrelated call sites. The constructor's kind picks
 * a branch in invoke, and arg is the object that branch works on, cast to the type that branch
 * expects. The branches cover copying HTTP headers to different sinks, finding the next delimiter
 * for text splitting, checking an emitting coroutine's context against a flow collector, and
 * several Android actions such as rating an agenda item, picking admin items and opening articles
 * or speakers. Each branch casts its arguments itself, so a kind paired with the wrong arg fails
 * with ClassCastException. Most branches return Unit; the search branches return a Pair or null,
 * and the context check returns an int.
 */
package net.garrobex.engine;

import app.ui2.AgendaRateCallback;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.collections.CollectionsKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;

import customtabs.CacheHolder;

import app.callback.AdminPushBinding;

import app.util2.DialogUtils;

import pl.elnobex.mkonferencja.model.AgendaItem;
import app.model.AgendaItemRoom;
import app.model.Article;
import app.model.ArticleCategory;

import kotlinx.coroutines.flow.internal.SafeCollector;

import kotlin.jvm.functions.Function2;

import io.ktor.http.HeadersBuilder;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.HttpHeaders;

import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Unit;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;
import pl.elnobex.mkonferencja.activities.NewsDetailActivity;
import pl.elnobex.mkonferencja.activities.SpeakerActivity;
import pl.elnobex.mkonferencja.admin.AdminGalleryActivity;
import pl.elnobex.mkonferencja.admin.AdminPushActivity;
import pl.elnobex.mkonferencja.model.Item;
import pl.elnobex.mkonferencja.view.SpinnerEditText;

import admin.callbacks.LanguageOption;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.internal.ScopeCoroutine;

import app.screens.RssFeedFragment;
import app.screens.SearchFragment;

import app.sync.AppConfig;
import app.sync.ConferenceSync;

import app.core.MultiTypeHolder;

import kotlin.text.StringsKt;

import transitions.TransitionHelper;

import app.ui3.Labeled;

import views.TextInputUtils;

/**
 * Two-argument callback whose behaviour is chosen by {@code kind}.
 */
public final class CallbackDispatcher implements Function2 {
    /**
     * Kinds 0 to 11 have their own branches; every other value falls to the SpinnerEditText
     * branch.
     */
    public final int kind;
    /**
     * The receiver of the chosen branch, whose type depends on kind: for example an
     * HttpURLConnection for 1, a list of delimiter strings for 2 and a char array for 3.
     */
    public final Object arg;

    public CallbackDispatcher(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object target = this.arg;
        switch (kind) {
            case 0: {
                // Kind 0: arg is another CallbackDispatcher used as a (name, value) header sink,
                // and each header name with its list of values is forwarded to it as one or more
                // single-string calls.
                CallbackDispatcher httpHeadersBuilder = (CallbackDispatcher) target;
                String key = (String) first;
                Iterable values = (List) second;
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(values, "values");
                List list = HttpHeaders.INSTANCE.getUnsafeHeadersList();
                // Content-Length and Content-Type are dropped, so neither reaches the sink through
                // this branch.
                if (!"Content-Length".equals(key) && !"Content-Type".equals(key)) {
                    if (MultiValueHeaders.NAMES.contains(key)) {
                        // these headers are sent once per value
                        for (String value : (Iterable<String>) values) {
                            httpHeadersBuilder.invoke(key, value);
                        }
                    } else {
                        // Other headers become one joined value, with no length limit. Cookie
                        // values use "; " and all others use ",". So Cookie ["a=1","b=2"] becomes
                        // "a=1; b=2", and X-Tag ["x","y"] becomes "x,y".
                        httpHeadersBuilder.invoke(key, CollectionsKt.joinToString(values, "Cookie".equals(key) ? "; " : ",", "", "", -1, "...", null));
                    }
                }
                return unit;
            }
            case 1: {
                // Kind 1 writes each header onto an HttpURLConnection. addRequestProperty appends
                // rather than replaces, so a repeated name keeps every value.
                HttpURLConnection connection = (HttpURLConnection) target;
                String key = (String) first;
                String value = (String) second;
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                connection.addRequestProperty(key, value);
                return unit;
            }
            case 2: {
                // Kind 2 searches the text from startIndex for the earliest position where any
                // delimiter string in arg begins. It returns (index, delimiter length), or null
                // when nothing matches.
                List list = (List) target;
                CharSequence text = (CharSequence) first;
                int startIndex = ((Integer) second).intValue();
                Intrinsics.checkNotNullParameter(text, "$this$DelimitedRangesSequence");
                Object result = null;
                Pair match;
                search: {
                    // With exactly one delimiter, a plain indexOf from startIndex is enough and
                    // the per-position scan is skipped.
                    if (list.size() == 1) {
                        int size = list.size();
                        if (size == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (size != 1) {
                            throw new IllegalArgumentException("List has more than one element.");
                        }
                        String delimiter = (String) list.get(0);
                        // For example, text "x::y" with the delimiter "::" from index 0 gives
                        // index 1, so the final result is (1, 2).
                        int index = StringsKt.indexOf(text, delimiter, startIndex, false);
                        if (index >= 0) {
                            match = new Pair(Integer.valueOf(index), delimiter);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative startIndex is clamped to 0. The range runs up to
                        // text.length() inclusive, so the position just past the last character is
                        // also tried. There, only an empty delimiter can match.
                        int position = startIndex >= 0 ? startIndex : 0;
                        IntProgression range = new IntRange(position, text.length());
                        // Strings use regionMatches and other CharSequences use regionMatchesImpl;
                        // both loops scan in the same way.
                        boolean isString = text instanceof String;
                        int step = range.getStep();
                        int last = range.getLast();
                        if (isString) {
                            if (step > 0 && position <= last || step < 0 && last <= position) {
                                while (true) {
                                    // At each position the delimiters are tried in list order, and
                                    // the first one that matches there wins. With ["ab", "a"] at a
                                    // position holding "abc", the match is "ab" with length 2,
                                    // even though "a" also fits. An empty delimiter matches at
                                    // once with length 0.
                                    Iterator it = list.iterator();
                                    Object candidate;
                                    String delimiter;
                                    String source;
                                    do {
                                        if (!it.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = it.next();
                                        delimiter = (String) candidate;
                                        source = (String) text;
                                    } while (!StringsKt.regionMatches(delimiter, 0, source, position, delimiter.length(), false));
                                    String matched = (String) candidate;
                                    if (matched != null) {
                                        match = new Pair(Integer.valueOf(position), matched);
                                        break search;
                                    }
                                    // Reaching the last position without a match ends the scan,
                                    // and the loop exit yields null.
                                    if (position == last) {
                                        break;
                                    }
                                    position += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && position <= last || step < 0 && last <= position) {
                            while (true) {
                                Iterator it = list.iterator();
                                Object candidate;
                                String delimiter;
                                do {
                                    if (!it.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = it.next();
                                    delimiter = (String) candidate;
                                } while (!StringsKt.regionMatchesImpl(delimiter, 0, text, position, delimiter.length(), false));
                                String matched = (String) candidate;
                                if (matched != null) {
                                    match = new Pair(Integer.valueOf(position), matched);
                                    break search;
                                }
                                if (position == last) {
                                    break;
                                }
                                position += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // The matched string is swapped for its length, so callers get (start, length) and
                // can skip past the delimiter.
                if (match != null) {
                    Object start = match.getFirst();
                    Integer length = ((String) match.getSecond()).length();
                    result = new Pair(start, length);
                }
                return result;
            }
            case 3: {
                // Kind 3 is the single-character version of kind 2. indexOfAny finds the first of
                // arg's chars at or after startIndex, and every match has length 1. For chars
                // {',', ';'} and the text "a;b" from 0, the result is (1, 1); if none of the chars
                // occurs, it is null.
                char[] chars = (char[]) target;
                CharSequence text = (CharSequence) first;
                int startIndex = ((Integer) second).intValue();
                Intrinsics.checkNotNullParameter(text, "$this$DelimitedRangesSequence");
                Object result = null;
                int index = StringsKt.indexOfAny(text, chars, startIndex, false);
                if (index >= 0) {
                    result = new Pair(Integer.valueOf(index), Integer.valueOf(1));
                }
                return result;
            }
            case 4: {
                // Kind 4 is one step of a fold over an emitting coroutine's context. Each element
                // is compared with the element under the same key in the context captured when
                // collection began. The int accumulator grows by one for each element that
                // matches.
                SafeCollector scope = (SafeCollector) target;
                int count = ((Integer) first).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = scope.collectContext.get(key);
                // The Job is not compared by identity. The emitting job may be nested inside scope
                // coroutines that belong to the collector's job, so the walk below climbs out of
                // them first.
                if (key == Job.Key) {
                    Job collectJob = (Job) collectElement;
                    Job current = (Job) element;
                    Object emissionParent = null;
                    // walk up through scoped coroutines to the job that emits
                    while (current != null) {
                        // The walk stops at the collector's own job or at the first job that is
                        // not a ScopeCoroutine. If it climbs past a scope that has no parent
                        // handle, emissionParent stays null.
                        if (current == collectJob || !(current instanceof ScopeCoroutine)) {
                            emissionParent = current;
                            break;
                        }
                        ScopeCoroutine scoped = (ScopeCoroutine) current;
                        ChildHandle parentHandle = scoped.getParentHandle$kotlinx_coroutines_core();
                        if (parentHandle != null) {
                            current = parentHandle.getParent();
                            continue;
                        }
                        current = null;
                    }
                    // Any other result means the value came from a coroutine other than the
                    // collecting one, so the step throws instead of counting.
                    if (emissionParent != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // When the collect context had no Job, the check above passed only because the
                    // walk ran off the top, and nothing is counted.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // A non-Job element that is not the very same instance as in the collect
                    // context sets the count to Integer.MIN_VALUE. Later increments keep it hugely
                    // negative, for example MIN_VALUE plus 3 is -2147483645, so the mismatch stays
                    // visible in the final total.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
            case 5: {
                // Kinds 5 and 6 copy a header name with all its values onto a Ktor headers
                // builder: kind 5 through a request builder's headers and kind 6 directly.
                // appendAll adds to any values already present for that name.
                HttpRequestBuilder requestBuilder = (HttpRequestBuilder) target;
                String key = (String) first;
                List values = (List) second;
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(values, "values");
                requestBuilder.getHeaders().appendAll(key, values);
                return unit;
            }
            case 6: {
                HeadersBuilder checker = (HeadersBuilder) target;
                String name = (String) first;
                List values = (List) second;
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(values, "values");
                checker.appendAll(name, values);
                return unit;
            }
            case 7: {
                // Kind 7 handles a submitted agenda rating. A zero rating shows an error
                // snackbar-style message and sends nothing. Any other rating shows a "sending"
                // message and posts the rating through ConferenceSync.
                AgendaDetailActivity activity = (AgendaDetailActivity) target;
                float rating = ((Float) first).floatValue();
                String comment = (String) second;
                Object companion = AgendaDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(comment, "comment");
                AgendaItem agendaItem = activity.agendaItem;
                // If no agenda item is loaded, the id sent falls back to 0.
                int itemId = 0;
                if (agendaItem != null) {
                    itemId = agendaItem.id;
                }
                if (rating == 0.0f) {
                    String errorMessage = activity.getString(R.string.agenda_rate_error_rate);
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                    DialogUtils.show(activity, errorMessage, activity.findViewById(android.R.id.content));
                } else {
                    String sendingMessage = activity.getString(R.string.sending);
                    Intrinsics.checkNotNullExpressionValue(sendingMessage, "getString(...)");
                    activity.showMessage(sendingMessage);
                    // The float rating is truncated to an int, so 3.5 is sent as 3. The callback
                    // still receives the original float and the comment.
                    new ConferenceSync(activity).rateAgendaItem(itemId, (int) rating, comment, new AgendaRateCallback(activity, comment, rating));
                }
                return unit;
            }
            case 8: {
                // Kind 8 records the picked gallery item. Only the second argument matters; the
                // first, an int, is read and discarded.
                AdminGalleryActivity activity = (AdminGalleryActivity) target;
                ((Integer) first).intValue();
                Labeled labeled = (Labeled) second;
                int galleryType = AdminGalleryActivity.TYPE_NONE;
                Intrinsics.checkNotNullParameter(labeled, "item");
                // A label that is not a photo item clears the selection to null.
                Object selected = null;
                if (labeled instanceof app.model.PhotoItem) {
                    selected = labeled;
                }
                activity.item = (app.model.PhotoItem) selected;
                return unit;
            }
            case 9: {
                // Kind 9 fills the push form's label and note fields from the chosen language
                // option and clears any error on their surrounding layouts. Every binding read
                // throws if the binding has not been set yet, and a Labeled that is not a
                // LanguageOption fails the cast.
                AdminPushActivity activity = (AdminPushActivity) target;
                ((Integer) first).intValue();
                Labeled labeled = (Labeled) second;
                Intrinsics.checkNotNullParameter(labeled, "item");
                LanguageOption languageOption = (LanguageOption) labeled;
                AdminPushBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputEditText) binding.labelInput).setText(languageOption.label);
                AdminPushBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputEditText) binding2.noteInput).setText(languageOption.note);
                AdminPushBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputLayout labelLayout = TextInputUtils.findInputLayout((TextInputEditText) binding3.labelInput);
                if (labelLayout != null) {
                    labelLayout.setError(null);
                }
                AdminPushBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputLayout noteLayout = TextInputUtils.findInputLayout((TextInputEditText) binding4.noteInput);
                if (noteLayout != null) {
                    noteLayout.setError(null);
                }
                return unit;
            }
            case 10: {
                // Kind 10 opens an article. If the fragment's loaded flag is set, it launches a
                // Custom Tab tinted with the app's primary color and using slide animations.
                // Otherwise it logs a tracker event and opens NewsDetailActivity.
                RssFeedFragment rssFeedFragment = (RssFeedFragment) target;
                Article article = (Article) first;
                ArticleCategory category = (ArticleCategory) second;
                if (rssFeedFragment.loaded) {
                    MKApp.Companion.getClass();
                    MKApp app = MKApp.instance;
                    Intrinsics.checkNotNull(app);
                    AppConfig appConfig = app.getConfig();
                    int color;
                    // A primary color from the app config wins; without a config, the color
                    // resource is used.
                    if (appConfig != null) {
                        color = appConfig.colorPrimary;
                    } else {
                        Context context = MKApp.instance;
                        Intrinsics.checkNotNull(context);
                        color = context.getColor(R.color.colorPrimary);
                    }
                    // OR-ing with -16777216, which is 0xFF000000, forces full opacity, so
                    // 0x00336699 becomes 0xFF336699. This matters because a toolbar color must not
                    // be transparent.
                    int toolbarColor = color | -16777216;
                    CacheHolder builder = new CacheHolder();
                    Bundle colorBundle = new Bundle();
                    colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                    builder.colorBundle = colorBundle;
                    builder.startAnimations = ActivityOptions.makeCustomAnimation(rssFeedFragment.requireActivity(), R.anim.slide_in_right, R.anim.slide_out_left);
                    // The exit animation mirrors the start one, so closing the tab slides back
                    // toward the right. It travels as an extra on the builder's intent.
                    Bundle exitAnimations = ActivityOptions.makeCustomAnimation(rssFeedFragment.requireActivity(), R.anim.slide_in_left, R.anim.slide_out_right).toBundle();
                    Intent intent = (Intent) builder.intent;
                    intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", exitAnimations);
                    MultiTypeHolder customTab = builder.build();
                    Context activityContext = rssFeedFragment.requireActivity();
                    Uri parse = Uri.parse("");
                    Intent tabIntent = (Intent) customTab.getData();
                    tabIntent.setData(parse);
                    activityContext.startActivity(tabIntent, (Bundle) customTab.getTarget());
                } else {
                    MKApp.Companion.getClass();
                    MKApp app = MKApp.instance;
                    Intrinsics.checkNotNull(app);
                    // The tracker receives the article id, or 0 when no article was passed.
                    app.getTracker().track(2, 3, 2, article != null ? article.id : 0);
                    // Nothing is opened if the fragment is no longer attached to an activity.
                    if (rssFeedFragment.getActivity() != null) {
                        FragmentActivity activity = rssFeedFragment.getActivity();
                        Intrinsics.checkNotNull(activity);
                        Intent intent = new Intent(activity, NewsDetailActivity.class);
                        intent.putExtra("tag_article", article);
                        // The category extra is added only when a category was passed, so the
                        // detail screen must cope without it.
                        if (category != null) {
                            intent.putExtra("tag_article_category", category);
                        }
                        rssFeedFragment.startActivity(intent, null);
                        Activity currentActivity = rssFeedFragment.getActivity();
                        if (currentActivity != null) {
                            // This replaces the default activity animation with a slide in from
                            // the right.
                            currentActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }
                }
                return unit;
            }
            case 11: {
                // Kind 11 opens the speaker screen from search results, but only for a non-null
                // item whose inList is non-zero. A tracker event with the item id is logged first.
                // The screen is opened only when a shared view is given for the scene transition
                // and the fragment is still attached.
                Fragment fragment = (SearchFragment) target;
                AgendaItemRoom speakerRoom = (AgendaItemRoom) first;
                View view = (View) second;
                if (speakerRoom != null && speakerRoom.inList != 0) {
                    MKApp.Companion.getClass();
                    MKApp app = MKApp.instance;
                    Intrinsics.checkNotNull(app);
                    app.getTracker().track(6, 3, 2, speakerRoom.id);
                    if (view != null) {
                        // The scene transition animates the tapped view into the new screen; its
                        // options bundle goes to startActivity.
                        Bundle transitionOptions = ((ActivityOptions) TransitionHelper.makeSceneTransition(fragment.requireActivity(), view).options).toBundle();
                        if (fragment.getActivity() != null) {
                            FragmentActivity activity = fragment.getActivity();
                            Intrinsics.checkNotNull(activity);
                            Intent intent = new Intent(activity, SpeakerActivity.class);
                            intent.putExtra("tag_speaker", speakerRoom);
                            fragment.startActivity(intent, transitionOptions);
                            Activity currentActivity = fragment.getActivity();
                            if (currentActivity != null) {
                                currentActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                        }
                    }
                }
                return unit;
            }
            default: {
                // Any other kind forwards the icon view and the picked item to the
                // SpinnerEditText's itemFilter callback.
                SpinnerEditText spinnerEditText = (SpinnerEditText) target;
                ImageView filterIcon = (ImageView) first;
                Labeled labeled = (Labeled) second;
                spinnerEditText.itemFilter.invoke(filterIcon, labeled);
                return unit;
            }
        }
    }
}
