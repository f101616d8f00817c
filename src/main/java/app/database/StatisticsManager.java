package app.database;

import G9.B_2;
import G9.E_2;
import G9.K_2;
import G9.f0_2;
import G9.y_2;

import android.content.Context;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.manager.log.LogDatabase;

import app.sync.ApiClient;
import app.sync.EncryptedPrefs;

public final class StatisticsManager extends ApiClient implements y_2 {
    public static final MenuHandler Companion = new MenuHandler();
    /**
     * Shared by all instances. 0 means no session has started.
     */
    public static long sessionStartTime;
    public String currentUser;
    public final f0_2 coroutineScope;
    public final LogDatabase logDatabase;
    public final EncryptedPrefs publicPrefs;
    public String sessionKey;
    public boolean syncInProgress;

    public StatisticsManager(MKApp context, String apiUrl) {
        super(context);
        // The apiUrl argument is kept in sessionKey.
        this.sessionKey = apiUrl;
        this.coroutineScope = B_2.d();
        Context appContext = this.context;
        // All session and event logs live in the local file "logs.sqlite".
        this.logDatabase = (LogDatabase) d5.e_2.o(appContext, LogDatabase.class, "logs.sqlite").b();
        this.publicPrefs = new EncryptedPrefs("publicConfig", false);
    }

    public final E_2 getRequestAsync(String str) {
        return B_2.w(this, null, new RequestCoroutine(str, this, null), 3);
    }

    @Override
    public final j9.h b() {
        N9.e_2 defaultDispatcher = K_2.a;
        H9.e_2 mainDispatcher = L9.m_2.a;
        // Every coroutine launched with this manager as its scope gets this context and shares
        // coroutineScope.
        return b6.b_2.Y(mainDispatcher, this.coroutineScope);
    }

    /**
     * Returns right away. The event is written in a launched coroutine.
     */
    public final void logEvent(int module, int eventType, int eventId, int eventDetail) {
        B_2.w(this, null, new LogEventCoroutine(this, module, eventType, eventId, eventDetail, new D6.b_2(5), null), 3);
    }
}
