package app.tasks

import java.util.concurrent.TimeUnit
import pl.elnobex.mkonferencja.MKApp

/** The HTTP client of the server-sent-event streams: the app's client, without a read timeout. */
class SseHelper(val kind: Int) {
    val value: Any by lazy {
        MKApp.instance.httpClient.newBuilder().readTimeout(0, TimeUnit.SECONDS).build()
    }
}
