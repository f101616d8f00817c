/*
 * Owns the statistics log database, the public encrypted preferences and the job that its
 * coroutine context is built on. requestAsync and logEvent each hand a new task object, holding
 * this manager, to B_2.w. Tasks such as UpdateSessionUser and SendStatisticsTask read and change
 * this manager's public fields directly.
 */
package app.database;

import G9.B_2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.manager.log.LogDatabase;

import app.sync.ApiClient;
import app.sync.EncryptedPrefs;

public final class StatisticsManager extends ApiClient implements CoroutineScope {
    public static final Object Companion = new Object();
    /**
     * This field is static, so every instance shares it. UpdateSessionUser sets it to 0 when the
     * user changes and stamps it with the current time whenever it is 0.
     */
    public static long sessionStartTime;
    public String currentUser;
    public final CompletableJob coroutineScope;
    public final LogDatabase logDatabase;
    public final EncryptedPrefs publicPrefs;
    public String sessionKey;
    /**
     * SendStatisticsTask clears this flag when it posts nothing.
     */
    public boolean syncInProgress;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public StatisticsManager(MKApp context, String apiUrl) {
        super(context);
        this.sessionKey = apiUrl;
        this.coroutineScope = B_2.d();
        Context appContext = this.context;
        // allowMainThreadQueries lets queries run on the main thread too, which fits the
        // main-dispatcher context built below.
        this.logDatabase = (LogDatabase) d5.e_2.o(appContext, LogDatabase.class, "logs.sqlite").allowMainThreadQueries().build();
        this.publicPrefs = new EncryptedPrefs("publicConfig", false);
    }

    public final Job requestAsync(String str) {
        return B_2.w(this, null, new UpdateSessionUser(str, this, null), 3);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // Work started in this scope uses the main dispatcher and is tied to this manager's job.
        return mainDispatcher.plus(this.coroutineScope);
    }

    public final void logEvent(int module, int eventType, int eventId, int eventDetail) {
        B_2.w(this, null, new EventLogJob(this, module, eventType, eventId, eventDetail, new D6.b_2(5), null), 3);
    }

    /**
     * Alias of logEvent, with the same argument order.
     */
    public final void track(int module, int eventType, int eventId, int eventDetail) {
        logEvent(module, eventType, eventId, eventDetail);
    }
}
