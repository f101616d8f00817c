// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.util;

public interface ListenerCall {
    void fetch(app.paragraph.ParagraphContext a0, java.util.function.Consumer a1);
    void invoke(Object a0);
}
