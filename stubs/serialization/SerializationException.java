// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package serialization;

public class SerializationException extends RuntimeException {
    public java.util.List errors;
}
