/*
 * Shows one city game point passed in as JSON under the "data" intent extra. onCreate inflates the
 * layout, gathers the required card, image, toolbar, text and web views into a RequestBuilder kept
 * in binding, then colours the toolbar, decodes the point and fills the views. The description is
 * loaded into the WebView as an HTML document, and the image is loaded with Glide. A map is
 * requested only when both coordinates exist; otherwise the web view, image or map card is hidden.
 * Any exception while decoding or filling the views closes the activity, and finish always plays a
 * custom transition.
 */
package pl.elnobex.mkonferencja.activities;

import binding.RequestBuilder;

import app.base.BaseActivity;

import app.ui2.CityGameMarkerCallback;
import app.ui2.MultiClickListener;

import app.analytics.Analytics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import app.sync.AppConfig;

import androidx.appcompat.app.ActionBar;

import kotlinx.serialization.KSerializer;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.model.CityGamePoint;

import kotlinx.serialization.json.Json;

import app.util.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class CityGamePointActivity extends BaseActivity {
    /**
     * Set once in onCreate. Every later read checks it and throws an uninitialized-property
     * exception while it is still null, so it must not be used before the content view is built.
     */
    public RequestBuilder binding;
    public static final int UNSET = 0;
    /**
     * Looked up by id after setContentView and may be null; in that case no map is requested even
     * when the point has coordinates.
     */
    public SupportMapFragment mapFragment;

    @Override
    public final void finish() {
        super.finish();
        // Replaces the default closing animation with two animation resources; it runs right after
        // super.finish so it applies to this close.
        overridePendingTransition(2130771997, 2130772028);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View viewInflate = getLayoutInflater().inflate(2131558437, (ViewGroup) null, false);
        // i always holds the id being looked up. When a lookup returns null, the nested ifs fall
        // through to the error at the end, which reports that id.
        int i = 2131362040;
        MaterialCardView materialCardView = (MaterialCardView) c_2.s(viewInflate, 2131362040);
        if (materialCardView != null) {
            i = 2131362384;
            ImageView imageView = (ImageView) c_2.s(viewInflate, 2131362384);
            if (imageView != null) {
                i = 2131362562;
                MaterialToolbar materialToolbar = (MaterialToolbar) c_2.s(viewInflate, 2131362562);
                if (materialToolbar != null) {
                    i = 2131363089;
                    TextView textView = (TextView) c_2.s(viewInflate, 2131363089);
                    if (textView != null) {
                        i = 2131363204;
                        WebView webView = (WebView) c_2.s(viewInflate, 2131363204);
                        if (webView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                            // The constructor order fixes the slots: card is firstView, image
                            // secondView, toolbar thirdView, title fourthView and web view
                            // fifthView, and the casts below rely on this.
                            this.binding = new RequestBuilder(constraintLayout, materialCardView, imageView, materialToolbar, textView, webView);
                            setContentView(constraintLayout);
                            RequestBuilder requestBuilder = this.binding;
                            if (requestBuilder == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            MaterialToolbar toolbar = (MaterialToolbar) requestBuilder.thirdView;
                            MKApp.Companion.getClass();
                            MKApp app = MKApp.instance;
                            Intrinsics.checkNotNull(app);
                            AppConfig config = app.getAppConfig();
                            int toolbarColor;
                            // A loaded config's primary colour wins; with no config, the toolbar
                            // uses a colour resource read through the application context.
                            if (config != null) {
                                toolbarColor = config.colorPrimary;
                            } else {
                                Context context = MKApp.instance;
                                Intrinsics.checkNotNull(context);
                                toolbarColor = context.getColor(2131100483);
                            }
                            toolbar.setBackgroundColor(toolbarColor);
                            RequestBuilder requestBuilder2 = this.binding;
                            if (requestBuilder2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The toolbar must be the support action bar before
                            // getSupportActionBar returns anything for the up-button setup below.
                            setSupportActionBar((MaterialToolbar) requestBuilder2.thirdView);
                            ActionBar supportActionBar = getSupportActionBar();
                            if (supportActionBar != null) {
                                supportActionBar.setDisplayHomeAsUpEnabled(true);
                            }
                            ActionBar supportActionBar2 = getSupportActionBar();
                            if (supportActionBar2 != null) {
                                supportActionBar2.setHomeButtonEnabled(true);
                            }
                            // The empty title keeps the activity label off the toolbar; the
                            // point's title is shown in the text view instead.
                            setTitle("");
                            this.mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(2131362555);
                            try {
                                Analytics.Companion.getClass();
                                Json json = Analytics.json;
                                String stringExtra = getIntent().getStringExtra("data");
                                // A missing extra becomes an empty string, which is not valid
                                // JSON, so decoding throws and the catch below closes the screen.
                                if (stringExtra == null) {
                                    stringExtra = "";
                                }
                                json.getClass();
                                CityGamePoint cityGamePoint = (CityGamePoint) json.decodeFromString((KSerializer) CityGamePoint.Companion.serializer(), stringExtra);
                                RequestBuilder requestBuilder3 = this.binding;
                                if (requestBuilder3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                WebView webView2 = (WebView) requestBuilder3.fifthView;
                                ImageView imageView2 = (ImageView) requestBuilder3.secondView;
                                ((TextView) requestBuilder3.fourthView).setText(cityGamePoint.title);
                                String str = cityGamePoint.imageUrl;
                                String str2 = cityGamePoint.description;
                                if (AppHelpers.isNotEmpty(str2)) {
                                    // The description is wrapped into a full HTML document before
                                    // loading; if either the description or the wrapped result is
                                    // null, an empty page is loaded.
                                    if (str2 == null || (str2 = AppHelpers.wrapInHtmlDocument(str2)) == null) {
                                        str2 = "";
                                    }
                                    // Null base and history URLs; the string is given as UTF-8
                                    // HTML.
                                    webView2.loadDataWithBaseURL(null, str2, "text/html", "utf-8", null);
                                } else {
                                    // 8 is View.GONE, so the hidden web view also gives up its
                                    // space in the layout.
                                    webView2.setVisibility(8);
                                }
                                if (AppHelpers.isNotEmpty(str)) {
                                    RequestManager requestManager = Glide.with(this);
                                    requestManager.getClass();
                                    // Glide.with(this) ties the request to this activity's
                                    // lifecycle, and the URL is decoded as a Drawable straight
                                    // into the image view.
                                    requestManager.as(Drawable.class).load(str).into(imageView2);
                                } else {
                                    imageView2.setVisibility(8);
                                }
                                // The listener is set even when the image view was hidden above.
                                imageView2.setOnClickListener(new MultiClickListener(this, requestBuilder3, cityGamePoint, 1));
                                // Both latitude and longitude must be non-null; one value alone
                                // counts as no location and hides the map card.
                                if (cityGamePoint.latitude != null && cityGamePoint.longitude != null) {
                                    SupportMapFragment supportMapFragment = this.mapFragment;
                                    if (supportMapFragment != null) {
                                        // The point reaches the callback, which runs once the map
                                        // is ready.
                                        supportMapFragment.getMapAsync(new CityGameMarkerCallback(this, cityGamePoint));
                                    }
                                } else {
                                    ((MaterialCardView) requestBuilder3.firstView).setVisibility(8);
                                }
                            } catch (Exception e) {
                                // Failures from decoding or from filling views are printed, and
                                // the screen is closed.
                                e.printStackTrace();
                                finish();
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached only after a required lookup returned null. For example, a failure at the
        // toolbar leaves i at the toolbar id, so the message names that view.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
