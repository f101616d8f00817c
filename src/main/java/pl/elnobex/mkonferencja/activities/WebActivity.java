package pl.elnobex.mkonferencja.activities;

import app.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppHelpers;

import bindings.WebBinding;

import com.bumptech.glide.c_2;
import com.google.android.material.appbar.MaterialToolbar;

import app.sync.AppConfig;

import androidx.appcompat.app.ActionBar;

import pl.elnobex.mkonferencja.MKApp;

/**
 * Shows the "url" extra when present. Otherwise it renders the "detail" extra as HTML, and
 * otherwise it leaves the page blank. The title comes from the "title" extra.
 */
public final class WebActivity extends BaseActivity {
    public WebBinding binding;

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(2130771997, 2130772028);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558469, null, false);
        // id tracks the view being looked up, so the exception names the first missing one.
        int id = 2131362562;
        MaterialToolbar toolbar = (MaterialToolbar) c_2.s(view, 2131362562);
        if (toolbar != null) {
            id = 2131363203;
            WebView webView = (WebView) c_2.s(view, 2131363203);
            if (webView != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new WebBinding(root, toolbar, webView);
                setContentView(root);
                View toolbarView = (MaterialToolbar) binding.toolbar;
                // The primary colour comes from the app config, falling back to a resource colour
                // while no config is loaded.
                AppConfig config = MKApp.instance.getAppConfig();
                int colorPrimary;
                if (config != null) {
                    colorPrimary = config.colorPrimary;
                } else {
                    colorPrimary = MKApp.instance.getColor(2131100483);
                }
                toolbarView.setBackgroundColor(colorPrimary);
                // The toolbar must be installed before getSupportActionBar, which would otherwise
                // not return it.
                setSupportActionBar((MaterialToolbar) binding.toolbar);
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
                ActionBar supportActionBar2 = getSupportActionBar();
                if (supportActionBar2 != null) {
                    supportActionBar2.setHomeButtonEnabled(true);
                }
                Intent intent = getIntent();
                setTitle(intent != null ? intent.getStringExtra("title") : null);
                Intent urlIntent = getIntent();
                // A URL takes precedence, and "detail" is ignored whenever "url" is present.
                if (urlIntent != null) {
                    String stringExtra = urlIntent.getStringExtra("url");
                    if (stringExtra != null) {
                        ((WebView) binding.webView).loadUrl(stringExtra);
                        return;
                    }
                }
                Intent intent2 = getIntent();
                String stringExtra2 = intent2 == null ? null : intent2.getStringExtra("detail");
                if (stringExtra2 != null) {
                    ((WebView) binding.webView).loadDataWithBaseURL(null, AppHelpers.wrapInHtmlDocument(stringExtra2), "text/html", "utf-8", null);
                    return;
                }
                // Neither extra given leaves the WebView empty.
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
