/*
 * A background thread that fetches one attachment URL into a "news" folder in the app cache. It
 * then returns to the main thread to open the file in a viewer or show an error. Any failure while
 * downloading ends as a null file, which the main-thread step turns into an error message.
 */
package app.net;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.util2.DialogUtils;
import okhttp3.Request;
import okhttp3.Response;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.NewsDetailActivity;

/**
 * Downloads the attachment of the shown news item (its videoAlt) into the cache and opens it with
 * an app that can view it. The screen's downloading flag is cleared when done.
 */
public final class LinkOpenThread extends Thread {
    public final NewsDetailActivity activity;

    public LinkOpenThread(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String url = activity.newsItem.videoAlt;
        File file = null;
        try {
            // Only the URL's last path segment is kept, reduced by File.getName to its final name
            // part, so the file is written straight into the news folder.
            String name = Uri.parse(url).getLastPathSegment();
            if (name != null) {
                name = new File(name).getName();
            }
            File dir = new File(activity.getCacheDir(), "news");
            dir.mkdirs();
            // When the URL has no usable last segment, the file is named "attachment".
            file = new File(dir, name == null || name.isEmpty() ? "attachment" : name);
            // A blocking call, allowed because this runs off the main thread; the
            // try-with-resources closes the response.
            try (Response response = MKApp.instance.httpClient.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    // A non-success status or an empty body counts as a failed download.
                    file = null;
                } else {
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a malformed URL or an I/O error, also ends as a failed
            // download.
            file = null;
        }
        // A final copy, because the lambda can't capture the reassigned variable.
        File result = file;
        // The result is posted to the main looper, because finish touches the activity's views and
        // dialogs.
        new Handler(Looper.getMainLooper()).post(() -> finish(result));
    }

    private void finish(File file) {
        activity.downloading = false;
        activity.dismissDialog();
        if (file == null) {
            DialogUtils.showMessage(activity, activity.getString(R.string.error_occurred));
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, "pl.mkonferencja.dni_betonu_app.fileprovider", file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase()) : null;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type != null ? type : "*/*");
        // Grants the viewer read access to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can handle the type.
            DialogUtils.showMessage(activity, activity.getString(R.string.no_app_to_open_file));
        }
    }
}
