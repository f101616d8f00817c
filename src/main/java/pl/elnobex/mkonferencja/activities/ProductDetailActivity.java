/*
 * Builds its views in code through inflate and the Binding holder, then fills them from the
 * product extra. bindOptions turns the attributes JSON into radio buttons, updateSummary picks
 * which price to show and whether bidding is open, and checkExpiry decides whether buying is
 * enabled. Ordering and bidding both require a logged-in user, then open a dialog: ContactDialog
 * with a CheckoutAddressHandler for an order, or AmountDialog seeded from the auction fields for a
 * bid. The scroll view is padded at the bottom so its end is not hidden under the buy button that
 * overlays it.
 */
package pl.elnobex.mkonferencja.activities;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

import app.base.BaseActivity;
import app.content.ContentInfoHolder;
import app.core.UserApi;
import app.dialogs.AmountDialog;
import app.dialogs.ContactDialog;
import app.shop.Product;
import app.sync.AppConfig;
import app.sync.EncryptedPrefs;
import app.sync.SurveySyncRepository;
import app.ui2.CheckoutAddressHandler;
import app.ui2.ChoiceListener;
import app.ui2.ProductDetailClickListener;
import app.ui2.ProductDetailCompanion;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;

/**
 * Shows one product of the shop (the "product" extra): picture, name, text, price and its
 * options. The buy button orders it for the chosen option (the user gives a delivery address,
 * CheckoutAddressHandler), and for an auction the floating button places a bid (AmountDialog).
 */
public final class ProductDetailActivity extends BaseActivity {
    public static final ProductDetailCompanion Companion = new ProductDetailCompanion();

    /**
     * Null when the extra is missing; updateSummary and checkExpiry return early in that case.
     */
    public Product product;
    public String taxId;
    public double amount;
    public SurveySyncRepository productRepository;
    /**
     * Built in onCreate before any other method touches a view.
     */
    public Binding binding;

    /**
     * The screen's views.
     */
    public static final class Binding {
        public FrameLayout root;
        public ScrollView scroll;
        public ImageView image;
        public TextView name;
        public TextView description;
        public TextView priceText;
        public RadioGroup options;
        public MaterialButton buyButton;
        public MaterialButton button;
        public FloatingActionButton fab;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        product = (Product) getIntent().getSerializableExtra("product");
        productRepository = new SurveySyncRepository(this, MKApp.di.getSlug());
        binding = inflate();
        setContentView(binding.root);
        binding.image.setOnClickListener(new ProductDetailClickListener(this, 0));
        binding.buyButton.setOnClickListener(new ProductDetailClickListener(this, 1));
        binding.fab.setOnClickListener(view -> showBidDialog());
        if (product != null) {
            setTitle(product.name);
            binding.name.setText(product.name);
            binding.description.setText(product.description != null ? Html.fromHtml(product.description, Html.FROM_HTML_MODE_COMPACT) : null);
            if (!TextUtils.isEmpty(product.photo)) {
                Glide.with(this).load(product.photo).into(binding.image);
            }
            bindOptions(product);
            // Runs after bindOptions and before checkExpiry; passing false shows the price and
            // sets the bid button's visibility.
            updateSummary(false);
            checkExpiry();
        }
        // Runs even without a product, so the space for the buy button is always reserved.
        adjustBottomMargin(true);
    }

