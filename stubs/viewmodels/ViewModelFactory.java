// Stands for Hilt's internal factory of the activity-retained view model (ActivityRetainedComponentManager); nothing reaches it while MKApp's component path is not taken
package viewmodels;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final Object owner;

    public ViewModelFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
