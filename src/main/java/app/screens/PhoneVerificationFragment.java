/*
 * Lets the user enter a phone number or email address and send it through UserApi.resetPassword,
 * and holds static helpers its listeners call for reloading, errors and confirmation. onCreateView
 * inflates the layout and builds PrivacyBinding. onViewCreated then reads ChatMessageInfo info, or
 * ConferenceGroup fallbackInfo when info is null, into mode, status, privacyVisible, inputType and
 * privacyUrl. Those values decide which views show and how the contact field behaves.
 * validateAndSubmit clears old errors and classifies the text as phone or email; sendCode then
 * shows a loading dialog and starts the request.
 */
package app.screens;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util2.DialogUtils;
import app.base.BaseFragment;
import app.callback.PrivacyBinding;
import app.core.UserApi;
import app.dialogs.MessageDialogFragment;
import app.events.DialogCallback;
import app.listeners.CheckedChangeListener;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import pl.elnobex.mkonferencja.model.ConferenceGroup;
import app.network.ApiError;
import app.sync.GroupRepository;
import app.ui.ClickDispatcher;
import app.ui2.MultiTextWatcher;
import app.ui2.SubmitCallback;
import app.util.AppHelpers;
import views.ViewUtils;
import app.text.StringUtils;
import pl.elnobex.mkonferencja.MKApp;

public final class PhoneVerificationFragment extends BaseFragment<PrivacyBinding> {

    public static final PhoneVerificationCompanion Companion = new PhoneVerificationCompanion();
    /**
     * Colour applied in onViewCreated to actionButton's tint and to the text of alternateButton
     * and optionalButton.
     */
    public int accentColor;
    /**
     * Copied from loginIdentifier. Values 1 and 2 each pick an input type and hint for
     * contactInput; any other value leaves the field as inflated.
     */
    public int inputType;
    public androidx.activity.result.ActivityResultLauncher resultLauncher;
    /**
     * Read only when info is null, and the only source of privacyUrl.
     */
    public ConferenceGroup fallbackInfo;
    /**
     * Takes priority over fallbackInfo for every setting read in onViewCreated.
     */
    public ChatMessageInfo info;
    /**
     * Copied from securityMode; a value of 4 or 5 makes extraInputLayout visible.
     */
    public int mode;
    /**
     * Starts empty and is overwritten only from fallbackInfo.privacyPolicy.
     */
    public String privacyUrl = "";
    /**
     * From canRegister. When false, infoCard and infoText are hidden unless info's registerType is
     * 2.
     */
    public boolean privacyVisible;
    /**
     * Kept if it was set before onViewCreated; otherwise filled with the current group guid.
     */
    public String sessionId;
    public int status;
    /**
     * Tint applied to submitButton in onViewCreated.
     */
    public int tintColor;
    // The view binding, under the two names this screen and its listeners read it by.
    public PrivacyBinding viewBinding;
    public PrivacyBinding binding;

    /**
     * Hands a new ServiceRefreshCoroutine to G9.B_2.w, together with a value built from the
     * fragment. The fragment itself is not passed to the coroutine.
     */
    public static final void launchLoad(PhoneVerificationFragment fragment) {
        G9.B_2.w(androidx.lifecycle.S_2.f(fragment), null, new ServiceRefreshCoroutine(2, null), 3);
    }

    /**
     * Sets MKApp's appConfig to null first, then starts a user fetch whose result goes to an
     * ApiResultHandler holding this fragment.
     */
    public static final void clearAndOpenDialog(PhoneVerificationFragment fragment) {
        MKApp mkApp = MKApp.instance;
        u9.h.b(mkApp);
        mkApp.appConfig = null;
        UserApi userInstance = new UserApi(fragment.getActivity());
        userInstance.fetchUser(new ApiResultHandler(fragment, 1));
    }

