// Stand-in for the XML library's XmlError, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package xmlmodel;

public class ValidationError {
    public ValidationError(String message, Object arguments, int severity, Object cursor) {
    }
}
