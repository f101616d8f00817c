package app.sync;

import java.io.IOException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The server-address setting: when the Java system property "mkonferencja.server" is set (e.g.
 * "http://127.0.0.1:8080"), requests to the server hosts the app names (events.example and its
 * subdomains such as demo./dev. and the events' own hosts, conference.example,
 * tools.devstudio.example) go to that address instead, path and query kept. Unset, nothing
 * changes.
 */
public final class ServerRedirect implements Interceptor {
    private static final Pattern ORIGIN = Pattern.compile("^(?:[a-zA-Z][a-zA-Z0-9+.-]*://)?([^/?#:]+)(?::\\d+)?");

    public static String rewrite(String url) {
        String server = System.getProperty("mkonferencja.server");
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        Matcher origin = ORIGIN.matcher(url);
        if (!origin.find()) {
            return url;
        }
        String host = origin.group(1).toLowerCase(Locale.ROOT);
        boolean serverHost = host.equals("events.example") || host.endsWith(".events.example")
                || host.equals("conference.example") || host.equals("tools.devstudio.example");
        return serverHost ? server.replaceAll("/+$", "") + url.substring(origin.end()) : url;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        String target = rewrite(url);
        return chain.proceed(target.equals(url) ? request : request.newBuilder().url(target).build());
    }
}
