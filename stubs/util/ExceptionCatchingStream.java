// Stand-in for Glide's ExceptionPassthroughInputStream, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package util;

public class ExceptionCatchingStream {
    public java.io.IOException exception;
}
