/*
 * Builds a login screen from a scroll layout holding a button, two text inputs, a content
 * container and two text views, of which the binding keeps the scroll root, the button and both
 * inputs. onViewCreated disables the button, tints it with the session accent colour, and attaches
 * a click dispatcher to it and a text watcher to the first input. Each step there re-reads viewRef
 * and skips its work when it is null.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.base.BaseFragment;
import app.base.ClickDispatcher;
import app.callback.LoginBinding;
import views.ViewUtils;
import app.sync.AppConfig;
import app.ui2.MultiTextWatcher;

public final class LoginFragment extends BaseFragment<LoginBinding> {

    public static final SpareHolder Companion = new SpareHolder();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(2131558543, container, false);
        // i tracks the id being looked up, so the exception below names the first required view
        // that is missing, for example the second text view's id when only that one is absent.
        int i = 2131361994;
        MaterialButton button = (MaterialButton) c_2.s(inflate, 2131361994);
        if (button != null) {
            int i2 = 2131362148;
            TextInputEditText textInputEditText = (TextInputEditText) c_2.s(inflate, 2131362148);
            if (textInputEditText != null) {
                int i3 = 2131362149;
                TextInputEditText textInputEditText2 = (TextInputEditText) c_2.s(inflate, 2131362149);
                if (textInputEditText2 != null) {
                    int i4 = 2131362494;
                    // The container and the two text views must exist for inflation to succeed,
                    // even though the binding does not hold them.
                    LinearLayout appContentContainer = (LinearLayout) c_2.s(inflate, 2131362494);
                    if (appContentContainer != null) {
                        int i5 = 2131362987;
                        TextView textView = (TextView) c_2.s(inflate, 2131362987);
                        if (textView != null) {
                            int i6 = 2131362988;
                            TextView textView2 = (TextView) c_2.s(inflate, 2131362988);
                            if (textView2 != null) {
                                this.viewRef = new LoginBinding((ScrollView) inflate, button, textInputEditText, textInputEditText2);
                                return inflate;
                            }
                            i = i6;
                        } else {
                            i = i5;
                        }
                    } else {
                        i = i4;
                    }
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoginBinding binding = (LoginBinding) this.viewRef;
        if (binding != null) {
            // The button starts disabled before its colour and click listener are set.
            binding.button.setEnabled(false);
        }
        LoginBinding binding2 = (LoginBinding) this.viewRef;
        if (binding2 != null) {
            MaterialButton button = binding2.button;
            AppConfig session = getSession();
            // Without a session the fallback is ViewCompat.MEASURED_STATE_MASK, 0xFF000000, which
            // as a colour int is opaque black.
            ViewUtils.buttonBackgroundColor(button, session != null ? session.colorAccent : ViewCompat.MEASURED_STATE_MASK);
        }
        LoginBinding binding3 = (LoginBinding) this.viewRef;
        if (binding3 != null) {
            binding3.button.setOnClickListener(new ClickDispatcher(24, this));
        }
        LoginBinding binding4 = (LoginBinding) this.viewRef;
        if (binding4 != null) {
            // Only the first input gets the watcher; the second input has no listener attached in
            // this method.
            binding4.firstInput.addTextChangedListener(new MultiTextWatcher(4, this));
        }
    }
}
