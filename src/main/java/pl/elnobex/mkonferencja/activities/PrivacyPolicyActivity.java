package pl.elnobex.mkonferencja.activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import java.util.Hashtable;

import app.base.BaseActivity;
import app.bindings.PrivacyPolicyBinding;
import app.qr.QrCodeEncoder;
import app.sync.ConferenceSync;
import app.ui2.CheckedChangeListener;
import app.ui2.PrivacyPolicyCallback;

import pl.elnobex.mkonferencja.R;

/**
 * Shows the privacy policy, or the regulations when the "regulations" extra is true, as HTML in a
 * web view. The "text" extra is the fallback HTML for the privacy policy when none is stored.
 * Pull-to-refresh fetches the text again. Type 1 without "regulations" (the toolbar's "my QR")
 * shows the QR code of "text" instead.
 */
public final class PrivacyPolicyActivity extends BaseActivity {
    public static final int defaultFlag = 0;

    public PrivacyPolicyBinding binding;
    public String htmlText;
    public boolean regulations;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = PrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        regulations = getIntent().getBooleanExtra("regulations", false);
        if (getIntent().getIntExtra("type", 0) == 1 && !regulations) {
            showCode(getIntent().getExtras().get("text"));
            return;
        }
        htmlText = getIntent().getStringExtra("text");
        setTitle(regulations ? R.string.terms_of_service : R.string.privacy_policy);
        binding.refreshLayout.setOnRefreshListener(new CheckedChangeListener(2, this));
        loadContent();
    }

    /**
     * Fetches the text; PrivacyPolicyCallback shows it and stops the spinner.
     */
    public final void loadContent() {
        binding.refreshLayout.setRefreshing(true);
        ConferenceSync sync = new ConferenceSync(this);
        if (regulations) {
            sync.fetchTermsOfUse(new PrivacyPolicyCallback(this, 1));
        } else {
            sync.fetchPrivacyPolicy(new PrivacyPolicyCallback(this, 0));
        }
    }

    /** The code of the text (the user's id), drawn as the badge's code is: a UTF-8 QR code. */
    private void showCode(Object text) {
        setTitle(R.string.menu_qr);
        ImageView code = new ImageView(this);
        code.setId(R.id.qr);
        if (text != null) {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            code.setImageBitmap(QrCodeEncoder.encode(String.valueOf(text), BarcodeFormat.QR_CODE, hints));
        }
        binding.root.removeAllViews();
        binding.root.addView(code);
    }

    public final void loadHtmlText(String html) {
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
