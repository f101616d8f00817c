// Stand-in for Glide's Options, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package encoding;

public class Options {
}
