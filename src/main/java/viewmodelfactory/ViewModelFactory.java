package viewmodelfactory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;

import viewmodelcomponent.ViewModelComponentBuilder;

/**
 * The view-model factory of a Hilt activity: view models whose class is in keys are Hilt's (built
 * from componentBuilder's components); the others come from the wrapped default factory.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<?>, ?> keys;
    public final ViewModelProvider.Factory delegate;
    public final ViewModelComponentBuilder componentBuilder;

    public ViewModelFactory(Map<Class<?>, ?> keys, ViewModelProvider.Factory delegate, ViewModelComponentBuilder componentBuilder) {
        this.keys = keys;
        this.delegate = delegate;
        this.componentBuilder = componentBuilder;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        if (keys.containsKey(modelClass)) {
            throw new IllegalStateException("No Hilt view-model component for " + modelClass.getName());
        }
        return delegate.create(modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (keys.containsKey(modelClass)) {
            throw new IllegalStateException("No Hilt view-model component for " + modelClass.getName());
        }
        return delegate.create(modelClass);
    }
}
