package g9;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pl.elnobex.mkonferencja.view.DateEditText;

/**
 * One-argument callback; kind picks what it does with the value, capture is the object it acts
 * on. Kind 4 (DateEditText's date picker) writes the confirmed selection, in epoch milliseconds,
 * into the DateEditText held in capture.
 */
public final class e_2 implements Function1 {
    public final int kind;
    public final Object capture;

    public e_2(int kind, Object capture) {
        this.kind = kind;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object value) {
        DateEditText.setDateFromMillis((DateEditText) this.capture, (Long) value);
        return Unit.INSTANCE;
    }
}
