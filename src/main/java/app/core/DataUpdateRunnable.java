/*
 * Defers a push-token registration: run casts registrar.indexes to UserApi and passes the five
 * strings and callback, unchanged and in order, to its registerPushToken. Nothing is checked
 * first, so indexes must hold a UserApi or run throws ClassCastException.
 */
package app.core;

import app.crashlytics.CrashlyticsController;
import app.ui2.ApiCallback;

public final class DataUpdateRunnable implements Runnable {
    public final CrashlyticsController registrar;
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final ApiCallback callback;

    public DataUpdateRunnable(CrashlyticsController registrar, String first, String second, String third, String fourth, String fifth, ApiCallback callback) {
        this.registrar = registrar;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((UserApi) this.registrar.indexes).registerPushToken(this.first, this.second, this.third, this.fourth, this.fifth, this.callback);
    }
}
