// Stand-in for a library internal that only a DeferredTask kind nothing constructs reaches (Firebase Crashlytics UserMetadata.SerializeableKeysMap); only the members the project names.
package app.events;

public class MetadataKeysMap {
    public Object pendingWrite;
    public Object keys;
    public Object writer;
    public boolean isInternal;
}
