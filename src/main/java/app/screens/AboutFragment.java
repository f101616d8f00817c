/*
 * Builds the about screen. onCreateView inflates the layout and gathers its six required child
 * views into an AboutBinding held in viewRef. onViewCreated fills and wires those views, and
 * onDestroyView drops the binding again. Texts come from HTML string resources, the action button
 * takes the configured accent colour, the version label needs several taps before it hands off to
 * a task, and a flag image reflects whether the device language is Polish. Each step in
 * onViewCreated reads viewRef afresh and skips itself when it is null.
 */
package app.screens;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.Arrays;
import java.util.Locale;

import app.base.BaseFragment;
import app.callback.AboutBinding;
import app.dispatch.SwitchTask;
import app.ui.ClickDispatcher;
import app.util.AppHelpers;
import app.sync.AppConfig;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;

public final class AboutFragment extends BaseFragment<AboutBinding> {

    public static final AboutFragmentCompanion Companion = new AboutFragmentCompanion();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View viewInflate = inflater.inflate(R.layout.fragment_about, container, false);
        // missingId is set to the id that is about to be looked up, before each lookup. When a
        // lookup result is null, the nested ifs fall through to the throw with that id still in
        // missingId. For example, if about_icon is absent, the error names about_icon's resource
        // name and the later views are never looked up.
        int missingId = R.id.about_button;
        MaterialButton materialButton = (MaterialButton) com.bumptech.glide.c_2.s(viewInflate, R.id.about_button);
        if (materialButton != null) {
            missingId = R.id.about_icon;
            ImageView imageView = (ImageView) com.bumptech.glide.c_2.s(viewInflate, R.id.about_icon);
            if (imageView != null) {
                missingId = R.id.close_image;
                ImageView imageView2 = (ImageView) com.bumptech.glide.c_2.s(viewInflate, R.id.close_image);
                if (imageView2 != null) {
                    missingId = R.id.about_title;
                    TextView textView = (TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.about_title);
                    if (textView != null) {
                        missingId = R.id.about_subtitle;
                        TextView textView2 = (TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.about_subtitle);
                        if (textView2 != null) {
                            missingId = R.id.about_version;
                            TextView textView3 = (TextView) com.bumptech.glide.c_2.s(viewInflate, R.id.about_version);
                            if (textView3 != null) {
                                LinearLayout linearLayout;
                                // The root is the inflated view itself, cast to LinearLayout. The
                                // binding is stored only once all six views have been found.
                                this.viewRef = new AboutBinding(linearLayout = (LinearLayout) viewInflate, materialButton, imageView, imageView2, textView, textView2, textView3);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                                return linearLayout;
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups returned null. The failure is raised as a
        // NullPointerException carrying the resource name rather than returned as a null view.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this the views can be released while the fragment itself lives on. Later reads of
        // viewRef see null, and the guarded steps do nothing.
        this.viewRef = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AboutBinding aboutBinding = (AboutBinding) this.viewRef;
        if (aboutBinding != null) {
            // The title and subtitle string resources are rendered as HTML into styled text before
            // being set.
            aboutBinding.titleText.setText(AppHelpers.htmlToSpannable(null, getString(R.string.about_title)));
        }
        AboutBinding aboutBinding2 = (AboutBinding) this.viewRef;
        if (aboutBinding2 != null) {
            aboutBinding2.subtitleText.setText(AppHelpers.htmlToSpannable(null, getString(R.string.about_subtitle)));
        }
        AboutBinding aboutBinding3 = (AboutBinding) this.viewRef;
        if (aboutBinding3 != null) {
            // The same action button is used here as a TextView to colour its label, and below as
            // a MaterialButton to colour its outline. Both steps compute the same accent.
            TextView textView = aboutBinding3.actionButton;
            MKApp.Companion.getClass();
            MKApp appContext = MKApp.instance;
            kotlin.jvm.internal.Intrinsics.checkNotNull(appContext);
            AppConfig session = appContext.getSettings();
            int color;
            // The accent comes from the app settings when they exist, and otherwise from the
            // accent_default colour resource, so the button is coloured even without settings.
            if (session != null) {
                color = session.colorAccent;
            } else {
                Context appContext2 = MKApp.instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(appContext2);
                color = appContext2.getColor(R.color.accent_default);
            }
            textView.setTextColor(color);
        }
        AboutBinding aboutBinding4 = (AboutBinding) this.viewRef;
        if (aboutBinding4 != null) {
            MaterialButton materialButton = aboutBinding4.actionButton;
            MKApp.Companion.getClass();
            MKApp appContext3 = MKApp.instance;
            kotlin.jvm.internal.Intrinsics.checkNotNull(appContext3);
            AppConfig session2 = appContext3.getSettings();
            int color2;
            if (session2 != null) {
                color2 = session2.colorAccent;
            } else {
                Context appContext4 = MKApp.instance;
                kotlin.jvm.internal.Intrinsics.checkNotNull(appContext4);
                color2 = appContext4.getColor(R.color.accent_default);
            }
            materialButton.setStrokeColor(ColorStateList.valueOf(color2));
        }
        AboutBinding aboutBinding5 = (AboutBinding) this.viewRef;
        if (aboutBinding5 != null) {
            // One listener class is built with this fragment and a different number for each of
            // the three views: 0 here, 1 for the flag image and 2 for the link icon.
            aboutBinding5.actionButton.setOnClickListener(new MenuClickListener(this, 0));
        }
        AboutBinding aboutBinding6 = (AboutBinding) this.viewRef;
        if (aboutBinding6 != null) {
            // Copying a two-element array to length 2 leaves it unchanged. String.format fills "%s
            // (%d)" so the label reads as the version name followed by the build number in
            // brackets.
            aboutBinding6.versionText.setText(String.format("%s (%d)", Arrays.copyOf(new Object[]{"2025.5.4", Integer.valueOf(2591)}, 2)));
        }
        AboutBinding aboutBinding7 = (AboutBinding) this.viewRef;
        if (aboutBinding7 != null) {
            View versionView = aboutBinding7.versionText;
            // The counter is a Ref.IntRef so that the click listener can change one shared value
            // across separate clicks. A new counter is made on every view creation, so the
            // countdown starts again at 5 each time.
            SwitchTask switchTask = new SwitchTask(19, this);
            // Number of taps still needed on the version label
            kotlin.jvm.internal.Ref.IntRef tapCounter = new kotlin.jvm.internal.Ref.IntRef();
            tapCounter.element = 5;
            versionView.setOnClickListener(new ClickDispatcher(tapCounter, 0, switchTask));
        }
        // Only the language is compared, so a bare "pl" default and a default of "pl-PL" both
        // match.
        if (kotlin.jvm.internal.Intrinsics.areEqual(Locale.getDefault().getLanguage(), new Locale("pl").getLanguage())) {
            AboutBinding aboutBinding8 = (AboutBinding) this.viewRef;
            if (aboutBinding8 != null) {
                aboutBinding8.flagImage.setImageResource(R.drawable.flag_pl);
            }
        } else {
            // Any language other than Polish, including an unset default, shows the English flag.
            AboutBinding aboutBinding8 = (AboutBinding) this.viewRef;
            if (aboutBinding8 != null) {
                aboutBinding8.flagImage.setImageResource(R.drawable.flag_en);
            }
        }
        AboutBinding aboutBinding9 = (AboutBinding) this.viewRef;
        if (aboutBinding9 != null) {
            aboutBinding9.flagImage.setOnClickListener(new MenuClickListener(this, 1));
        }
        AboutBinding aboutBinding10 = (AboutBinding) this.viewRef;
        if (aboutBinding10 != null) {
            aboutBinding10.linkIcon.setOnClickListener(new MenuClickListener(this, 2));
        }
    }
}
