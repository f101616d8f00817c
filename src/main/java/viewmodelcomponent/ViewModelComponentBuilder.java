package viewmodelcomponent;

import di.ComponentFactory;
import di.ComponentHolder;

/** Builds the view-model components of one activity from its application and retained components. */
public final class ViewModelComponentBuilder {
    public final ComponentFactory singletonComponent;
    public final int kind;
    public final ComponentHolder retainedComponent;

    public ViewModelComponentBuilder(ComponentFactory singletonComponent, int kind, ComponentHolder retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.kind = kind;
        this.retainedComponent = retainedComponent;
    }
}
