// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.security;

public interface d_2 {
    java.security.cert.X509Certificate a(java.security.cert.X509Certificate a0);
}
