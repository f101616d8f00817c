// Stand-in for the XML library's error list, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package validation;

public class ErrorCollector {
    public void add(xmlmodel.ValidationError error) {
        throw new UnsupportedOperationException();
    }
}
