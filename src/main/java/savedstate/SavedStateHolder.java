package savedstate;

import androidx.lifecycle.viewmodel.CreationExtras;

/** The creation extras a retained activity component hands to the view models it creates. */
public final class SavedStateHolder {
    public CreationExtras extras;
}
