package di;

import dagger.hilt.internal.GeneratedComponent;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import viewmodels.ComponentCleaner;

/**
 * The activity-retained component Hilt generates for MKApp: kept in an activity's retained view
 * model, it outlives configuration changes. factory is the application component it belongs to,
 * parent the retained component the activity components are built from, cleanerProvider gives
 * what releases it when the view model is cleared.
 */
public final class ComponentHolder implements GeneratedComponent {
    public ComponentFactory factory;
    public ComponentHolder parent;
    public Provider<?> cleanerProvider;

    /** The retained component of one activity, under the application component: its lifecycle is made once. */
    public ComponentHolder(ComponentFactory factory) {
        this.factory = factory;
        this.parent = this;
        this.cleanerProvider = DoubleCheck.provider((Provider<ComponentCleaner>) ComponentCleaner::new);
    }
}
