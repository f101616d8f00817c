/*
 * Hands a WebView download to the system DownloadManager, but only on API level 29 and up. On
 * older releases the callback returns without doing anything. The request keeps the page's MIME
 * type and User-Agent, and saves the file under a guessed name in the public Downloads folder.
 */
package app.screens;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

public final class DownloadStarter implements DownloadListener {
    public final WebViewFragment fragment;

    public DownloadStarter(WebViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (Build.VERSION.SDK_INT >= 29) {
            u9.h.b(url);
            u9.h.b(mimetype);
            u9.h.b(userAgent);
            u9.h.b(contentDisposition);
            var fragment = this.fragment;

            var request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimetype);
            request.addRequestHeader("User-Agent", userAgent);
            // URLUtil builds the name from the URL, the Content-Disposition header and the MIME
            // type. The same name is used as the notification title and as the saved file's name.
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
            request.setTitle(fileName);
            request.setNotificationVisibility(1);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            Context context = fragment.getActivity();
            DownloadManager manager = null;
            Object systemService;
            // If the fragment has no activity, or the "download" service is not a DownloadManager,
            // manager stays null and the request is dropped without any error.
            if (context != null) {
                systemService = context.getSystemService("download");
            } else {
                systemService = null;
            }

            if (systemService instanceof DownloadManager) {
                manager = (DownloadManager) systemService;
            }

            if (manager != null) {
                manager.enqueue(request);
            }
        }
    }
}
