// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.events;

public class MetadataKeys {

    public MetadataKeys() {
    }

    public MetadataKeys(Object a0, boolean a1) {
    }
}
