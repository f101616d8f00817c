/*
 * A single Runnable type that runs one of many unrelated jobs, chosen by kind, against a target
 * whose type depends on that kind. Most kinds are short UI updates for a fragment: start a
 * pull-to-refresh spinner, fill a description, scroll a chat list, or show a tooltip over a
 * time-slot list. Other kinds refresh accessibility semantics after layout, load the emoji font
 * and report it to a callback, reset bandwidth estimates when the network type changes, and write
 * crash key values. A task keeps only kind and target, and both are final.
 */
package app.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.MessageListAdapter;
import app.callback.StaticPageBinding;
import app.callback.ApiCallback;
import app.callback.ConferenceBinding;
import app.callback.ContactsBinding;
import app.callback.ContentBinding;
import app.callback.EmptyStateBinding;
import app.callback.EventDetailBinding;
import app.callback.FragmentMaterialsBinding;
import app.callback.GalleryBinding;
import app.callback.GroupListBinding;
import app.callback.HotelBinding;
import app.callback.ListBinding;
import app.callback.MeetingSlotsBinding;
import app.callback.RankingListBinding;
import app.callback.ParticipantsBinding;
import app.callback.SearchListBinding;
import app.callback.PostEditorBinding;
import app.callback.ProductListBinding;
import app.callback.RankingBinding;
import app.callback.GamificationBinding;
import app.callback.StreamBinding;
import app.callback.SurveyListBinding;
import app.contract.FontProvider;
import app.core.UserApi;
import app.crashlytics.CrashlyticsController;
import app.events.MetadataKeysMap;
import app.events.NoWhenBranchException;
import app.meeting.TimeSlotsFragment;
import app.screens.ActivitiesFragment;
import app.screens.AgendaFragmentCompanion;
import app.screens.BusinessCardFragment;
import app.screens.ChatFragment;
import app.screens.ContactsListFragment;
import app.screens.EventFragment;
import app.screens.EventDetailFragment;
import app.screens.GalleryFragment;
import app.screens.GroupListFragment;
import app.screens.HotelDetailsFragment;
import app.screens.ListViewFragment;
import app.screens.MaterialListFragment;
import app.screens.MaterialsFragment;
import app.screens.RankingListFragment;
import app.screens.PartnerFilter;
import app.screens.ParticipantsFragment;
import app.screens.ProductListFragment;
import app.screens.RankingFragment;
import app.screens.GamificationFragment;
import app.screens.SearchFragment;
import app.screens.SurveyListFragment;
import app.screens.WallFragment;
import app.sync.AppConfig;
import app.sync.WallChatSync;
import app.util.AppHelpers;
import app.util2.AppUtils;
import bandwidth.BandwidthTracker;
import bandwidth.ListenerEntry;
import bandwidth.PercentileWindow;
import callbacks.InitCallback;
import crash.KeyDataWriter;
import crash.KeyValueStore;
import emoji.FontHelper;
import fonts.FontEntry;
import kotlin.jvm.internal.Intrinsics;
import locale.PermissionUtils;
import media.MediaUtil;
import media.NetworkTypeTask;
import metadata.AuthStore;
import app.model.EventData;
import app.model.Hotel;
import tooltip.ContentInfoHolder;
import theme.ThemeColors;
import tools.ViewUtils;
import tooltip.TooltipBubble;
import tooltip.TooltipPosition;
import tooltip.TooltipView;
import trace.TraceSupport;
import typeface.TypefaceFactory;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class DeferredTask implements Runnable {

    /**
     * Selects the branch in run. Values 0 to 28 each have their own case, and every other value
     * falls through to the crash-key write in the default branch.
     */
    public final int kind;

    /**
     * Cast inside run to the type that the chosen kind expects. Pairing a kind with the wrong
     * target type therefore fails with ClassCastException when the task runs, not when it is
     * built.
     */
    public final Object target;

    public DeferredTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fetches the emoji font, builds a Typeface and metadata from it, and reports the result to
     * fontProvider.callback through onLoaded or onFailed, with cleanUp after either outcome. If
     * the callback is already null, it returns at once without fetching and without calling
     * cleanUp.
     */
    private final void loadEmojiTypeface() {
        FontProvider fontProvider = (FontProvider) this.target;
        // Checked under the provider's lock, so the fetch is skipped entirely when no callback is
        // set.
        synchronized (fontProvider.lock) {
            if (fontProvider.callback == null) {
                return;
            }
        }
        // Holds whatever is thrown anywhere in the load, including the exception for a non-OK
        // result code, so a single failure path reports it.
        Throwable failure;
        try {
            FontEntry fontEntry = fontProvider.fetchFont();
            int resultCode = fontEntry.resultCode;
            if (resultCode == 2) {
                synchronized (fontProvider.lock) {
                }
            }
            // Any non-zero code is turned into an exception, which the outer catch passes to
            // onFailed. For example, code 1 gives the message "fetchFonts result is not OK. (1)".
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            AuthStore metadataRepo;
            try {
                Method method = TraceSupport.traceMethod;
                // Trace sections nest here. This outer section wraps typeface creation, buffer
                // loading and metadata parsing. Every exit path below ends each section it began
                // exactly once before it rethrows or finishes.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontHelper fontHelper = fontProvider.fontHelper;
                Context context = fontProvider.context;
                fontHelper.getClass();
                FontEntry[] fontEntries = new FontEntry[]{fontEntry};
                com.bumptech.glide.c_2 factory = TypefaceFactory.impl;
                ViewUtils.beginTraceSection("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    // If creation fails, the inner section is ended here and the error is
                    // rethrown; the outer catch then ends the buildTypeface section.
                    typeface = TypefaceFactory.impl.i(context, fontEntries, 0);
                } catch (Throwable e) {
                    Trace.endSection();
                    throw e;
                }
                Trace.endSection();
                // The font file is obtained as a MappedByteBuffer from the entry's uri. A null
                // buffer and a null typeface both count as failure.
                MappedByteBuffer buffer = com.bumptech.glide.d_2.D(fontProvider.context, fontEntry.uri);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    // The metadata is parsed from the buffer and paired with the typeface. A parse
                    // failure ends this section and is rethrown, so the outer section is ended
                    // too.
                    metadataRepo = new AuthStore(typeface, AppUtils.loadMetadata(buffer));
                } catch (Throwable e) {
                    Method method2 = TraceSupport.traceMethod;
                    Trace.endSection();
                    throw e;
                }
                Trace.endSection();
            } catch (Throwable e) {
                Method method3 = TraceSupport.traceMethod;
                Trace.endSection();
                throw e;
            }
            Trace.endSection();
            // The callback is read again under the lock instead of reusing the first check, and
            // onLoaded runs only if the callback is still set.
            synchronized (fontProvider.lock) {
                InitCallback initCallback = fontProvider.callback;
                if (initCallback != null) {
                    initCallback.onLoaded(metadataRepo);
                }
            }
            // Reached only after success; the return below keeps the failure block from also
            // running.
            fontProvider.cleanUp();
            return;
        } catch (Throwable e) {
            failure = e;
        }
        // Failure path: the callback is re-read under the lock in the same way, onFailed receives
        // the caught Throwable, and cleanUp follows.
        synchronized (fontProvider.lock) {
            InitCallback initCallback2 = fontProvider.callback;
            if (initCallback2 != null) {
                initCallback2.onFailed(failure);
            }
        }
        fontProvider.cleanUp();
    }

    @Override
    public final void run() {
        // Locals used by several cases are declared once here. spannable stays null unless a
        // description is converted, and view and map stay null unless they are found. position
        // starts at 0 and serves both as the fallback item count in the chat case and as the loop
        // index in the tooltip case.
        int task = this.kind;
        Object obj = this.target;
        SpannableString spannable = null;
        View view = null;
        Map map = null;
        int position = 0;
        switch (task) {
            case 0: {
                ComposeAccessibilityDelegate accessibilityDelegate = (ComposeAccessibilityDelegate) obj;
                // Layout is forced first and the semantics check runs after it. Each runs in its
                // own trace section, whose finally block ends the section even if the step throws.
                Trace.beginSection("measureAndLayout");
                try {
                    accessibilityDelegate.view.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    accessibilityDelegate.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                // Cleared only after both steps return normally; an exception from either step
                // leaves the flag as it was.
                accessibilityDelegate.checkingForSemanticsChanges = false;
                return;
            }
            case 1:
                ((com.google.android.material.timepicker.e_2) obj).m();
                return;
            case 2: {
                // Refresh-spinner pattern that most cases below repeat. The fragment's viewRef is
                // taken as its binding, and if both the binding and its refresh view are present,
                // the refreshing indicator is shown. A null viewRef or a null refresh view makes
                // the task do nothing.
                ProductListBinding binding = (ProductListBinding) ((ActivitiesFragment) obj).viewRef;
                if (binding != null) {
                    SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
                return;
            }
            case 3: {
                // Same spinner pattern for BusinessCardFragment, through its StreamBinding.
                StreamBinding binding = (StreamBinding) ((BusinessCardFragment) obj).viewRef;
                if (binding != null) {
                    SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
                return;
            }
            case 4: {
                ChatFragment chatFragment = (ChatFragment) obj;
                // The scroll target is the last adapter index, so a list of 10 items scrolls to
                // position 9. Any Exception from the lookups or from the scroll is caught and
                // discarded.
                try {
                    ConferenceBinding binding = (ConferenceBinding) chatFragment.viewRef;
                    if (binding != null) {
                        RecyclerView recyclerView = binding.messageList;
                        if (recyclerView != null) {
                            MessageListAdapter adapter = chatFragment.adapter;
                            // scroll to the last message
                            recyclerView.smoothScrollToPosition((adapter != null ? adapter.items.size() : position) - 1);
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            case 5: {
                FragmentMaterialsBinding binding = (FragmentMaterialsBinding) ((MaterialsFragment) obj).viewRef;
                if (binding != null) {
                    SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
                return;
            }
            case 6: {
                ContactsBinding binding = (ContactsBinding) ((ContactsListFragment) obj).viewRef;
                if (binding != null) {
                    SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
                return;
            }
            case 7: {
                GalleryBinding binding = (GalleryBinding) ((GalleryFragment) obj).viewRef;
                if (binding != null) {
                    SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
                return;
            }
            case 8: {
                HotelDetailsFragment hotelFragment = (HotelDetailsFragment) obj;
                // Converts the hotel's HTML description with a null width argument. When no hotel
                // is set, null is passed as the text.
                HotelBinding binding = (HotelBinding) hotelFragment.viewRef;
                if (binding != null) {
                    TextView textView = binding.descriptionText;
                    Hotel hotel = hotelFragment.hotel;
                    textView.setText(AppHelpers.htmlToSpannable(null, hotel != null ? hotel.description : null));
                }
                return;
            }
            case 9: {
                EmptyStateBinding binding = (EmptyStateBinding) ((MaterialListFragment) obj).viewRef;
                if (binding != null) {
                    SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
                return;
            }
            case 10: {
                ParticipantsBinding binding = (ParticipantsBinding) ((ParticipantsFragment) obj).viewRef;
                if (binding != null) {
                    SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
                return;
            }
            case 11: {
                EventDetailFragment eventDetailFragment = (EventDetailFragment) obj;
                EventDetailBinding binding = (EventDetailBinding) eventDetailFragment.viewRef;
                if (binding != null) {
                    TextView textView = binding.descriptionText;
                    if (textView != null) {
                        EventData eventData = eventDetailFragment.event;
                        if (eventData != null) {
                            String description = eventData.description;
                            if (description != null) {
                                // Unlike the hotel case, the view's current width is passed to the
                                // conversion, so a view that has not yet been laid out passes 0.
                                spannable = AppHelpers.htmlToSpannable(textView.getWidth(), description);
                            }
                        }
                        // setText runs even when the event or its description is missing. In that
                        // case spannable is still null and the text is cleared.
                        textView.setText(spannable);
                    }
                }
                return;
            }
            case 12: {
                SearchListBinding binding = (SearchListBinding) ((PartnerFilter) obj).viewRef;
                if (binding != null) {
                    SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
                return;
            }
            // Only resets the fragment's isProcessing flag; no view is touched.
            case 13:
                ((EventFragment) obj).isProcessing = false;
                return;
            case 14: {
                RankingListBinding binding = (RankingListBinding) ((RankingListFragment) obj).viewRef;
                if (binding != null) {
                    // This binding names its refresh view refreshLayout rather than swipeRefresh;
                    // case 16 does the same.
                    SwipeRefreshLayout swipeRefreshLayout = binding.refreshLayout;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
                return;
            }
            case 15: {
                ListBinding binding = (ListBinding) ((ListViewFragment) obj).viewRef;
                if (binding != null) {
                    SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
                return;
            }
            case 16: {
                GamificationBinding binding = (GamificationBinding) ((GamificationFragment) obj).viewRef;
                if (binding != null) {
                    SwipeRefreshLayout swipeRefreshLayout = binding.refreshLayout;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
                return;
            }
            case 17: {
                GroupListBinding binding = (GroupListBinding) ((GroupListFragment) obj).viewRef;
                if (binding != null) {
                    SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
                return;
            }
            case 18: {
                RankingBinding binding = (RankingBinding) ((RankingFragment) obj).viewRef;
                if (binding != null) {
                    SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
                return;
            }
            case 19: {
                // Uses the same ProductListBinding type as case 2, but reached from
                // ProductListFragment instead of ActivitiesFragment.
                ProductListBinding binding = (ProductListBinding) ((ProductListFragment) obj).viewRef;
                if (binding != null) {
                    SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
                return;
            }
            case 20: {
                ContentBinding binding = (ContentBinding) ((SearchFragment) obj).viewRef;
                if (binding != null) {
                    SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
                return;
            }
            case 21: {
                // viewRef is read without a cast here, since the field is already typed as
                // StaticPageBinding.
                StaticPageBinding binding = ((AgendaFragmentCompanion) obj).viewRef;
                if (binding != null) {
                    SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
                return;
            }
            case 22: {
                SurveyListBinding binding = (SurveyListBinding) ((SurveyListFragment) obj).viewRef;
                if (binding != null) {
                    SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
                return;
            }
            case 23: {
                PostEditorBinding binding = (PostEditorBinding) ((WallFragment) obj).viewRef;
                if (binding != null) {
                    SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
                return;
            }
            case 24:
                loadEmojiTypeface();
                return;
            case 25: {
                WallChatSync wallChatSync = (WallChatSync) ((ApiCallback) obj).third;
                // The WallChatSync comes from the callback's third field. The user is logged out
                // with argument 2, and then every pending callback and message on its Handler is
                // removed, because a null token matches all of them.
                new UserApi(wallChatSync.context).logoutUser(2);
                ((Handler) wallChatSync.database).removeCallbacksAndMessages(null);
                return;
            }
            case 26: {
                TimeSlotsFragment fragment = (TimeSlotsFragment) obj;
                // Ordinals 0 and 1 each pick a counter key and a message string resource. Any
                // other ordinal throws NoWhenBranchException.
                int ordinal = fragment.mode.ordinal();
                boolean showTooltip;
                String str;
                if (ordinal == 0) {
                    AppConfig config = fragment.appConfig();
                    // showTooltip is the boolean returned by incrementTimesCount for that key. It
                    // is false when appConfig returns null, so no config means no tooltip.
                    showTooltip = config != null ? config.incrementTimesCount(2, "tooltip_TimeSlotsMode.UserMode") : false;
                    str = fragment.getString(2131952267);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                } else if (ordinal == 1) {
                    AppConfig config2 = fragment.appConfig();
                    showTooltip = config2 != null ? config2.incrementTimesCount(2, "tooltip_TimeSlotsMode.NewMeetingMode") : false;
                    str = fragment.getString(2131952266);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                } else {
                    throw new NoWhenBranchException(0);
                }
                // The whole tooltip step is skipped when showTooltip is false or the binding is
                // gone.
                if (showTooltip) {
                    MeetingSlotsBinding binding = (MeetingSlotsBinding) fragment.binding;
                    if (binding != null) {
                        RecyclerView recyclerView = binding.slotsList;
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        // adapter positions of the visible items
                        ArrayList arrayList = new ArrayList();
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            // The visible positions are expanded into an inclusive range; for
                            // example, first 3 and last 6 give [3, 4, 5, 6].
                            int first = linearLayoutManager.findFirstVisibleItemPosition();
                            int last = linearLayoutManager.findLastVisibleItemPosition();
                            if (first <= last) {
                                while (true) {
                                    arrayList.add(Integer.valueOf(first));
                                    if (first == last) {
                                        break;
                                    }
                                    first++;
                                }
                            }
                        } else if (layoutManager instanceof GridLayoutManager) {
                            LinearLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                            int first2 = gridLayoutManager.findFirstVisibleItemPosition();
                            int last2 = gridLayoutManager.findLastVisibleItemPosition();
                            if (first2 <= last2) {
                                while (true) {
                                    arrayList.add(Integer.valueOf(first2));
                                    if (first2 == last2) {
                                        break;
                                    }
                                    first2++;
                                }
                            }
                        } else {
                            // For any other layout manager, every adapter position is probed and
                            // kept only if the manager has a view for it and that view is shown. A
                            // null adapter gives a count of 0 and an empty list.
                            RecyclerView.Adapter adapter = recyclerView.getAdapter();
                            int count = adapter != null ? adapter.getItemCount() : 0;
                            while (position < count) {
                                View child = layoutManager != null ? layoutManager.findViewByPosition(position) : null;
                                if (child != null && child.isShown()) {
                                    arrayList.add(Integer.valueOf(position));
                                }
                                position++;
                            }
                        }
                        // The anchor is the seventeenth visible item (list index 16), so at least
                        // 17 visible positions are needed. For visible positions 3 to 25 the list
                        // has 23 entries, and the anchor is position 19. With fewer entries, view
                        // stays null and no tooltip is shown.
                        if (16 < arrayList.size()) {
                            // A null holder also leaves view null.
                            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(((Number) arrayList.get(16)).intValue());
                            if (holder != null) {
                                view = holder.itemView;
                            }
                        }
                        if (view != null) {
                            Object currentBinding = fragment.binding;
                            Intrinsics.checkNotNull(currentBinding);
                            // The tooltip is attached to the anchor view and to the root view of
                            // the binding's root. The binding is read again from the fragment and
                            // asserted non-null.
                            ContentInfoHolder tooltipHolder = ThemeColors.attach(view, ((MeetingSlotsBinding) currentBinding).root.getRootView());
                            TooltipView tooltipView = (TooltipView) tooltipHolder.tooltip;
                            TextView textView = tooltipView.textView();
                            if (textView != null) {
                                textView.setText(str);
                            }
                            // The bubble colour comes from an app colour resource, and the text
                            // colour is set directly. The bubble is then given corner 5 and
                            // position BOTTOM.
                            int color = fragment.requireActivity().getColor(2131099695);
                            ((TooltipBubble) tooltipView.bubble).setColor(color);
                            TextView textView2 = tooltipView.textView();
                            if (textView2 != null) {
                                textView2.setTextColor(-1);
                            }
                            ((TooltipBubble) tooltipView.bubble).setCorner$mk_dnibetonuRelease(5);
                            TooltipPosition tooltipPosition = TooltipPosition.BOTTOM;
                            ((TooltipBubble) tooltipView.bubble).setPosition$mk_dnibetonuRelease(tooltipPosition);
                            // The animation resource and dismissible flag are set before show,
                            // which is called last with 0L so that it sees every setting above.
                            tooltipView.animationRes = 2130771998;
                            tooltipView.dismissible = true;
                            tooltipHolder.show(0L);
                        }
                    }
                }
                return;
            }
            // Removes the ThreadLocal's value only for the thread that runs this task, so the
            // effect depends on which thread the task is posted to.
            case 27:
                ((ThreadLocal) obj).remove();
                return;
            case 28: {
                NetworkTypeTask networkTypeTask = (NetworkTypeTask) obj;
                // Does nothing when the reference to the listener entry yields null.
                ListenerEntry entry = (ListenerEntry) networkTypeTask.listenerRef.get();
                if (entry != null) {
                    int networkType = networkTypeTask.observer.getNetworkType();
                    BandwidthTracker tracker = entry.meter;
                    // Every read and write of tracker fields below happens while holding the
                    // tracker's monitor.
                    synchronized (tracker) {
                        int currentType = tracker.networkType;
                        // Proceeds only if the tracker has no type yet (0) or resets on network
                        // change, and the type has changed or no country code is known yet. For
                        // example, current 0 and new 2 proceeds, while current 2, new 2 and a
                        // known country does not.
                        if ((currentType == 0 || tracker.resetOnNetworkChange) && (currentType != networkType || tracker.countryCode == null)) {
                            tracker.networkType = networkType;
                            // The new type is stored first. Types 0, 1 and 8 stop here and leave
                            // the estimates untouched.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                // The country code is looked up only while it is null. It uses the
                                // telephony network country when a context, a TelephonyManager and
                                // a non-empty ISO are all available, and otherwise the default
                                // locale's country; either value is upper-cased by
                                // PermissionUtils.toUpperInvariant.
                                if (tracker.countryCode == null) {
                                    Context context = tracker.context;
                                    int sdkInt = MediaUtil.sdkInt;
                                    String countryCode;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    if (context != null
                                            && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        countryCode = PermissionUtils.toUpperInvariant(networkCountryIso);
                                    } else {
                                        countryCode = PermissionUtils.toUpperInvariant(Locale.getDefault().getCountry());
                                    }
                                    tracker.countryCode = countryCode;
                                }
                                // A fresh starting estimate for the new type is taken before the
                                // pending sample is reported.
                                tracker.bitrateEstimate = tracker.initialBitrateEstimate(networkType);
                                tracker.clock.getClass();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // The pending sample is reported before the counters are reset,
                                // because it uses sampleStartTime and sampleBytes. With a stream
                                // open, a start of 1000 and a current time of 3500, the elapsed
                                // time passed is 2500 ms; with no stream open it is 0.
                                tracker.maybeNotifySample(tracker.streamCount > 0 ? (int) (elapsedRealtime - tracker.sampleStartTime) : 0, tracker.sampleBytes, tracker.bitrateEstimate);
                                // A new sample window starts now with zero bytes, and the running
                                // totals are cleared.
                                tracker.sampleStartTime = elapsedRealtime;
                                tracker.sampleBytes = 0L;
                                tracker.totalBytes = 0L;
                                tracker.totalElapsed = 0L;
                                // The percentile window is emptied, and its sort order, next index
                                // and total weight are put back to their starting values.
                                PercentileWindow percentileWindow = tracker.percentile;
                                percentileWindow.samples.clear();
                                percentileWindow.sortOrder = -1;
                                percentileWindow.nextIndex = 0;
                                percentileWindow.totalWeight = 0;
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // pendingWrite is cleared first, outside any lock, before the snapshot is taken.
                MetadataKeysMap keysMap = (MetadataKeysMap) obj;
                ((AtomicReference) keysMap.pendingWrite).set(null);
                synchronized (keysMap) {
                    // Only a marked store is copied, and the mark is cleared in the same locked
                    // block while the reference is kept. An unmarked store leaves map null, so
                    // nothing is written.
                    if (((AtomicMarkableReference) keysMap.keys).isMarked()) {
                        KeyValueStore store = (KeyValueStore) ((AtomicMarkableReference) keysMap.keys).getReference();
                        synchronized (store) {
                            // The entries are copied into a new HashMap under the store's own lock
                            // and wrapped as unmodifiable, so the write below gets a fixed copy.
                            map = Collections.unmodifiableMap(new HashMap(store.entries));
                        }
                        AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) keysMap.keys;
                        atomicMarkableReference.set((KeyValueStore) atomicMarkableReference.getReference(), false);
                    }
                }
                if (map != null) {
                    // The write runs after both locks are released. It is given the controller's
                    // key, the copied map and the isInternal flag.
                    CrashlyticsController controller = (CrashlyticsController) keysMap.writer;
                    ((KeyDataWriter) controller.fileRoot).writeKeys((String) controller.key, map, keysMap.isInternal);
                }
                return;
            }
        }
    }
}
