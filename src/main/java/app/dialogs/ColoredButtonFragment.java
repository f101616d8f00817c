/*
 * Shows a single button tinted with the accent colour and hands its clicks to a ClickDispatcher
 * bound to this fragment. The accent comes from the app configuration when one is loaded,
 * otherwise from a colour resource, and close dismisses the dialog.
 */
package app.dialogs;

import app.base.ClickDispatcher;
import app.dispatch2.ServiceFactory;
import androidx.fragment.app.DialogFragment;
import kotlin.jvm.functions.Function0;
import app.sync.AppConfig;
import views.ViewUtils;
import pl.elnobex.mkonferencja.MKApp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public final class ColoredButtonFragment extends DialogFragment {
    public static final AgendaFragment Companion = new AgendaFragment();
    public Function0 itemFactory;

    public ColoredButtonFragment() {
        // itemFactory starts with a ServiceFactory instance, so it is non-null before any caller
        // replaces it.
        this.itemFactory = new ServiceFactory(8);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2131558503, container, false);
        Button button = (Button) root.findViewById(2131361943);
        MKApp mkApp = MKApp.instance;
        AppConfig config = mkApp.getAppConfig();
        int accentColor;
        if (config != null) {
            accentColor = config.colorAccent;
        } else {
            Context context = MKApp.instance;
            accentColor = context.getColor(2131099684);
        }

        ViewUtils.tintButton(button, accentColor);
        // The dispatcher is given this fragment as its target, which is how it can reach close.
        button.setOnClickListener(new ClickDispatcher(20, this));
        return root;
    }

    /** Closes the dialog (the button's action runs first). */
    public final void close() {
        dismiss();
    }
}
