/*
 * Performs first-run and per-start setup for the splash screen in a fixed order. First it makes
 * sure an active group exists, creating one with guid "8862" when the repository has none cached.
 * It then schedules the connection job and requests statistics for the active config's slug.
 * Finally it uses the "publicConfig" preferences in two ways. It creates an install uuid once and
 * logs an event when it does, and it logs a different event when a stored versionCode is below
 * 2591 before recording 2591.
 */
package app.ui2;

import android.text.TextUtils;

import java.util.UUID;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.SplashActivity;
import app.analytics.Analytics;
import app.database.StatisticsManager;
import pl.elnobex.mkonferencja.model.ConferenceGroup;
import app.sync.EncryptedPrefs;
import app.sync.GroupDatabase;

public final class SplashInitCoroutine extends l9.i_2 implements t9.e_2 {
    public final SplashActivity activity;

    public SplashInitCoroutine(SplashActivity splashActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new SplashInitCoroutine(this.activity, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        SplashInitCoroutine splashInitCoroutine = (SplashInitCoroutine) p((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        splashInitCoroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        SplashActivity.Companion.getClass();
        Analytics.Companion.getClass();
        if (TextUtils.isEmpty("8862")) {
            throw new AssertionError("GROUP_ID nie mo\u017ce by\u0107 puste");
        }
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        u9.h.b(mKApp);
        // conferenceGroup stays null whenever an active group is already cached, and that skips
        // both the save and the setActiveGroup call below.
        ConferenceGroup conferenceGroup = null;
        if (mKApp.getGroupRepository().getActiveGroupCached() == null) {
            ConferenceGroup conferenceGroup2 = new ConferenceGroup();
            conferenceGroup2.guid = "8862";
            MKApp mKApp2 = MKApp.instance;
            u9.h.b(mKApp2);
            // The new group is saved to the repository database first, and only then is its guid
            // made active.
            GroupDatabase.saveGroup(mKApp2.getGroupRepository().database, conferenceGroup2);
            conferenceGroup = conferenceGroup2;
        }
        if (conferenceGroup != null) {
            MKApp mKApp3 = MKApp.instance;
            u9.h.b(mKApp3);
            mKApp3.getGroupRepository().setActiveGroup(conferenceGroup.guid);
        }
        MKApp mKApp4 = MKApp.instance;
        u9.h.b(mKApp4);
        // The connection job and the statistics request run on every start, whether or not a group
        // was just created.
        mKApp4.scheduleConnectionJob();
        MKApp mKApp5 = MKApp.instance;
        u9.h.b(mKApp5);
        StatisticsManager statistics = mKApp5.getStatistics();
        MKApp mKApp6 = MKApp.instance;
        u9.h.b(mKApp6);
        statistics.requestAsync((String) mKApp6.getActiveConfig().slug);
        EncryptedPrefs encryptedPrefs = new EncryptedPrefs("publicConfig", false);
        // A missing key yields the empty default, which the check below treats the same as null.
        // Either way a new random uuid is stored and event (0, 1, 0, 0) is logged, so this happens
        // only while no uuid has been saved.
        String storedUuid = encryptedPrefs.getString2("uuid", "");
        if (storedUuid == null || storedUuid.length() == 0) {
            EncryptedPrefs encryptedPrefs2 = new EncryptedPrefs("publicConfig", false);
            String uuid = UUID.randomUUID().toString();
            u9.h.d(uuid, "toString(...)");
            encryptedPrefs2.putString2("uuid", uuid);
            MKApp mKApp7 = MKApp.instance;
            u9.h.b(mKApp7);
            mKApp7.getStatistics().logEvent(0, 1, 0, 0);
        }
        EncryptedPrefs encryptedPrefs3 = new EncryptedPrefs("publicConfig", false);
        // The contains check stops a first run, which has no stored versionCode yet, from logging.
        // With a stored 2500 the read returns 2500, which is below 2591, so event (0, 2, 0, 0) is
        // logged. A stored 2591 logs nothing.
        if (encryptedPrefs3.getPrefs().contains("versionCode") && encryptedPrefs3.getInt2(2591, "versionCode") < 2591) {
            MKApp mKApp8 = MKApp.instance;
            u9.h.b(mKApp8);
            mKApp8.getStatistics().logEvent(0, 2, 0, 0);
        }
        // 2591 is written every time, so the next start with the same value logs no event.
        encryptedPrefs3.putInt2(2591, "versionCode");
        return kotlin.Unit.INSTANCE;
    }
}
