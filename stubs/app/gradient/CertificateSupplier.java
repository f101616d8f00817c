// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.gradient;

public class CertificateSupplier implements kotlin.jvm.functions.Function0 {

    public CertificateSupplier() {
    }

    public CertificateSupplier(Object a0, Object a1) {
    }

    public Object invoke() {
        throw new UnsupportedOperationException();
    }
}
