/*
 * Shows a photo screen made of a zoomable view, a message, a button and a progress indicator.
 * onCreateView builds the PhotoBinding by hand from the inflated layout. onViewCreated fills in
 * the message, tints the indicator and button with the accent colour, and wires the button to a
 * ClickDispatcher. When UserApi reports the certificate feature enabled, the message is hidden and
 * each onResume runs one of two tasks, chosen by whether the cache file exists. Both the UserApi
 * instance and the cache file come from lazy values set up in the constructor.
 */
package app.screens;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.io.File;

import app.base.BaseFragment;
import app.base.ClickDispatcher;
import app.callback.PhotoBinding;
import app.core.UserApi;
import app.sync.AppConfig;
import app.ui2.ViewBinder;
import app.util.AppHelpers;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.view.ZoomageView;

public final class PhotoFragment extends BaseFragment<PhotoBinding> {
    public static final PhotoFragmentFactory Companion = new PhotoFragmentFactory();
    /**
     * Created through PhotoFragmentLazy mode 1 on the first getCacheFile call, then reused.
     */
    public final kotlin.Lazy cacheFileLazy;
    /**
     * UserApi from PhotoFragmentLazy mode 0. Calling getValue forces its creation before the
     * static isCertificateEnabled checks.
     */
    public final kotlin.Lazy prefsLazy;

    public PhotoFragment() {
        this.prefsLazy = f9.a_2.d(new PhotoFragmentLazy(this, 0));
        this.cacheFileLazy = f9.a_2.d(new PhotoFragmentLazy(this, 1));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        u9.h.e(layoutInflater, "inflater");
        View view = layoutInflater.inflate(0x7F0D0086, viewGroup, false);
        // missingId always names the view currently being looked up, so a failure reports which
        // required ID was absent.
        int missingId = 0x7F0A00C6;
        // Each lookup is checked before the next one. The first null result stops the chain and
        // falls through to the exception.
        MaterialButton materialButton = (MaterialButton)com.bumptech.glide.c_2.s(view, 0x7F0A00C6);
        if(materialButton != null) {
            missingId = 0x7F0A019C;
            View messageView = com.bumptech.glide.c_2.s(view, 0x7F0A019C);
            if(messageView != null) {
                ViewBinder message = new ViewBinder(20, ((TextView)messageView));
                missingId = 0x7F0A0250;
                ZoomageView zoomageView = (ZoomageView)com.bumptech.glide.c_2.s(view, 0x7F0A0250);
                if(zoomageView != null) {
                    missingId = 0x7F0A0393;
                    CircularProgressIndicator progressIndicator = (CircularProgressIndicator)com.bumptech.glide.c_2.s(view, 0x7F0A0393);
                    if(progressIndicator != null) {
                        // All four views were found, so the binding is stored in viewRef for the
                        // rest of the view's life.
                        this.viewRef = new PhotoBinding(((ConstraintLayout)view), materialButton, message, zoomageView, progressIndicator);
                        return view;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of the
        // ID that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onResume() {
        super.onResume();
        ((UserApi)this.prefsLazy.getValue()).getClass();
        if(UserApi.isCertificateEnabled()) {
            // An existing cache file runs the WallMessageComment task; otherwise the Preferences
            // task runs. With the feature off, neither runs.
            if(this.getCacheFile().exists()) {
                G9.B_2.w(androidx.lifecycle.S_2.f(this), null, new WallMessageComment(this, null), 3);
                return;
            }
            G9.B_2.w(androidx.lifecycle.S_2.f(this), null, new Preferences(this, null), 3);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        u9.h.e(view, "view");
        super.onViewCreated(view, bundle);
        PhotoBinding binding = (PhotoBinding)this.viewRef;
        if(binding != null) {
            TextView textView = (TextView)binding.message.target;
            SpannableString spannable = AppHelpers.htmlToSpannable(null, this.pendingMessage);
            // A pending message takes priority over the fallback string resource, as in the
            // gallery screen.
            textView.setText(spannable == null ? AppHelpers.centeredHtml(this.getString(0x7F130127)) : spannable);
        }
        PhotoBinding binding1 = (PhotoBinding)this.viewRef;
        if(binding1 != null) {
            TextView textView1 = (TextView)binding1.message.target;
            ((UserApi)this.prefsLazy.getValue()).getClass();
            // 8 is View.GONE and 0 is View.VISIBLE, so the message leaves the layout while the
            // certificate feature is on.
            textView1.setVisibility(UserApi.isCertificateEnabled() ? 8 : 0);
        }
        PhotoBinding binding2 = (PhotoBinding)this.viewRef;
        if(binding2 != null) {
            CircularProgressIndicator indicator = binding2.progressIndicator;
            MKApp.Companion.getClass();
            AppConfig appConfig = MKApp.instance.getConfig();
            // Uses the accent colour from the app config, or a colour resource when no config is
            // loaded. The button tint below repeats the same choice.
            int color = appConfig == null ? MKApp.instance.getColor(0x7F060024) : appConfig.colorAccent;
            indicator.setIndicatorColor(color);
        }
        PhotoBinding binding3 = (PhotoBinding)this.viewRef;
        if(binding3 != null) {
            MaterialButton materialButton = binding3.button;
            MKApp.Companion.getClass();
            AppConfig appConfig1 = MKApp.instance.getConfig();
            int color1 = appConfig1 == null ? MKApp.instance.getColor(0x7F060024) : appConfig1.colorAccent;
            l5.b_2.K(materialButton, color1);
        }
        PhotoBinding binding4 = (PhotoBinding)this.viewRef;
        if(binding4 != null) {
            binding4.button.setOnClickListener(new ClickDispatcher(22, this));
        }
    }

    public final File getCacheFile() {
        // Every call returns the same File held by the lazy value. Callers such as onResume check
        // separately whether it exists.
        return (File)this.cacheFileLazy.getValue();
    }
}
