// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.pipeline.message;

public class MessageType {
    public Object category;
    public Object subtype;
    public Object variant;

    public Object create() {
        throw new UnsupportedOperationException();
    }

    public static app.pipeline.message.MessageType of(Object a0) {
        throw new UnsupportedOperationException();
    }
}
