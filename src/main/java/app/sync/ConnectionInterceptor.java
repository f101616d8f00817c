/*
 * Runs each OkHttp request and reports connection health to the rest of the app. When an answer
 * arrives, it clears the shared failure counters in ApiClient, logs 503 and 504 answers through
 * sendErrorLog, and broadcasts EVENT_CONNECTION with status true. When the call throws, a socket
 * timeout is logged as code 408. From the second non-canceled failure in a row, one
 * EVENT_CONNECTION broadcast with status false is sent and a connection job is scheduled. The
 * exception is then rethrown.
 */
package app.sync;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.MKApp;

public final class ConnectionInterceptor implements okhttp3.Interceptor {
    @Override
    public final okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        okhttp3.Request sessionState = chain.request();
        okhttp3.HttpUrl requestInfo = sessionState.url();
        try {
            okhttp3.Response proceed = chain.proceed(sessionState);
            // Both flags are reset by each answer that arrives, so they count the failures since
            // the latest answer.
            ApiClient.retryCount = 0;
            ApiClient.refreshInProgress = false;
            int i = proceed.code();
            // Only 503 Service Unavailable and 504 Gateway Timeout are logged, and the response
            // still goes back to the caller unchanged.
            if (i == 503 || i == 504) {
                requestInfo.getClass();
                URL url;
                try {
                    url = new URL(requestInfo.toString());
                } catch (MalformedURLException e) {
                    throw new RuntimeException(e);
                }
                String url2 = url.toString();
                String str = "" + i;
                String str2 = proceed.message();
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("url", url2);
                    jSONObject.put("code", str);
                    jSONObject.put("message", str2);
                } catch (Exception unused) {
                }
                ApiClient.sendErrorLog(jSONObject);
            }
            Intent intent = new Intent("EVENT_CONNECTION");
            intent.putExtra("status", true);
            MKApp.Companion.getClass();
            MKApp mKApp = MKApp.instance;
            Intrinsics.checkNotNull(mKApp);
            LocalBroadcastManager.getInstance(mKApp).sendBroadcast(intent);
            return proceed;
        } catch (Exception e2) {
            Exception exc = e2;
            if (exc instanceof SocketTimeoutException) {
                requestInfo.getClass();
                URL url3;
                try {
                    url3 = new URL(requestInfo.toString());
                } catch (MalformedURLException e3) {
                    throw new RuntimeException(e3);
                }
                String url4 = url3.toString();
                JSONObject jSONObject2 = new JSONObject();
                try {
                    jSONObject2.put("url", url4);
                    // A socket timeout has no HTTP answer, so it is logged under 408, the HTTP
                    // Request Timeout code, with an empty message.
                    jSONObject2.put("code", "408");
                    jSONObject2.put("message", "");
                } catch (Exception unused2) {
                }
                ApiClient.sendErrorLog(jSONObject2);
            }
            String message = exc.getMessage();
            // Canceled calls don't count, because the short-circuit skips the increment for them.
            // For example, the first failure makes the counter 1 and does nothing, and the second
            // makes it 2 and fires. refreshInProgress then blocks further broadcasts until an
            // answer resets both flags.
            if ((message == null || !message.contains("Canceled")) && ++ApiClient.retryCount > 1 && !ApiClient.refreshInProgress) {
                ApiClient.refreshInProgress = true;
                Intent intent2 = new Intent("EVENT_CONNECTION");
                intent2.putExtra("status", false);
                MKApp.Companion.getClass();
                MKApp mKApp2 = MKApp.instance;
                Intrinsics.checkNotNull(mKApp2);
                LocalBroadcastManager.getInstance(mKApp2).sendBroadcast(intent2);
                MKApp mKApp3 = MKApp.instance;
                Intrinsics.checkNotNull(mKApp3);
                mKApp3.scheduleConnectionJob();
            }
            // The original exception is rethrown, so OkHttp still reports the failure to whoever
            // made the call.
            throw e2;
        }
    }
}
