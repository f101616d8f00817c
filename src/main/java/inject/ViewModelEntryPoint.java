package inject;

import di.ComponentFactory;
import di.ComponentHolder;

/** What a Hilt view-model factory is built from: the application and activity-retained components. */
public interface ViewModelEntryPoint {
    ComponentFactory getSingletonComponent();

    ComponentHolder getRetainedComponent();
}
