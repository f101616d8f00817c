package di;

import dagger.hilt.internal.GeneratedComponent;
import inject.ViewModelEntryPoint;
import viewmodelfactory.FactoryEntryPoint;

/**
 * The activity component Hilt generates: it hands the view-model factory the application and
 * activity-retained components it was built from.
 */
public final class ActivityComponent implements GeneratedComponent, FactoryEntryPoint, ViewModelEntryPoint {
    public final ComponentFactory singletonComponent;
    public final ComponentHolder retainedComponent;

    public ActivityComponent(ComponentFactory singletonComponent, ComponentHolder retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ComponentFactory getSingletonComponent() {
        return singletonComponent;
    }

    @Override
    public ComponentHolder getRetainedComponent() {
        return retainedComponent;
    }
}
