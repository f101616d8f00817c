// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.security;

public interface d_2 {
    default java.security.cert.X509Certificate a(java.security.cert.X509Certificate a0) {
        throw new UnsupportedOperationException();
    }
}
