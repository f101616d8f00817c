package app.ui3;

import util.ValueCallback;

/**
 * Holds one ValueCallback reference that is set once, at construction.
 */
public final class ValueHolder {
	public final ValueCallback value;

	public ValueHolder(ValueCallback ref) {
		value = ref;
	}
}