    /**
     * Starts from a default message and replaces it with the first matching case, checked in
     * order: code 0, then code 1009, then code 1018. For example, an error with code 0 gets the
     * second message and the other codes are never checked.
     */
    public static final void showErrorMessage(PhoneVerificationFragment fragment, ApiError error) {
        String errorMsg = fragment.getString(2131951930);
        u9.h.d(errorMsg, "getString(...)");
        if (error.code == 0) {
            errorMsg = fragment.getString(2131951968);
            u9.h.d(errorMsg, "getString(...)");
        } else if (error.hasCode(1009)) {
            errorMsg = fragment.getString(2131951937);
            u9.h.d(errorMsg, "getString(...)");
        } else if (error.hasCode(1018)) {
            errorMsg = fragment.getString(2131951974);
            u9.h.d(errorMsg, "getString(...)");
        }
        DialogUtils.showMessage(fragment, errorMsg, null, 6);
    }

    /**
     * The confirm type and input are carried by a DialogCallback held by the
     * MessageDialogFragment. Any exception while building or showing the dialog is swallowed, so
     * nothing appears and the caller carries on. For instance, getParentFragmentManager throws
     * when the fragment is not attached.
     */
    public static final void showConfirmDialog(PhoneVerificationFragment fragment, int confirmType, String input) {
        try {
            String actionText;
            if (confirmType == 0) {
                actionText = fragment.getString(2131952394);
            } else {
                actionText = fragment.getString(2131952394);
            }
            u9.h.b(actionText);
            DialogCallback callback = new DialogCallback(fragment, confirmType, input);
            MessageDialogFragment dialog = new MessageDialogFragment();
            dialog.callback = callback;
            dialog.message = actionText;
            dialog.show(fragment.getParentFragmentManager(), "Dialog");
        } catch (Exception ignored) {
        }
    }

