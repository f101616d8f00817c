/*
 * Shows the logged-in user's registration id as a barcode. onViewCreated reads the id from the
 * stored user config JSON, encodes it with QrCodeEncoder and puts the bitmap into the view with id
 * qr. The session chooses QR or CODE_128, and a logged-out user gets the login-required dialog
 * from a BaseActivity host instead.
 */
package app.screens;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.core.UserApi;
import app.qr.QrCodeEncoder;
import app.sync.AppConfig;

public final class RegistrationQrFragment extends BaseFragment<String> {

    public static final RegistrationCompanion Companion = new RegistrationCompanion();
    /** Set by MainActivity when it opens this screen: the status, the active conference, the primary and accent colours. */
    public Object status;
    public Object info;
    public int sessionId;
    public int tintColor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View viewInflate = inflater.inflate(2131558563, container, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
        return viewInflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = getActivity();
        Handler handler = new Handler(Looper.getMainLooper());
        context.getApplicationContext();
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        Intrinsics.checkNotNull(mKApp);
        if (UserApi.isLoggedIn()) {
            try {
                Hashtable hashtable = new Hashtable();
                // UTF-8 is passed as a hint so that ids outside ASCII encode the same way on every
                // device.
                hashtable.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                AppConfig session = getSession();
                BarcodeFormat format = BarcodeFormat.QR_CODE;
                // Only qrCodeType 1 gives CODE_128; no session or any other value keeps QR_CODE.
                if (session != null && session.qrCodeType == 1) {
                    format = BarcodeFormat.CODE_128;
                }
                // "empty" is encoded when the config has no "user" object, that object has no
                // registrationId, or the JSON does not parse. For example, a config of "{}" yields
                // a barcode of "empty".
                String str = "empty";
                String userConfig = UserApi.getUserConfig();
                try {
                    JSONObject jSONObjectOptJSONObject = new JSONObject(userConfig).optJSONObject("user");
                    if (jSONObjectOptJSONObject != null) {
                        str = jSONObjectOptJSONObject.optString("registrationId", "empty");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intrinsics.checkNotNullExpressionValue(str, "getRegistrationId(...)");
                // Any encoding failure goes to the outer catch, which only prints it, and the
                // ImageView keeps what the layout gave it.
                Bitmap bitmapA = QrCodeEncoder.encode(str, format, hashtable);
                ((ImageView) view.findViewById(R.id.qr)).setImageBitmap(bitmapA);
            } catch (Exception e7) {
                e7.printStackTrace();
            }
            return;
        }
        // Not logged in: nothing is encoded.
        FragmentActivity activity = getActivity();
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            baseActivity.showLoginRequiredDialog();
        }
    }
}
