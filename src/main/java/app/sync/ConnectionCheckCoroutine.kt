package app.sync

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.manager.ConnectionJobService
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL

/**
 * Checks both the OS connectivity state and an outbound HTTP ping to a known
 * host; broadcasts the outcome to any UI listening via EVENT_CONNECTION and
 * marks the current job as finished.
 */
internal suspend fun checkConnection(
    service: ConnectionJobService,
    parameters: JobParameters?,
) {
    val connectivity =
        service.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    val networkInfo = connectivity?.activeNetworkInfo

    // The HTTP probe runs only when the OS reports an active network; with no network info the
    // status is false and no request is made.
    val isOnline = networkInfo?.let {
        try {
            val url = URL("https://google.com").openConnection() as HttpURLConnection
            try {
                url.setRequestProperty("User-Agent", "ConnectionTest")
                url.setRequestProperty("Connection", "close")
                // Caps the connect and read steps at 5 seconds each so a dead network cannot hold
                // the job open for long.
                url.connectTimeout = 5000
                url.readTimeout = 5000

                url.connect()
                url.responseCode
                url.responseCode == HttpURLConnection.HTTP_OK
            } finally {
                url.disconnect()
            }
        } catch (e: IOException) {
            false
        }
    } ?: false

    // Online also requires the host name to resolve; any lookup exception counts as offline.
    val finalIsOnline = isOnline && try {
        !InetAddress.getByName("www.google.com").equals("")
    } catch (e: Exception) {
        false
    }

    val intent = Intent("EVENT_CONNECTION")
    intent.putExtra("status", finalIsOnline)
    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(MKApp.instance!!.applicationContext).sendBroadcast(intent)

    // Asks the scheduler to reschedule unless checks are stopped; the same flag gates the explicit
    // reschedule below.
    service.jobFinished(parameters, !MKApp.instance!!.stopConnectionChecks)
    if (!MKApp.instance!!.stopConnectionChecks) {
        MKApp.instance!!.scheduleConnectionJob()
    }
}
