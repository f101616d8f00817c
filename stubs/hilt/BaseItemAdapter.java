// Stands for Hilt's internal entry point of the retained lifecycle (ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint)
package hilt;

public interface BaseItemAdapter {
}
