/*
 * Holds login and playback helpers in untyped fields whose meaning depends on which constructor
 * built the object, and each method casts them back. The login form sends a
 * PhoneVerificationFragment an error message chosen from an ApiError, or submits a security-code
 * check through UserApi. The first form backs e and dispatchEvent, which pass a result to a
 * manager or to a listener found under the stored key. The third form supplies the cache that
 * createMediaSourceFactory fills with media3 source factories loaded by class name.
 */
package app.conference;

import android.content.Context;
import android.text.TextUtils;

import app.core.UserApi;
import app.util2.DialogUtils;
import app.keys.KeyBuilder;
import app.network.ApiError;
import app.screens.ApiResultHandler;
import app.screens.PhoneVerificationFragment;
import app.util.AppHelpers;

import java.util.HashMap;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;

public final class SessionController implements V4.b_2 {
    /**
     * Each field holds a different type per constructor, so a method works only on an instance
     * from the constructor that stored the types it casts to.
     */
    public Object activity;
    public Object conferenceKey;
    public Object credentials;
    public final Object owner;
    public boolean rememberLogin;
    public Object serverUrl;

    /**
     * Event form: credentials holds the manager and conferenceKey the key that dispatchEvent uses
     * to find a listener.
     */
    public SessionController(T4.d_2 manager, S4.b_2 client, T4.a_2 apiKey) {
        this.credentials = manager;
        this.serverUrl = null;
        this.activity = null;
        this.rememberLogin = false;
        this.owner = client;
        this.conferenceKey = apiKey;
    }

    /**
     * Login form: owner is the optional path, conferenceKey the UserApi, activity the fragment
     * that shows dialogs, and credentials the login text.
     */
    public SessionController(String path, boolean rememberLogin, UserApi userApi, String serverUrl, PhoneVerificationFragment fragment, String credentials) {
        this.owner = path;
        this.rememberLogin = rememberLogin;
        this.conferenceKey = userApi;
        this.serverUrl = serverUrl;
        this.activity = fragment;
        this.credentials = credentials;
    }

    /**
     * Cache form: conferenceKey starts as an empty map from content type to factory.
     */
    public SessionController(P1.k_2 provider, R4.h config) {
        this.owner = provider;
        this.credentials = config;
        this.conferenceKey = new HashMap();
        this.serverUrl = new HashMap();
        this.rememberLogin = true;
    }

    public SessionController(Context context) {
        // Context form: serverUrl and activity come from D1.F_2 static fields, while credentials
        // and conferenceKey stay null.
        this.owner = context;
        D1.c_2 sharedInstance = D1.c_2.c;
        this.serverUrl = D1.F_2.a;
        this.activity = D1.F_2.b;
    }

