package viewmodels;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import di.ComponentFactory;
import di.ComponentHolder;
import entrypoints.EntryPoints;
import hilt.ActivityViewModel;

/**
 * Hilt's factory of an activity's retained view model (kind 1, owner the activity): it builds the
 * activity-retained component from the application's component and keeps it in an
 * ActivityViewModel, which outlives configuration changes.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final Object owner;

    public ViewModelFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        ComponentFactory application = (ComponentFactory) EntryPoints.get(ComponentFactory.class, ((Activity) owner).getApplication());
        return modelClass.cast(new ActivityViewModel(new ComponentHolder(application), null));
    }
}
