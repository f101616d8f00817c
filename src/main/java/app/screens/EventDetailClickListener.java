/*
 * Handles one click on an event detail screen by choosing an action from a fixed click type given
 * at construction. Seven of the types open one of the event's web links, one opens an email to the
 * event's address and every other value places a phone call. The link cases each tint the opened
 * link with the app config's primary color, or with a fixed color resource when no config is
 * loaded. The event is read from the fragment on each click, so a listener built before the event
 * was set still sees the current event.
 */
package app.screens;

import android.content.Context;
import android.view.View;

import app.util2.DialogUtils;
import app.sync.AgendaDatabase;
import app.sync.AppConfig;
import pl.elnobex.mkonferencja.MKApp;
import app.model.EventData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Several listeners can share one fragment, one per control, each with its own clickType.
 */
public final class  EventDetailClickListener implements View.OnClickListener {
    /**
     * 0 Facebook, 1 Twitter, 2 and 3 the plain link, 4 email, 5 LinkedIn, 6 Instagram, 7 YouTube;
     * any other value falls through to the phone call.
     */
    public final int clickType;
    public final EventDetailFragment fragment;

    public EventDetailClickListener(EventDetailFragment eventDetailFragment, int i) {
        this.clickType = i;
        this.fragment = eventDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only the link cases assign this color; the email and phone cases never read it.
        int resolveTextColor;
        switch (this.clickType) {
            case 0:
                // Touching the companion and checking the singleton makes the click throw
                // NullPointerException if the application instance is not set.
                MKApp.Companion.getClass();
                MKApp mKApp = MKApp.instance;
                Intrinsics.checkNotNull(mKApp);
                AppConfig j = mKApp.getAppConfig();
                // Without an app config, the color comes from a color resource on the application
                // context instead of colorPrimary.
                if (j != null) {
                    resolveTextColor = j.colorPrimary;
                } else {
                    Context context = MKApp.instance;
                    Intrinsics.checkNotNull(context);
                    resolveTextColor = context.getColor(2131100483);
                }
                EventDetailFragment eventDetailFragment = this.fragment;
                EventData eventData = eventDetailFragment.event;
                // With no event loaded, null is passed as the link and openLink decides what to do
                // with it.
                DialogUtils.openLink(resolveTextColor, eventDetailFragment, eventData != null ? eventData.facebook : null);
                return;
            case 1:
                MKApp.Companion.getClass();
                MKApp mKApp2 = MKApp.instance;
                Intrinsics.checkNotNull(mKApp2);
                AppConfig j2 = mKApp2.getAppConfig();
                if (j2 != null) {
                    resolveTextColor = j2.colorPrimary;
                } else {
                    Context context = MKApp.instance;
                    Intrinsics.checkNotNull(context);
                    resolveTextColor = context.getColor(2131100483);
                }
                EventDetailFragment eventDetailFragment2 = this.fragment;
                EventData eventData2 = eventDetailFragment2.event;
                DialogUtils.openLink(resolveTextColor, eventDetailFragment2, eventData2 != null ? eventData2.twitter : null);
                return;
            case 2:
                MKApp.Companion.getClass();
                MKApp mKApp3 = MKApp.instance;
                Intrinsics.checkNotNull(mKApp3);
                AppConfig j3 = mKApp3.getAppConfig();
                if (j3 != null) {
                    resolveTextColor = j3.colorPrimary;
                } else {
                    Context context2 = MKApp.instance;
                    Intrinsics.checkNotNull(context2);
                    resolveTextColor = context2.getColor(2131100483);
                }
                EventDetailFragment eventDetailFragment3 = this.fragment;
                EventData eventData3 = eventDetailFragment3.event;
                // Case 2 and case 3 both pass the event's plain link field.
                DialogUtils.openLink(resolveTextColor, eventDetailFragment3, eventData3 != null ? eventData3.link : null);
                return;
            case 3:
                MKApp.Companion.getClass();
                MKApp mKApp4 = MKApp.instance;
                Intrinsics.checkNotNull(mKApp4);
                AppConfig j4 = mKApp4.getAppConfig();
                if (j4 != null) {
                    resolveTextColor = j4.colorPrimary;
                } else {
                    Context context3 = MKApp.instance;
                    Intrinsics.checkNotNull(context3);
                    resolveTextColor = context3.getColor(2131100483);
                }
                EventDetailFragment eventDetailFragment4 = this.fragment;
                EventData eventData4 = eventDetailFragment4.event;
                DialogUtils.openLink(resolveTextColor, eventDetailFragment4, eventData4 != null ? eventData4.link : null);
                return;
            case 4:
                EventDetailFragment eventDetailFragment5 = this.fragment;
                EventData eventData5 = eventDetailFragment5.event;
                String str;
                // A null event or null email becomes an empty address, so sendEmail gets a
                // non-null string.
                if (eventData5 == null || (str = eventData5.email) == null) {
                    str = "";
                }
                // The current user's field is cast to String and checked; a null value throws here
                // before any email is started.
                String name = (String) AgendaDatabase.getCurrentUser().c;
                Intrinsics.checkNotNullExpressionValue(name, "name");
                DialogUtils.sendEmail(eventDetailFragment5, str, name);
                return;
            case 5:
                MKApp.Companion.getClass();
                MKApp mKApp5 = MKApp.instance;
                Intrinsics.checkNotNull(mKApp5);
                AppConfig j5 = mKApp5.getAppConfig();
                if (j5 != null) {
                    resolveTextColor = j5.colorPrimary;
                } else {
                    Context context4 = MKApp.instance;
                    Intrinsics.checkNotNull(context4);
                    resolveTextColor = context4.getColor(2131100483);
                }
                EventDetailFragment eventDetailFragment6 = this.fragment;
                EventData eventData6 = eventDetailFragment6.event;
                DialogUtils.openLink(resolveTextColor, eventDetailFragment6, eventData6 != null ? eventData6.linkedIn : null);
                return;
            case 6:
                MKApp.Companion.getClass();
                MKApp mKApp6 = MKApp.instance;
                Intrinsics.checkNotNull(mKApp6);
                AppConfig j6 = mKApp6.getAppConfig();
                if (j6 != null) {
                    resolveTextColor = j6.colorPrimary;
                } else {
                    Context context5 = MKApp.instance;
                    Intrinsics.checkNotNull(context5);
                    resolveTextColor = context5.getColor(2131100483);
                }
                EventDetailFragment eventDetailFragment7 = this.fragment;
                EventData eventData7 = eventDetailFragment7.event;
                DialogUtils.openLink(resolveTextColor, eventDetailFragment7, eventData7 != null ? eventData7.instagram : null);
                return;
            case 7:
                MKApp.Companion.getClass();
                MKApp mKApp7 = MKApp.instance;
                Intrinsics.checkNotNull(mKApp7);
                AppConfig j7 = mKApp7.getAppConfig();
                if (j7 != null) {
                    resolveTextColor = j7.colorPrimary;
                } else {
                    Context context6 = MKApp.instance;
                    Intrinsics.checkNotNull(context6);
                    resolveTextColor = context6.getColor(2131100483);
                }
                EventDetailFragment eventDetailFragment8 = this.fragment;
                EventData eventData8 = eventDetailFragment8.event;
                DialogUtils.openLink(resolveTextColor, eventDetailFragment8, eventData8 != null ? eventData8.youtube : null);
                return;
            // Reached for every clickType not listed above, including negative values.
            default:
                EventDetailFragment eventDetailFragment9 = this.fragment;
                EventData eventData9 = eventDetailFragment9.event;
                String phone;
                if (eventData9 == null || (phone = eventData9.phone) == null) {
                    // With no event or no phone number, the string "0" is dialed.
                    phone = "0";
                }
                DialogUtils.callPhone(eventDetailFragment9, phone);
                return;
        }
    }
}
