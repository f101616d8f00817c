/*
 * Downloads one file over HTTP using the current bearer token and writes its bytes into a
 * FileWriterResource. download runs the request synchronously on the calling thread through
 * OkHttp's execute. On status 200 it copies the body into the sink's stream and then passes a
 * guessed file name to the sink's encoder; any other status closes the response and throws. close
 * closes the sink, so the class can be used in try-with-resources.
 */
package app.screens;

import android.webkit.URLUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Locale;

import pl.elnobex.mkonferencja.MKApp;
import app.auth.AuthToken;
import okhttp3.Request;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import app.keys.KeyBuilder;
import kotlin.io.CloseableKt;

public final class PdfDownloader implements AutoCloseable {

    public final OkHttpClient client;
    public final FileWriterResource sink;

    public PdfDownloader(OkHttpClient client, FileWriterResource sink) {
        this.client = client;
        this.sink = sink;
    }

    /**
     * Throws for any non-200 status; I/O and number-parsing failures also propagate to the caller.
     */
    public final void download(String url) throws Exception {
        AuthToken token = MKApp.di
                .getWallChatSync()
                .getCredentials();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header("Authorization", "Bearer " + token.accessToken);
        Request request = builder.build();
        Call call = this.client.newCall(request);
        Response response = call.execute();
        // A missing Content-Length falls back to "1". A non-numeric value makes Long.parseLong
        // throw NumberFormatException before any body bytes are read.
        long fileSize = Long.parseLong((String) response.headers().get("Content-Length".toLowerCase(Locale.ROOT)) != null
                ? (String) response.headers().get("Content-Length".toLowerCase(Locale.ROOT)) : "1");
        // The name comes from Content-Disposition when the server sends one, otherwise from the
        // URL, with application/pdf as the MIME type hint.
        String fileName = URLUtil.guessFileName(url, response.headers().get("Content-Disposition") == null ? null : (String) response.headers().get("Content-Disposition"), "application/pdf");
        ResponseBody body = response.body();
        FileWriterResource writer = this.sink;
        InputStream input = body != null ? body.source().inputStream() : null;
        int responseCode = response.code();
        if (responseCode == 200) {
            ActivityDelegate lic = writer.encoder;
            OutputStream os = writer.stream;
            BufferedInputStream bis = new BufferedInputStream(input);
            try {
                long total = 0L;
                // Copies in 1024-byte chunks until read returns -1. Only count bytes of each chunk
                // are written, because a read may fill the buffer only partly.
                byte[] buffer = new byte[1024];
                int count;
                while ((count = bis.read(buffer)) != -1) {
                    total += (long) count;
                    os.write(buffer, 0, count);
                    long progress = total / fileSize;
                }
                lic.onFileReady(fileName);
                os.close();
            } catch (Throwable localThrowable) {
                // On any failure the buffered stream is closed with the original throwable
                // attached, and that same throwable is rethrown unchanged.
                try {
                    throw localThrowable;
                } finally {
                    CloseableKt.closeFinally(bis, localThrowable);
                }
            }
            bis.close();
        } else {
            response.close();
            throw new Exception(KeyBuilder.concat(responseCode, "Code: "));
        }
    }

    @Override
    public final void close() throws IOException {
        this.sink.close();
    }
}
