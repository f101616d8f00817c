// Stands for Hilt's internal entry point that builds activity components (ActivityComponentManager.ActivityComponentBuilderEntryPoint)
package hilt;

public interface ActivityViewHolder {
}