    public final Binding inflate() {
        // 16 dp in pixels, used for the content padding and the margins of both buttons.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        Binding views = new Binding();
        views.root = new FrameLayout(this);
        views.scroll = new ScrollView(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        views.image = new ImageView(this);
        views.image.setAdjustViewBounds(true);
        views.name = new TextView(this);
        views.name.setTextAppearance(android.R.style.TextAppearance_Material_Title);
        views.priceText = new TextView(this);
        views.priceText.setTextAppearance(android.R.style.TextAppearance_Material_Subhead);
        views.description = new TextView(this);
        views.options = new RadioGroup(this);
        content.addView(views.image);
        content.addView(views.name);
        content.addView(views.priceText);
        content.addView(views.options);
        content.addView(views.description);
        views.scroll.addView(content);
        views.root.addView(views.scroll);
        views.buyButton = new MaterialButton(this);
        views.buyButton.setText(R.string.product_buy);
        // button and buyButton refer to the same view.
        views.button = views.buyButton;
        // The buy button sits over the scroll view in the same FrameLayout, pinned full-width to
        // the bottom, which is why adjustBottomMargin pads the scroll.
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        buttonParams.setMargins(padding, padding, padding, padding);
        views.root.addView(views.buyButton, buttonParams);
        views.fab = new FloatingActionButton(this);
        views.fab.setImageResource(android.R.drawable.ic_input_add);
        views.fab.setContentDescription(getString(R.string.description_bid));
        FrameLayout.LayoutParams fabParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        // A bottom margin of five paddings (80 dp) lifts the floating button above the buy button.
        fabParams.setMargins(padding, padding, padding, padding * 5);
        views.root.addView(views.fab, fabParams);
        return views;
    }

    public final AppConfig getConfig() {
        return MKApp.instance.getAppConfig();
    }

    public final void showProgress(int message) {
        showMessageRes(message);
    }

    /**
     * Keeps the end of the text clear of the buy button while the button shows.
     */
    public final void adjustBottomMargin(boolean buttonShown) {
        // 88 dp in pixels, for example 264 px at density 3.0; turning clipping off lets content
        // scroll under the padding while its end can still scroll clear of the button.
        int bottom = buttonShown ? (int) (88 * getResources().getDisplayMetrics().density) : 0;
        binding.scroll.setPadding(0, 0, 0, bottom);
        binding.scroll.setClipToPadding(false);
    }

    /**
     * One radio button per option of the product's "attributes" (JSON), its tag the option id;
     * the checked one becomes taxId (ChoiceListener mode 0).
     */
    public final void bindOptions(Product item) {
        // The listener is removed before the buttons are cleared and rebuilt, so the rebuild does
        // not fire it; it is reinstalled once all buttons have been added.
        binding.options.setOnCheckedChangeListener(null);
        binding.options.removeAllViews();
        JSONArray attributes = null;
        try {
            // Text that does not start with "[" after trimming, or that fails to parse, counts as
            // no options and hides the group.
            if (item.attributes != null && item.attributes.trim().startsWith("[")) {
                attributes = new JSONArray(item.attributes);
            }
        } catch (Exception e) {
            attributes = null;
        }
        if (attributes == null || attributes.length() == 0) {
            binding.options.setVisibility(View.GONE);
            return;
        }
        binding.options.setVisibility(View.VISIBLE);
        for (int i = 0; i < attributes.length(); i++) {
            JSONObject attribute = attributes.optJSONObject(i);
            RadioButton radio = new RadioButton(this);
            // RadioGroup needs a distinct id on each button to keep exactly one checked.
            radio.setId(View.generateViewId());
            // An object entry supplies its "id" as the tag and its "name" as the label; a plain
            // entry such as the string "XL" serves as both.
            if (attribute != null) {
                radio.setTag(attribute.optString("id"));
                radio.setText(attribute.optString("name"));
            } else {
                radio.setTag(attributes.optString(i));
                radio.setText(attributes.optString(i));
            }
            binding.options.addView(radio);
        }
        binding.options.setOnCheckedChangeListener(new ChoiceListener(this, 0, item));
    }

    /**
     * Shows the price: the final price once the product is ordered, the current bid of an auction,
     * else the list price.
     */
    public final void updateSummary(boolean changed) {
        if (product == null) {
            return;
        }
        // The order is finalPrice if positive, else the current bid of an auction if positive,
        // else the list price. For example, finalPrice 0, auctionable and a bid of 120.5 show
        // "120.50" followed by the currency.
        double shown = product.finalPrice > 0 ? product.finalPrice : product.auctionable && product.auctionCurrentBid > 0 ? product.auctionCurrentBid : product.price;
        String currency = product.currency != null ? " " + product.currency : "";
        // Formatted with the device locale, so the decimal separator may be a comma.
        binding.priceText.setText(String.format(Locale.getDefault(), "%.2f", shown) + currency);
        // The bid button shows only for an auction that has not finished.
        boolean biddable = product.auctionable && !product.auctionFinished;
        binding.fab.setVisibility(biddable ? View.VISIBLE : View.GONE);
    }

    /**
     * After the product's end time it can no longer be ordered.
     */
    public final void checkExpiry() {
        if (product == null) {
            return;
        }
        // Converted to epoch seconds to compare with product.end; an end of 0 or less means no
        // deadline.
        long now = System.currentTimeMillis() / 1000;
        boolean expired = product.end > 0 && product.end < now;
        // Buying is disabled when registration is not allowed or the end time has passed.
        binding.buyButton.setEnabled(product.canRegister && !expired);
    }

    /**
     * The order asks for the delivery address first; a logged-out user is asked to log in.
     */
    public final void startOrder(Product item, String token) {
        // Nothing opens for a logged-out user; showLogin asks them to log in first.
        if (!UserApi.isLoggedIn()) {
            showLogin();
            return;
        }
        ContactDialog dialog = new ContactDialog();
        // The handler receives the stored public settings, this activity, the product and the
        // token, and runs when the address is confirmed.
        dialog.onConfirm = new CheckoutAddressHandler(new EncryptedPrefs("publicConfig", false), this, item, token);
        dialog.show(getSupportFragmentManager(), "ContactDialog");
    }

    public final void showBidDialog() {
        if (!UserApi.isLoggedIn()) {
            showLogin();
            return;
        }
        AmountDialog dialog = new AmountDialog();
        // A NaN step or starting price becomes 0, and a bid of 0 or less becomes 0. For example,
        // step NaN, bid 0 and starting price 50 give increment 0, base 0 and fallback 50.
        dialog.increment = Double.isNaN(product.auctionStep) ? 0 : product.auctionStep;
        dialog.baseAmount = product.auctionCurrentBid > 0 ? product.auctionCurrentBid : 0;
        dialog.fallbackAmount = Double.isNaN(product.auctionStartingPrice) ? 0 : product.auctionStartingPrice;
        dialog.amountProvider = new ContentInfoHolder(this);
        dialog.show(getSupportFragmentManager(), "AmountDialog");
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