    /**
     * Views are looked up one at a time, and id is set before each lookup. When a lookup returns
     * null, control falls out of the nested checks and the exception names exactly the view that
     * was missing.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        u9.h.e(inflater, "inflater");
        // attachToRoot is false, so container only supplies layout parameters. The inflated root
        // must be a LinearLayout, or the cast fails.
        View view = inflater.inflate(2131558551, container, false);
        LinearLayout root = (LinearLayout) view;
        int id = 2131361972;
        MaterialButton button1 = (MaterialButton) com.bumptech.glide.c_2.s(view, 2131361972);
        if (button1 != null) {
            id = 2131361982;
            MaterialButton button2 = (MaterialButton) com.bumptech.glide.c_2.s(view, 2131361982);
            if (button2 != null) {
                id = 2131361986;
                MaterialButton button3 = (MaterialButton) com.bumptech.glide.c_2.s(view, 2131361986);
                if (button3 != null) {
                    id = 2131362001;
                    MaterialButton button4 = (MaterialButton) com.bumptech.glide.c_2.s(view, 2131362001);
                    if (button4 != null) {
                        id = 2131362002;
                        MaterialButton button5 = (MaterialButton) com.bumptech.glide.c_2.s(view, 2131362002);
                        if (button5 != null) {
                            id = 2131362039;
                            // This card must exist for the screen to build, but it is not stored
                            // in the binding.
                            if ((MaterialCardView) com.bumptech.glide.c_2.s(view, 2131362039) != null) {
                                id = 2131362045;
                                MaterialCardView card = (MaterialCardView) com.bumptech.glide.c_2.s(view, 2131362045);
                                if (card != null) {
                                    id = 2131362059;
                                    CheckBox checkBox = (CheckBox) com.bumptech.glide.c_2.s(view, 2131362059);
                                    if (checkBox != null) {
                                        id = 2131362145;
                                        TextInputEditText input1 = (TextInputEditText) com.bumptech.glide.c_2.s(view, 2131362145);
                                        if (input1 != null) {
                                            id = 2131362163;
                                            TextInputEditText input2 = (TextInputEditText) com.bumptech.glide.c_2.s(view, 2131362163);
                                            if (input2 != null) {
                                                id = 2131362202;
                                                TextInputEditText input3 = (TextInputEditText) com.bumptech.glide.c_2.s(view, 2131362202);
                                                if (input3 != null) {
                                                    id = 2131362902;
                                                    TextInputLayout inputLayout1 = (TextInputLayout) com.bumptech.glide.c_2.s(view, 2131362902);
                                                    if (inputLayout1 != null) {
                                                        id = 2131362903;
                                                        TextInputLayout inputLayout2 = (TextInputLayout) com.bumptech.glide.c_2.s(view, 2131362903);
                                                        if (inputLayout2 != null) {
                                                            id = 2131362909;
                                                            TextInputLayout inputLayout3 = (TextInputLayout) com.bumptech.glide.c_2.s(view, 2131362909);
                                                            if (inputLayout3 != null) {
                                                                id = 2131363001;
                                                                TextView checkText = (TextView) com.bumptech.glide.c_2.s(view, 2131363001);
                                                                if (checkText != null) {
                                                                    // Reached only when all fifteen lookups succeeded;
                                                                    // both fields receive the same binding object.
                                                                    viewBinding = binding = new PrivacyBinding(root,
                                                                            button1,
                                                                            button2,
                                                                            button3,
                                                                            button4,
                                                                            button5,
                                                                            card,
                                                                            checkBox,
                                                                            input1,
                                                                            input2,
                                                                            input3,
                                                                            inputLayout1,
                                                                            inputLayout2,
                                                                            inputLayout3,
                                                                            checkText);
                                                                    u9.h.d(root, "getRoot(...)");
                                                                    return root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last id tried into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        u9.h.e(view, "view");
        // Registers a contract from androidx.fragment.app with a listener that holds this
        // fragment, and keeps the launcher in resultLauncher.
        androidx.activity.result.ActivityResultLauncher registration = registerForActivityResult(new androidx.fragment.app.e0(4), new app.ui2.CheckedChangeListener(11, this));
        resultLauncher = registration;
        if (sessionId == null) {
            sessionId = GroupRepository.getCurrentGroupGuid(false);
        }
        // info wins. fallbackInfo is read only when info is null, and only that branch sets
        // privacyUrl. If both are null, the fields keep what they already held (0 and false unless
        // set beforehand).
        if (info != null) {
            mode = info.securityMode;
            status = info.registerType;
            privacyVisible = info.canRegister;
            inputType = info.loginIdentifier;
        } else if (fallbackInfo != null) {
            mode = fallbackInfo.securityMode;
            status = fallbackInfo.registerType;
            privacyVisible = fallbackInfo.canRegister;
            String privacyTitle = fallbackInfo.privacyPolicy;
            u9.h.d(privacyTitle, "privacyPolicy");
            privacyUrl = privacyTitle;
            inputType = fallbackInfo.loginIdentifier;
        }
        // For example, securityMode 5 shows extraInputLayout; any other mode leaves it as
        // inflated.
        if (mode == 4 || mode == 5) {
            PrivacyBinding binding = viewBinding;
            if (binding != null) {
                binding.extraInputLayout.setVisibility(View.VISIBLE);
            }
        }
        PrivacyBinding binding = viewBinding;
        if (binding != null) {
            // The four buttons share one listener class, told apart by index: 0 submit, 1 action,
            // 2 optional, 3 alternate.
            binding.submitButton.setOnClickListener(new RegisterClickListener2(this, 0));
        }
        binding = viewBinding;
        if(binding != null) {
            ViewUtils.applyTint(binding.submitButton, tintColor);
        }
        binding = viewBinding;
        if (binding != null) {
            ViewUtils.applyTint(binding.actionButton, accentColor);
        }

        // Legal agreement block
        boolean hasPrivacyLinks = AppHelpers.isNotEmpty(info != null ? info.termsLabel : null);
        // At most one setupPrivacyBox call runs. The info call runs when info has a termsLabel;
        // the fallback call runs only when info is null and fallbackInfo has one. If info exists
        // without a label, fallbackInfo is ignored and the privacy views stay as inflated.
        if (hasPrivacyLinks) {
            setupPrivacyBox(info != null ? info.terms : null, info != null ? info.termsLabel : null);
        }
        if (info == null && AppHelpers.isNotEmpty(fallbackInfo != null ? fallbackInfo.termsLabel : null)) {
            setupPrivacyBox(fallbackInfo != null ? fallbackInfo.terms : null, fallbackInfo != null ? fallbackInfo.termsLabel : null);
        }
        if (!privacyVisible) {
            binding = viewBinding;
            if (binding != null) {
                binding.infoCard.setVisibility(View.GONE);
            }
            binding = viewBinding;
            if (binding != null) {
                binding.infoText.setVisibility(View.GONE);
            }
        }
        // This runs after the privacyVisible block. Info with registerType 2 shows infoCard and
        // infoText again even when canRegister was false, and hides optionalButton. It reads info
        // directly, so fallbackInfo's registerType never triggers it.
        if (info != null && info.registerType == 2) {
            binding = viewBinding;
            if (binding != null) {
                binding.infoCard.setVisibility(View.VISIBLE);
            }
            binding = viewBinding;
            if (binding != null) {
                binding.infoText.setVisibility(View.VISIBLE);
            }
            binding = viewBinding;
            if (binding != null) {
                binding.optionalButton.setVisibility(View.GONE);
            }
        }

        binding = viewBinding;
        if (binding != null) {
            binding.actionButton.setOnClickListener(new RegisterClickListener2(this, 1));
        }
        binding = viewBinding;
        if (binding != null) {
            binding.optionalButton.setOnClickListener(new RegisterClickListener2(this, 2));
        }
        binding = viewBinding;
        if (binding != null) {
            binding.alternateButton.setOnClickListener(new RegisterClickListener2(this, 3));
        }
        binding = viewBinding;
        if (binding != null) {
            binding.alternateButton.setTextColor(accentColor);
        }
        binding = viewBinding;
        if (binding != null) {
            binding.optionalButton.setTextColor(accentColor);
        }
        binding = viewBinding;
        if (binding != null) {
            binding.contactInput.addTextChangedListener(new MultiTextWatcher(5, this));
        }
        // Both cases use the same helper text and differ only in input type and hint. Any other
        // value changes nothing here.
        switch (inputType) {
            case 1: {
                binding = viewBinding;
                if (binding != null) {
                    binding.contactInput.setInputType(3);
                }
                binding = viewBinding;
                // The layout is found from the input field rather than through the binding. If
                // none is found, the hint and helper text are skipped.
                TextInputLayout inputLayout = StringUtils.findInputLayout(binding != null ? binding.contactInput : null);
                if (inputLayout != null) {
                    inputLayout.setHint(getString(2131952443));
                }
                binding = viewBinding;
                inputLayout = StringUtils.findInputLayout(binding != null ? binding.contactInput : null);
                if (inputLayout != null) {
                    inputLayout.setHelperText(getString(2131952110));
                }
                break;
            }
            case 2: {
                binding = viewBinding;
                if (binding != null) {
                    binding.contactInput.setInputType(1);
                }
                binding = viewBinding;
                TextInputLayout inputLayout = StringUtils.findInputLayout(binding != null ? binding.contactInput : null);
                if (inputLayout != null) {
                    inputLayout.setHint(getString(2131951903));
                }
                binding = viewBinding;
                inputLayout = StringUtils.findInputLayout(binding != null ? binding.contactInput : null);
                if (inputLayout != null) {
                    inputLayout.setHelperText(getString(2131952110));
                }
                break;
            }
        }
    }

    /**
     * Phone is tried before email, so text that passes both checks is sent as type 1; type 0 means
     * email. Text that passes neither sets an error on contactInputLayout and moves focus to the
     * field, and nothing is sent.
     */
    public final void validateAndSubmit() {
        this.clearErrors();
        PrivacyBinding binding = viewBinding;
        String auth = StringUtils.getText(binding != null ? binding.contactInput : null);
        if (AppHelpers.isValidPhone(auth)) {
            this.sendCode(1, auth);
        } else if (AppHelpers.isValidEmail(auth)) {
            this.sendCode(0, auth);
        } else {
            binding = viewBinding;
            if (binding != null) {
                TextInputLayout inputField = binding.contactInputLayout;
                if (inputField != null) {
                    inputField.setError(this.getString(2131951971));
                }
            }

            binding = viewBinding;
            if (binding != null) {
                View focusedInput = binding.contactInput;
                if (focusedInput != null) {
                    focusedInput.requestFocus();
                }
            }

        }
    }

