// Stand-in for a key of the pasted collection code, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package runtime;

public class ContentKey {
}
