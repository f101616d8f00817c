package app.ui3;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import util.ValueCallback;

/**
 * Holds one ValueCallback reference that is set once, at construction.
 */
public final class ValueHolder implements MaterialPickerOnPositiveButtonClickListener {
	public final ValueCallback value;

	public ValueHolder(ValueCallback ref) {
		value = ref;
	}

	/** Hands the confirmed selection to the callback. */
	@Override
	public void onPositiveButtonClick(Object selection) {
		value.invoke(selection);
	}
}