    /**
     * Removes errors from all three input layouts, so messages from an earlier attempt do not stay
     * visible.
     */
    public final void clearErrors() {
        PrivacyBinding binding = viewBinding;
        if (binding != null) {
            TextInputLayout emailInput = binding.contactInputLayout;
            if (emailInput != null) {
                emailInput.setError(null);
            }
        }

        binding = viewBinding;
        if (binding != null) {
            TextInputLayout phoneInput = binding.secondInputLayout;
            if (phoneInput != null) {
                phoneInput.setError(null);
            }
        }

        binding = viewBinding;
        if (binding != null) {
            TextInputLayout msgInput = binding.extraInputLayout;
            if (msgInput != null) {
                msgInput.setError(null);
            }
        }

    }

    /**
     * verificationType is 1 for a phone number and 0 for an email, as chosen in validateAndSubmit.
     * The loading dialog is shown before the request starts. SubmitCallback gets the same type and
     * value that were sent.
     */
    public final void sendCode(int verificationType, String authInput) {
        String normalizedAuth = authInput;
        if (verificationType == 1 && !D9.h.W(normalizedAuth, "+", false)) {
            normalizedAuth = "".concat(normalizedAuth);
        }
        String loadingMsg = this.getString(2131952523);
        u9.h.d(loadingMsg, "getString(...)");
        this.showDialogMessage(loadingMsg);
        UserApi userApi = new UserApi(this.getActivity());
        userApi.resetPassword(verificationType, normalizedAuth, new SubmitCallback(this, verificationType, normalizedAuth, 3));
    }

