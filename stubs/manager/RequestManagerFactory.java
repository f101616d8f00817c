// Stand-in for Glide's RequestManagerRetriever.RequestManagerFactory, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package manager;

public interface RequestManagerFactory {
}
