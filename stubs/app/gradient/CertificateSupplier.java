// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.gradient;

public class CertificateSupplier {

    public CertificateSupplier() {
    }

    public CertificateSupplier(int a0, Object a1) {
    }
}
