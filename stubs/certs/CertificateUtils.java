// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package certs;

public class CertificateUtils {

    public static Object immutableList(Object a0) {
        throw new UnsupportedOperationException();
    }
}
