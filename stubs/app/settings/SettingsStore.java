// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.settings;

public class SettingsStore {
    public Storage storage;

    /** Where the settings are written. */
    public static class Storage {
        public void save(String a0) {
            throw new UnsupportedOperationException();
        }
    }
}
