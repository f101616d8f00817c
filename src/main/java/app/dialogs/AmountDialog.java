/*
 * Asks for an amount in a non-cancelable alert with a text field between minus and plus image
 * buttons. The field opens at a minimum derived from baseAmount, increment and fallbackAmount,
 * written with two decimals. addAmount shifts the parsed value by a delta and then calls
 * ensureMinimum, which pushes any value below that minimum back up to it. Button tints come from
 * the app configuration's accent colour, or from a colour resource when no configuration is
 * loaded.
 */
package app.dialogs;

import app.alerts.DialogBuilder;
import app.base.DialogClickListener;
import app.content.ContentInfoHolder;
import app.sync.AppConfig;
import app.ui2.MultiTextWatcher;
import app.text.StringUtils;
import views.ViewUtils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;

import java.util.Arrays;

import pl.elnobex.mkonferencja.MKApp;

public final class AmountDialog extends DialogFragment {
    public static final AmountDialogCompanion Companion = new AmountDialogCompanion();
    /**
     * The minimum is baseAmount plus increment when baseAmount is above zero, otherwise
     * fallbackAmount; for example a base of 10 and an increment of 0.5 give 10.50, while a base of
     * 0 falls back.
     */
    public double increment;
    public double baseAmount;
    public double fallbackAmount;
    public ContentInfoHolder amountProvider;
    public ImageButton plusButton;
    public AppCompatEditText amountField;
    public ImageButton minusButton;

    public AmountDialog() {
    }

    // Raises the entered amount to the minimum allowed value.
    public final void ensureMinimum() {
        double baseAmount = this.baseAmount;
        double amount;
        // A zero or negative baseAmount counts as unset, so fallbackAmount is used instead.
        if (baseAmount > 0.0) {
            amount = baseAmount + this.increment;
        } else {
            amount = this.fallbackAmount;
        }

        try {
            double currentAmount = StringUtils.parseDouble(this.amountField);
            // The value is only raised here, never lowered, and the field must exist before it is
            // rewritten.
            if (currentAmount < amount && this.amountField != null) {
                this.amountField.setText(String.format("%.2f", Arrays.copyOf(new Object[]{amount}, 1)));
            }
        } catch (Exception exception) {
            // unreadable input is left as it is
        }

    }

    /**
     * With the field at 12.00, a delta of -5 and a minimum of 10.50, 7.00 is written first and
     * then ensureMinimum replaces it with 10.50.
     */
    public final void addAmount(double amount) {
        double currentAmount = StringUtils.parseDouble(this.amountField);
        amount += currentAmount;
        if (this.amountField != null) {
            this.amountField.setText(String.format("%.2f", Arrays.copyOf(new Object[]{amount}, 1)));
        }

        this.ensureMinimum();
    }

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(this.requireActivity(), 0);
        builder.params.cancelable = false;
        View fragmentView = View.inflate(this.getActivity(), 2131558496, null);
        this.minusButton = (ImageButton) fragmentView.findViewById(2131361966);
        this.plusButton = (ImageButton) fragmentView.findViewById(2131361977);
        this.amountField = (AppCompatEditText) fragmentView.findViewById(2131362153);
        builder.setView(fragmentView);
        builder.setNegativeButton(this.getString(2131951786), null);
        builder.setPositiveButton(this.getString(2131951768), new DialogClickListener(this, 2));
        if (this.minusButton != null) {
            // The accent lookup is repeated for each button; both fall back to the same colour
            // resource when getAppConfig returns null.
            MKApp mkApp = MKApp.instance;
            AppConfig config = mkApp.getAppConfig();
            int accentColor;
            if (config != null) {
                accentColor = config.colorAccent;
            } else {
                Context context = MKApp.instance;
                accentColor = context.getColor(2131099684);
            }

            ViewUtils.tintImageButton(this.minusButton, accentColor);
        }

        if (this.plusButton != null) {
            MKApp mkApp = MKApp.instance;
            AppConfig config = mkApp.getAppConfig();
            int color2;
            if (config != null) {
                color2 = config.colorAccent;
            } else {
                Context context = MKApp.instance;
                color2 = context.getColor(2131099684);
            }

            ViewUtils.tintImageButton(this.plusButton, color2);
        }

        if (this.minusButton != null) {
            this.minusButton.setOnClickListener(new BaseItemAdapter(this, 0));
        }

        if (this.plusButton != null) {
            this.plusButton.setOnClickListener(new BaseItemAdapter(this, 1));
        }

        // This is the same rule as in ensureMinimum, so the field opens exactly at the minimum.
        double defaultAmount;
        if (this.baseAmount > 0.0) {
            defaultAmount = this.baseAmount + this.increment;
        } else {
            defaultAmount = this.fallbackAmount;
        }

        if (this.amountField != null) {
            this.amountField.setText(String.format("%.2f", Arrays.copyOf(new Object[]{defaultAmount}, 1)));
        }

        // The watcher is attached after the initial text is set, so that first setText does not
        // reach it.
        if (this.amountField != null) {
            this.amountField.addTextChangedListener(new MultiTextWatcher(2, this));
        }

        return builder.create();
    }


}
