/*
 * Shows a video embed, passed as HTML in the "data" extra, inside a WebView. onCreate checks the
 * layout's six required views, turns off pull-to-refresh, turns on JavaScript, DOM storage and
 * Safe Browsing, and installs WebClient(0, this). Numeric width and height attributes in the embed
 * are rewritten to 100%. When h.W is true for the "player.twitch.tv/" marker, a URL built from the
 * embed's "parent=" value becomes the base URL for loadDataWithBaseURL; otherwise the page goes
 * through loadData as base64.
 */
package pl.elnobex.mkonferencja.activities;

import D9.h;
import D9.p;

import app.ui2.VideoBaseActivity;
import app.ui2.WebClient;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.VideoWebBinding;

import com.bumptech.glide.c_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import q1.b_2;
import pl.elnobex.mkonferencja.R;

public final class VideoWebActivity extends VideoBaseActivity {

    public VideoWebBinding binding;

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Look up the layout's views, failing on the first missing one
        View view = getLayoutInflater().inflate(R.layout.activity_video_web, null, false);
        // missingId is set before each check, so the exception message names the first missing
        // view.
        int missingId = R.id.video_close_button;
        if ((FloatingActionButton) c_2.s(view, R.id.video_close_button) != null) {
            missingId = R.id.fragment_host;
            if ((FragmentContainerView) c_2.s(view, R.id.fragment_host) != null) {
                missingId = R.id.video_refresh;
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) c_2.s(view, R.id.video_refresh);
                if (refreshLayout != null) {
                    missingId = R.id.video_title;
                    if ((TextView) c_2.s(view, R.id.video_title) != null) {
                        missingId = R.id.video_container;
                        if ((ConstraintLayout) c_2.s(view, R.id.video_container) != null) {
                            missingId = R.id.web_view;
                            WebView webView = (WebView) c_2.s(view, R.id.web_view);
                            if (webView != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new VideoWebBinding(root, refreshLayout, webView);
                                setContentView(root);

                                // As in VideoActivity, super.onCreate runs only after the content
                                // view is set.
                                super.onCreate(savedInstanceState);

                                // No refresh action is set here, so the gesture is turned off.
                                binding.refreshLayout.setEnabled(false);

                                // Enabling javascript
                                WebSettings webSettings = binding.webView.getSettings();
                                webSettings.setJavaScriptEnabled(true);
                                webSettings.setDomStorageEnabled(true);

                                // Color 0 is fully transparent, so the layout behind the WebView
                                // shows through.
                                binding.webView.setBackgroundColor(0);

                                webSettings.setSafeBrowsingEnabled(true);

                                binding.webView.setWebViewClient(new WebClient(0, this));

                                // Embed code passed with the intent
                                String html = getIntent().getStringExtra("data");

                                if (html != null) {
                                    // Replace fixed width attributes with 100%
                                    String widthRegex = "width=[\"']" + "[0-9]+" + "[\"']";
                                    // Flags 2 and 64 are Pattern.CASE_INSENSITIVE and
                                    // Pattern.UNICODE_CASE, so WIDTH='640' also matches; only
                                    // digit-only values match, so width="50%" is left as it is.
                                    Pattern widthPattern = Pattern.compile(widthRegex, 2 | 64);
                                    Matcher widthMatcher = widthPattern.matcher(html);
                                    // E.g. width='640' becomes width="100%", so the embed takes
                                    // the full width of the WebView.
                                    html = widthMatcher.replaceAll("width=\"" + "100%" + "\"");

                                    // Replace fixed height attributes with 100%
                                    String heightRegex = "height=[\"']" + "[0-9]+" + "[\"']";
                                    Pattern heightPattern = Pattern.compile(heightRegex, 2 | 64);
                                    Matcher heightMatcher = heightPattern.matcher(html);
                                    html = heightMatcher.replaceAll("height=\"" + "100%" + "\"");
                                }

                                // Stays empty unless the marker branch below sets it, and its
                                // length chooses which load call runs.
                                String twitchUrl = "";
                                if (html != null && h.W(html, "player.twitch.tv/", false)) {
                                    // The substring starts at the index h.e0 returns for "parent="
                                    // and is then cut at the next double quote; e.g. text
                                    // beginning parent=example.com" leaves parent=example.com
                                    // before p.R is applied.
                                    int startIdx = h.e0(html, "parent=", 0, false, 6);
                                    String url = html.substring(startIdx);

                                    // Cut at the closing quote of the attribute
                                    int endIdx = url.indexOf('"');
                                    url = url.substring(0, endIdx);

                                    twitchUrl = p.R(url, "parent=", "");

                                    twitchUrl = !h.W(twitchUrl, "http", false)
                                        ? "https://" + twitchUrl
                                        : twitchUrl;
                                }

                                // A non-empty twitchUrl is passed as both the base URL and the
                                // history URL, so the loaded markup gets that origin.
                                if (twitchUrl.length() > 0) {
                                    // twitchUrl is only set when html is non-null, so the null
                                    // branch is not reached on this path.
                                    html = html != null ? p.R(html, "allowfullscreen=\"true\"", "allowfullscreen=\"false\"") : null;

                                    binding.webView.loadDataWithBaseURL(
                                        twitchUrl,
                                        b_2.v("<html><body>", html, "</body></html>"),
                                        "text/html",
                                        "utf-8",
                                        twitchUrl
                                    );
                                } else {
                                    // With no base URL, the markup from b_2.v is encoded as UTF-8
                                    // bytes and sent as base64 without padding, and the charset in
                                    // the MIME type makes any non-ASCII text decode correctly.
                                    binding.webView.loadData(
                                        Base64.encodeToString(
                                            b_2.v("<html><body>", html, "</body></html>").getBytes(StandardCharsets.UTF_8),
                                            Base64.NO_PADDING
                                        ),
                                        "text/html; charset=utf-8",
                                        "base64"
                                    );
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
