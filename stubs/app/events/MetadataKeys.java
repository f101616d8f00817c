// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.events;

public class MetadataKeys {

    public MetadataKeys() {
    }

    public MetadataKeys(Object a0, Object a1) {
    }
}