    public g6.h createMediaSourceFactory(int contentType) {
        try {
            g6.h factory;
            // The cast needs the third constructor's map, and int keys are boxed to Integer; for
            // example, a second call with 2 returns the factory stored by the first call, with no
            // reflection.
            HashMap hashMap = (HashMap) this.conferenceKey;
            g6.h cached = (g6.h) hashMap.get(contentType);
            if (cached != null) {
                return cached;
            }
            v2.i_2 dataSourceFactory = (v2.i_2) this.activity;
            // Types 0 to 3 load the DASH, SmoothStreaming, HLS and RTSP factory classes by name,
            // so a module absent from the classpath fails here with ClassNotFoundException.
            switch (contentType) {
                case 0:
                    Class<? extends I1.z_2> dashClass = Class.forName("androidx.media3.exoplayer.dash.DashMediaSource$Factory").asSubclass(I1.z_2.class);
                    factory = new I1.n_2(dashClass, dataSourceFactory, 0);
                    break;
                case 1:
                    Class<? extends I1.z_2> ssClass = Class.forName("androidx.media3.exoplayer.smoothstreaming.SsMediaSource$Factory").asSubclass(I1.z_2.class);
                    factory = new I1.n_2(ssClass, dataSourceFactory, 1);
                    break;
                case 2:
                    Class<? extends I1.z_2> hlsClass = Class.forName("androidx.media3.exoplayer.hls.HlsMediaSource$Factory").asSubclass(I1.z_2.class);
                    factory = new I1.n_2(hlsClass, dataSourceFactory, 2);
                    break;
                case 3:
                    Class<? extends I1.z_2> rtspClass = Class.forName("androidx.media3.exoplayer.rtsp.RtspMediaSource$Factory").asSubclass(I1.z_2.class);
                    // RTSP is built as B1.I_2 from the class alone, without the data source
                    // factory.
                    factory = new B1.I_2(2, rtspClass);
                    break;
                case 4:
                    // Type 4 passes this controller in place of a loaded class.
                    factory = new I1.n_2(this, dataSourceFactory, 3);
                    break;
                default:
                    throw new IllegalArgumentException(KeyBuilder.build(contentType, "Unrecognized contentType: "));
            }
            // The factory is stored only after it is built, so a failed lookup is tried again on
            // the next call.
            hashMap.put(contentType, factory);
            return factory;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wraps the result with this controller in an E0.c_2 task and posts it to the manager's Rh
     * instead of handling it here.
     */
    @Override
    public void e(R4.a_2 result) {
        T4.d_2 manager = (T4.d_2) this.credentials;
        manager.Rh.post(new E0.c_2(9, this, result, false));
    }

    /**
     * If no listener is registered under the stored key in the manager's xf map, the result is
     * dropped.
     */
    public void dispatchEvent(R4.a_2 result) {
        T4.d_2 manager = (T4.d_2) this.credentials;
        T4.l_2 listener = (T4.l_2) manager.xf.get((T4.a_2) this.conferenceKey);
        if (listener != null) {
            listener.p(result);
        }
    }

    public void showLoginError(ApiError apiError) {
        PhoneVerificationFragment phoneVerificationFragment = (PhoneVerificationFragment) this.activity;
        phoneVerificationFragment.dismissDialog();
        // This fallback text stays when no check below matches, for example code 500 with some
        // other message.
        String string = phoneVerificationFragment.getString(R.string.login_createEntry_connectionError_unknown);
        // Checks run in order and the first match wins: code 0, then 429, then 903 or 901, then
        // the exact body message "Bad credentials". Otherwise the unknown-error text stays.
        int i = apiError.code;
        if (i == 0) {
            string = phoneVerificationFragment.getString(R.string.login_createEntry_connectionError);
        } else if (i == 429) {
            string = phoneVerificationFragment.getString(R.string.login_phoneVerification_dialog_message_tooMuchAttempts);
        } else if (apiError.hasCode(903) || apiError.hasCode(901)) {
            // Only this branch also calls launchLoad on the fragment before setting the text.
            PhoneVerificationFragment.launchLoad(phoneVerificationFragment);
            string = phoneVerificationFragment.getString(R.string.globals_login_dialog_message_tooMuchrequest);
        } else if (TextUtils.equals(((org.json.JSONObject) apiError.body).optString("message"), "Bad credentials")) {
            String login = (String) this.credentials;
            // A login that passes the phone check gets the invalid-input text, and anything else,
            // null included, gets the invalid-email text.
            if (login != null && AppHelpers.isValidPhone(login)) {
                string = phoneVerificationFragment.getString(R.string.login_createEntry_invalidInput);
            } else {
                string = phoneVerificationFragment.getString(R.string.login_createEntry_invalidEmail);
            }
        }
        DialogUtils.showMessage(phoneVerificationFragment, string, null, 6);
    }

    public void submitLogin(Object response) {
        String url = (String) this.serverUrl;
        UserApi userApi = (UserApi) this.conferenceKey;
        boolean remember = this.rememberLogin;
        PhoneVerificationFragment phoneVerificationFragment = (PhoneVerificationFragment) this.activity;
        MKApp app = MKApp.instance;
        // The event is logged before branching, so it is recorded even when only the dialog is
        // reopened.
        app.getAnalytics().logEvent(11, 5, 0, 0);
        String path = (String) this.owner;
        // An empty path checks the code against the session id and a non-empty path uses the path,
        // both only when rememberLogin is true, and false reopens the dialog with no network call.
        if (TextUtils.isEmpty(path) && remember) {
            // When present, sessionId goes through D9.p.R with "-" and "", otherwise null is sent,
            // and the handler mode is 2 here against 3 in the path branch.
            userApi.checkSecurityCode(url, phoneVerificationFragment.sessionId != null ? D9.p.R(phoneVerificationFragment.sessionId, "-", "") : null, new ApiResultHandler(phoneVerificationFragment, 2));
        } else if (!TextUtils.isEmpty(path) && remember) {
            userApi.checkSecurityCodeWithPath(url, path, new ApiResultHandler(phoneVerificationFragment, 3));
        } else {
            PhoneVerificationFragment.clearAndOpenDialog(phoneVerificationFragment);
        }
    }

    // Rethrows checked reflection exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape with no throws clause, and the
        // RuntimeException return type is never produced.
        throw (T) thrown;
    }
}
