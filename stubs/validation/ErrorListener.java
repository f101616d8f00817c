// Stand-in for the XML library's ValidationContext, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package validation;

public interface ErrorListener {
    void reportError(String message);

    void reportError(String code, Object[] arguments);
}
