/*
 * Shows a full-screen banner image taken from the app settings and posts an ActivityTask after the
 * configured number of seconds. It finishes at once when there are no settings or when neither
 * banner URL is set. onDestroy clears the handler, so a task still waiting is dropped with the
 * screen.
 */
package pl.elnobex.mkonferencja.activities;

import app.tasks.ActivityTask;

import app.base.BaseActivity;

import app.ui2.BannerActivityCompanion;
import app.ui2.ViewBinder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.util.AppHelpers;

import com.bumptech.glide.c_2;

import app.sync.AppConfig;
import app.sync.ImageLoader;

import app.util2.DialogUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BannerActivity extends BaseActivity {
    public static final BannerActivityCompanion Companion = new BannerActivityCompanion();
    /**
     * Holds the required image view as its target, next to the root frame.
     */
    public ViewBinder binding;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void finish() {
        super.finish();
        // Unlike the other screens, this one closes with a different first animation resource.
        overridePendingTransition(2130771997, 2130772022);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131558434, null, false);
        // The only required child view; without it onCreate throws a NullPointerException naming
        // its id.
        ImageView imageView = (ImageView) c_2.s(view, 2131362394);
        if (imageView != null) {
            FrameLayout root = (FrameLayout) view;
            this.binding = new ViewBinder(17, imageView, root);
            this.setContentView(root);
            if (this.getSettings() != null) {
                String urlString;
                // dense screens prefer the high resolution banner, others the regular one
                if (DialogUtils.getScreenDensity(this) >= 2.0D) {
                    AppConfig settings = this.getSettings();
                    // Each density class falls back to the other URL when its preferred one is
                    // empty. For example, at density 3.0 with bannerIos empty and banner set,
                    // banner is used. At density 1.5 with banner empty, bannerIos is used.
                    if (AppHelpers.isNotEmpty(settings != null ? settings.bannerIos : null)) {
                        AppConfig config = this.getSettings();
                        if (config != null) {
                            urlString = config.bannerIos;
                        } else {
                            urlString = null;
                        }
                    } else {
                        AppConfig config = this.getSettings();
                        if (config != null) {
                            urlString = config.banner;
                        } else {
                            urlString = null;
                        }
                    }
                } else {
                    AppConfig settings = this.getSettings();
                    if (AppHelpers.isNotEmpty(settings != null ? settings.banner : null)) {
                        AppConfig config = this.getSettings();
                        if (config != null) {
                            urlString = config.banner;
                        } else {
                            urlString = null;
                        }
                    } else {
                        AppConfig config = this.getSettings();
                        if (config != null) {
                            urlString = config.bannerIos;
                        } else {
                            urlString = null;
                        }
                    }
                }

                // Both URLs empty: the screen finishes without loading anything or posting a task.
                if (!AppHelpers.isNotEmpty(urlString)) {
                    this.finish();
                } else {
                    AppConfig config = this.getSettings();
                    if (config != null) {
                        ViewBinder currentBinding = this.binding;
                        if (currentBinding != null) {
                            // Loads into the bound image view; the three numeric arguments are
                            // passed as they stand.
                            ImageLoader.loadSizedImage((ImageView) currentBinding.target, urlString, 0, 0, 62);
                            // bannerDisplayTime is in seconds and is multiplied as a long; for
                            // example, 5 becomes 5000 ms, and 0 posts the task with no delay.
                            long delayMillis = config.bannerDisplayTime * 1000L;
                            ActivityTask task = new ActivityTask(17, this);
                            this.handler.postDelayed(task, delayMillis);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }

                }
            } else {
                this.finish();
            }
        } else {
            String name = view.getResources().getResourceName(2131362394);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the delayed task if the screen is destroyed before it runs.
        this.handler.removeCallbacksAndMessages(null);
    }
}