    /**
     * privacyUrl here is the argument, not the field. An empty title hides both the checkbox and
     * the policy button. Otherwise the checkbox shows the title, submitButton is disabled, and a
     * CheckedChangeListener holding this fragment is attached to the checkbox.
     */
    public final void setupPrivacyBox(String privacyUrl, String privacyTitle) {
        if (AppHelpers.isEmpty(privacyTitle)) {
            PrivacyBinding binding = viewBinding;
            if (binding != null) {
                binding.privacyCheckBox.setVisibility(View.GONE);
            }
            binding = viewBinding;
            if (binding != null) {
                binding.privacyPolicyButton.setVisibility(View.GONE);
            }
        } else {
            PrivacyBinding binding = viewBinding;
            if (binding != null) {
                binding.privacyCheckBox.setVisibility(View.VISIBLE);
            }

            binding = viewBinding;
            if (binding != null) {
                binding.privacyCheckBox.setText(TextUtils.isEmpty(privacyTitle) ? this.getString(2131951650) : privacyTitle);
            }

            binding = viewBinding;
            if(binding != null) {
                binding.submitButton.setEnabled(false);
            }

            binding = viewBinding;
            if(binding != null) {
                binding.privacyCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(1, this));
            }

            binding = viewBinding;
            if (binding != null) {
                binding.privacyPolicyButton.setText(Html.fromHtml("" + this.getString(2131952271) + "", 0));
            }

            binding = viewBinding;
            if (binding != null) {
                // The policy button appears only when a URL was passed. A click hands that URL to
                // ClickDispatcher with code 20.
                binding.privacyPolicyButton.setVisibility(!AppHelpers.isEmpty(privacyUrl) ? View.VISIBLE : View.GONE);
            }

            binding = viewBinding;
            if(binding != null) {
                binding.privacyPolicyButton.setOnClickListener(new ClickDispatcher(this, 20, privacyUrl));
            }

        }
    }
}
