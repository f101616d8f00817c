// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.util;

public interface ListenerCall {
    default void fetch(app.paragraph.ParagraphContext a0, java.util.function.Consumer a1) {
        throw new UnsupportedOperationException();
    }
    default void invoke(Object a0) {
        throw new UnsupportedOperationException();
    }
}
