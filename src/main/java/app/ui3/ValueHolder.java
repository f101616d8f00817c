/*
 * Adapts a Kotlin one-argument function into a Material date picker positive-button listener,
 * which forwards whatever selection object the picker confirms.
 */
package app.ui3;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

public final class ValueHolder implements MaterialPickerOnPositiveButtonClickListener {
	public final Function1 value;

	public ValueHolder(Function1 ref) {
		value = ref;
	}

	/** Hands the confirmed selection to the callback. */
	@Override
	public void onPositiveButtonClick(Object selection) {
		value.invoke(selection);
	}
}
