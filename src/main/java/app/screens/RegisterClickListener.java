/*
 * Handles taps on the registration screen for RegisterFragment, with kind choosing the action and
 * state giving access to the fragment's binding, registrationType, photoPath, mediaPicker and
 * defaultText. The submit path clears old field errors, reads and trims the five text fields and
 * validates them against the registration type. When every check passes, it builds a multipart
 * form and posts it to the server's register endpoint. The other paths either ask the fragment's
 * media picker for a photo source or open the privacy policy screen with a fade transition. The
 * listener keeps no state besides the two final fields set in the constructor.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callback.RegisterBinding;
import app.config.UrlUtils;
import app.core.MultiTypeHolder;
import app.core.UserApi;
import app.media.MediaPicker;
import pl.elnobex.mkonferencja.model.ConferenceGroup;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import app.sync.ApiClient;
import app.sync.GroupRepository;
import app.text.StringUtils;
import app.util2.DialogUtils;
import app.ui2.ApiCallback;
import app.util.AppHelpers;

import java.io.File;
import java.util.UUID;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.PrivacyPolicyActivity;

public final class RegisterClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick and is fixed at construction.
     */
    public final int kind;
    /**
     * Every branch reads this fragment's fields and methods without a null check, so it must be
     * non-null.
     */
    public final RegisterFragment state;

    public RegisterClickListener(RegisterFragment state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    // kind 0 submits the registration form, 1 opens the photo picker, any other shows the privacy policy
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        RegisterFragment owner = this.state;
        switch (kind) {
            case 0:
                // Errors from an earlier attempt are cleared first, so only the problems found in
                // this pass stay on screen. When binding is null, each of these steps is skipped.
                RegisterBinding registerBinding = owner.binding;
                if (registerBinding != null) {
                    registerBinding.emailError.setError(null);
                }
                RegisterBinding registerBinding2 = owner.binding;
                if (registerBinding2 != null) {
                    registerBinding2.nameError.setError(null);
                }
                RegisterBinding registerBinding3 = owner.binding;
                if (registerBinding3 != null) {
                    registerBinding3.surnameError.setError(null);
                }
                RegisterBinding registerBinding4 = owner.binding;
                if (registerBinding4 != null) {
                    registerBinding4.nickError.setError(null);
                }
                RegisterBinding registerBinding5 = owner.binding;
                if (registerBinding5 != null) {
                    registerBinding5.passwordError.setError(null);
                }
                RegisterBinding registerBinding6 = owner.binding;
                // Each field's text is trimmed, so a field holding only spaces fails the isEmpty
                // checks below.
                String email = StringUtils.orEmpty(registerBinding6 != null ? registerBinding6.emailField : null).trim();
                RegisterBinding registerBinding7 = owner.binding;
                String nick = StringUtils.orEmpty(registerBinding7 != null ? registerBinding7.nickField : null).trim();
                RegisterBinding registerBinding8 = owner.binding;
                String password = StringUtils.orEmpty(registerBinding8 != null ? registerBinding8.passwordField : null).trim();
                RegisterBinding registerBinding9 = owner.binding;
                String name = StringUtils.orEmpty(registerBinding9 != null ? registerBinding9.nameField : null).trim();
                RegisterBinding registerBinding10 = owner.binding;
                String surname = StringUtils.orEmpty(registerBinding10 != null ? registerBinding10.surnameField : null).trim();
                // view2 remembers which field to focus, and message records whether any check
                // failed. Each failing check overwrites view2, so focus lands on the last failure
                // in check order: nick, name, surname, password, email. For example, an empty nick
                // with registrationType 0 plus an invalid email marks both fields but focuses the
                // email field.
                View view2 = null;
                boolean message = false;
                // registrationType 0 requires a nick and 1 requires name and surname. Any other
                // value requires none of these three.
                if (TextUtils.isEmpty(nick) && owner.registrationType == 0) {
                    RegisterBinding registerBinding11 = owner.binding;
                    if (registerBinding11 != null) {
                        registerBinding11.nickError.setError(owner.getString(R.string.error_field_required));
                    }
                    RegisterBinding registerBinding12 = owner.binding;
                    view2 = registerBinding12 != null ? registerBinding12.nickField : null;
                    message = true;
                }
                if (TextUtils.isEmpty(name) && owner.registrationType == 1) {
                    RegisterBinding registerBinding13 = owner.binding;
                    if (registerBinding13 != null) {
                        registerBinding13.nameError.setError(owner.getString(R.string.error_field_required));
                    }
                    RegisterBinding registerBinding14 = owner.binding;
                    view2 = registerBinding14 != null ? registerBinding14.nameField : null;
                    message = true;
                }
                if (TextUtils.isEmpty(surname) && owner.registrationType == 1) {
                    RegisterBinding registerBinding15 = owner.binding;
                    if (registerBinding15 != null) {
                        registerBinding15.surnameError.setError(owner.getString(R.string.error_field_required));
                    }
                    RegisterBinding registerBinding16 = owner.binding;
                    view2 = registerBinding16 != null ? registerBinding16.surnameField : null;
                    message = true;
                }
                // An empty password is also passed to isStrongPassword below. If that rejects it,
                // the invalid-password error replaces the required-field error on the same view.
                if (TextUtils.isEmpty(password)) {
                    RegisterBinding registerBinding17 = owner.binding;
                    if (registerBinding17 != null) {
                        registerBinding17.passwordError.setError(owner.getString(R.string.error_field_required));
                    }
                    RegisterBinding registerBinding18 = owner.binding;
                    view2 = registerBinding18 != null ? registerBinding18.passwordField : null;
                    message = true;
                }
                if (!AppHelpers.isStrongPassword(password)) {
                    RegisterBinding registerBinding19 = owner.binding;
                    if (registerBinding19 != null) {
                        registerBinding19.passwordError.setError(owner.getString(R.string.error_invalid_password));
                    }
                    RegisterBinding registerBinding20 = owner.binding;
                    view2 = registerBinding20 != null ? registerBinding20.passwordField : null;
                    message = true;
                }
                // Format is checked only for a non-empty email, so the email field never gets both
                // messages.
                if (TextUtils.isEmpty(email)) {
                    RegisterBinding registerBinding21 = owner.binding;
                    if (registerBinding21 != null) {
                        registerBinding21.emailError.setError(owner.getString(R.string.error_field_required));
                    }
                    RegisterBinding registerBinding22 = owner.binding;
                    view2 = registerBinding22 != null ? registerBinding22.emailField : null;
                    message = true;
                } else if (!AppHelpers.isValidEmail(email)) {
                    RegisterBinding registerBinding23 = owner.binding;
                    if (registerBinding23 != null) {
                        registerBinding23.emailError.setError(owner.getString(R.string.error_invalid_email));
                    }
                    RegisterBinding registerBinding24 = owner.binding;
                    view2 = registerBinding24 != null ? registerBinding24.emailField : null;
                    message = true;
                }
                // Any failure stops here without sending, leaving the entered values and the
                // errors on screen.
                if (message) {
                    if (view2 != null) {
                        view2.requestFocus();
                        return;
                    }
                    return;
                }
                // A photo is attached only when the fragment has a photoPath, and the path is
                // wrapped as a File without checking that it exists.
                File file2 = null;
                if (owner.photoPath != null) {
                    file2 = new File(owner.photoPath);
                }
                File photoFile = file2;
                // These checks cannot fail here, because each value is the result of trim().
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(nick, "nick");
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(surname, "surname");
                // The keyboard is hidden and a please-wait message is shown before the request is
                // built and queued.
                DialogUtils.hideKeyboard(owner);
                String string = owner.getString(R.string.please_wait);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                owner.showProgressMessage(string);
                FragmentActivity activity = owner.getActivity();
                UserApi api = new UserApi(activity);
                // MKApp.di must be set, since checkNotNull throws when it is null. Its active
                // config supplies the language used in the URL.
                MKApp di = MKApp.di;
                Intrinsics.checkNotNull(di);
                String language = (String) di.getActiveConfig().language;
                ApiCallback callback = new ApiCallback(owner, 8, email);
                okhttp3.MultipartBody.Builder method = new okhttp3.MultipartBody.Builder();
                // MultipartBody.FORM sends the body as multipart/form-data, so the text fields and
                // the optional photo go in one request.
                method.setType(MultipartBody.FORM);
                method.addFormDataPart("email", email);
                method.addFormDataPart("plainPassword", password);
                // A non-empty nick is sent alone. Otherwise first and last name are sent, and they
                // may be empty when registrationType is neither 0 nor 1. A type 1 user who also
                // typed a nick sends only the nick.
                if (!TextUtils.isEmpty(nick)) {
                    method.addFormDataPart("nick", nick);
                } else {
                    method.addFormDataPart("firstName", name);
                    method.addFormDataPart("lastName", surname);
                }
                method.addFormDataPart("isPublic", String.valueOf(true));
                method.addFormDataPart("guid", GroupRepository.getCurrentGroupGuid(true));
                if (photoFile != null) {
                    // The photo part gets a random file name ending in .jpeg, so the local file
                    // name is not sent.
                    String uuid = UUID.randomUUID().toString() + ".jpeg";
                    method.addFormDataPart("photo", uuid, okhttp3.RequestBody.create(photoFile, com.bumptech.glide.d_2.I("image/jpeg")));
                }
                StringBuilder sb2 = new StringBuilder();
                // The URL is base plus "/api/1", then the language segment only when language is
                // non-empty, then "/register.json" and the query from buildLangUuidQuery. With an
                // empty language it is base/api/1/register.json followed by that query.
                String baseUrl = (String) UrlUtils.getServerConfig(MKApp.di).serverUrl;
                sb2.append(baseUrl).append("/api/1");
                sb2.append(!TextUtils.isEmpty(language) ? UrlUtils.prefixWith("/", language) : "");
                sb2.append("/register.json").append(ApiClient.buildLangUuidQuery());
                // The outcome is handed to callback through a MultiTypeHolder that also holds the
                // same api and 1. onClick does nothing more after enqueue.
                api.postMultipart(sb2.toString(), method).enqueue(new MultiTypeHolder(api, 1, callback));
                return;
            case 1:
                // When no media picker is set, the tap is ignored.
                MediaPicker mediaPicker2 = owner.mediaPicker;
                if (mediaPicker2 != null) {
                    mediaPicker2.showSourceDialog();
                    return;
                }
                return;
            default:
                Intent intent = new Intent(owner.getActivity(), (Class<?>) PrivacyPolicyActivity.class);
                MKApp di2 = MKApp.di;
                // MKApp.di must be set on this path as well.
                Intrinsics.checkNotNull(di2);
                ConferenceGroup group = di2.getGroupRepository().getActiveGroupCached();
                // The policy screen gets the cached active group's id, or defaultText when there
                // is no group or its name is null.
                intent.putExtra("text", (group != null ? group.name : null) != null ? group.name : owner.defaultText);
                owner.startActivity(intent);
                // The transition is applied right after startActivity, fading the new screen in
                // while the current one stays in place. It is skipped when the fragment has no
                // activity.
                Activity activity2 = owner.getActivity();
                if (activity2 != null) {
                    activity2.overridePendingTransition(R.anim.fade_in, R.anim.stay);
                    return;
                }
                return;
        }
    }
}
