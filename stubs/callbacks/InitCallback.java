// Stand-in for a library internal that only a DeferredTask kind nothing constructs reaches (emoji2 MetadataRepoLoaderCallback); only the members the project names.
package callbacks;

import metadata.AuthStore;

public interface InitCallback {
    void onLoaded(AuthStore metadataRepo);

    void onFailed(Throwable throwable);
}
