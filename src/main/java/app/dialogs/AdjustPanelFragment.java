/*
 * Shows a panel of three buttons and reports which one was tapped through the onAdjust callback.
 * Each button gets an AdjustClickListener that invokes onAdjust and then dismisses the dialog, so
 * a tap always closes the panel.
 */
package app.dialogs;

import app.conference.query.ProductQueryFunction;
import androidx.fragment.app.DialogFragment;
import kotlin.jvm.functions.Function1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class AdjustPanelFragment extends DialogFragment {
    public static final AdjustPanelCompanion Companion = new AdjustPanelCompanion();
    public Function1 onAdjust;

    public AdjustPanelFragment() {
        // A default callback is set here, so a tap has something to invoke even when no caller
        // assigns onAdjust.
        this.onAdjust = new ProductQueryFunction(10);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2131558498, container, false);
        View decreaseButton = root.findViewById(2131362482);
        View neutralButton = root.findViewById(2131362483);
        View increaseButton = root.findViewById(2131362487);
        decreaseButton.setOnClickListener(new AdjustClickListener(this, 0));
        neutralButton.setOnClickListener(new AdjustClickListener(this, 1));
        // Action 2 is neither 0 nor 1, so AdjustClickListener passes -1 to onAdjust for this
        // button.
        increaseButton.setOnClickListener(new AdjustClickListener(this, 2));
        return root;
    }
}
