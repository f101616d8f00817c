/*
 * Shows a PIN screen built from one inflated layout whose views are stored in the binding field
 * and wired up in onCreate. A PIN saved under "pin" in the "publicConfig" EncryptedPrefs decides
 * whether the second input layout and the TextView stay visible. That decision travels in a shared
 * boolean ref to the MaterialButton's listener, together with the same prefs object. Calls to
 * finish are ignored until onStop has run, and onResume clears focus from both text inputs each
 * time the screen returns.
 */
package pl.elnobex.mkonferencja.activities;

import app.crashlytics.CrashlyticsController;

import app.ui2.MultiClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.ClickDispatcher;

import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.sync.EncryptedPrefs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LockScreenActivity extends AppCompatActivity {
    /**
     * Holds the views found in onCreate under reused field names: key is the MaterialButton,
     * fileRoot the ImageButton, config and rootDir the two text inputs, segments and counters the
     * two input layouts, and indexes the TextView. Every later read null-checks it and throws an
     * uninitialized-property error if onCreate has not set it.
     */
    public CrashlyticsController binding;
    /**
     * Starts false and is only ever set to true, in onStop, and is never cleared; finish reads it
     * to decide whether to close.
     */
    public boolean finishAllowed;
    public static final int RESULT_NONE = 0;

    // The lock screen can only be closed once the activity has been stopped.
    @Override
    public final void finish() {
        if (this.finishAllowed) {
            super.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(2131558443, null, false);
        // Each required child is fetched in turn and null-checked, and missingId is updated just
        // before each fetch. The first null one therefore falls out of the nested ifs to the throw
        // at the end, which names that id's resource. The LinearLayout is checked here but not
        // kept in the binding.
        int missingId = 2131361975;
        MaterialButton materialButton = (MaterialButton) c_2.s(inflate, 2131361975);
        if (materialButton != null) {
            missingId = 2131361976;
            ImageButton imageButton = (ImageButton) c_2.s(inflate, 2131361976);
            if (imageButton != null) {
                missingId = 2131362168;
                TextInputEditText textInputEditText = (TextInputEditText) c_2.s(inflate, 2131362168);
                if (textInputEditText != null) {
                    missingId = 2131362169;
                    TextInputEditText confirmPinInput = (TextInputEditText) c_2.s(inflate, 2131362169);
                    if (confirmPinInput != null) {
                        missingId = 2131362481;
                        LinearLayout linearLayout = (LinearLayout) c_2.s(inflate, 2131362481);
                        if (linearLayout != null) {
                            missingId = 2131362899;
                            TextInputLayout textInputLayout = (TextInputLayout) c_2.s(inflate, 2131362899);
                            if (textInputLayout != null) {
                                missingId = 2131362900;
                                TextInputLayout confirmPinLayout = (TextInputLayout) c_2.s(inflate, 2131362900);
                                if (confirmPinLayout != null) {
                                    missingId = 2131363031;
                                    TextView textView = (TextView) c_2.s(inflate, 2131363031);
                                    if (textView != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        CrashlyticsController viewBinding = new CrashlyticsController();
                                        viewBinding.key = materialButton;
                                        viewBinding.fileRoot = imageButton;
                                        viewBinding.config = textInputEditText;
                                        viewBinding.rootDir = confirmPinInput;
                                        viewBinding.segments = textInputLayout;
                                        viewBinding.counters = confirmPinLayout;
                                        viewBinding.indexes = textView;
                                        this.binding = viewBinding;
                                        setContentView(constraintLayout);
                                        EncryptedPrefs encryptedPrefs = new EncryptedPrefs("publicConfig", false);
                                        // A Ref.BooleanRef is used instead of a plain local
                                        // boolean so that the listener created below holds the
                                        // same mutable value.
                                        Ref.BooleanRef mutableFlag = new Ref.BooleanRef();
                                        // A null or empty saved PIN leaves both fields visible and
                                        // the flag false. Any non-empty PIN hides the second input
                                        // layout and the TextView and sets the flag to true, so
                                        // the listener receives whether a non-empty PIN was
                                        // stored.
                                        String savedPin = encryptedPrefs.getString("pin", "");
                                        if (savedPin != null && savedPin.length() != 0) {
                                            CrashlyticsController pinLayoutBinding = this.binding;
                                            if (pinLayoutBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((TextInputLayout) pinLayoutBinding.counters).setVisibility(8);
                                            CrashlyticsController pinLabelBinding = this.binding;
                                            if (pinLabelBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((TextView) pinLabelBinding.indexes).setVisibility(8);
                                            mutableFlag.element = true;
                                        }
                                        CrashlyticsController backBinding = this.binding;
                                        if (backBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((ImageButton) backBinding.fileRoot).setOnClickListener(new ClickDispatcher(3, this));
                                        CrashlyticsController unlockBinding = this.binding;
                                        if (unlockBinding != null) {
                                            ((MaterialButton) unlockBinding.key).setOnClickListener(new MultiClickListener(this, mutableFlag, encryptedPrefs, 2));
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        // This runs on every return to the foreground, so neither PIN input keeps focus it held
        // before the screen was paused.
        super.onResume();
        CrashlyticsController pinBinding = this.binding;
        if (pinBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextInputEditText) pinBinding.config).clearFocus();
        CrashlyticsController confirmBinding = this.binding;
        if (confirmBinding != null) {
            ((TextInputEditText) confirmBinding.rootDir).clearFocus();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The flag must be set before finish is called, because the overridden finish checks it;
        // in the other order the call would be ignored. As a result the screen closes whenever it
        // is stopped.
        this.finishAllowed = true;
        finish();
    }
}
