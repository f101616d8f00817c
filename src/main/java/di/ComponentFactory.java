package di;

import application.ApplicationEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import modules.ApplicationModule;

/** The application (singleton) component Hilt generates for MKApp, over the application module. */
public final class ComponentFactory implements GeneratedComponent, ApplicationEntryPoint {
    public final ApplicationModule module;

    public ComponentFactory(ApplicationModule module) {
        this.module = module;
    }
}
