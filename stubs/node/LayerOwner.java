// Stand-in for a library internal that only code nothing constructs reaches (Compose's OwnedLayer); only the members the project names.
package node;

public interface LayerOwner {
}
