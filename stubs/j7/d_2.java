// Stand-in for a library internal (a pasted barcode-encoder helper) that only code nothing constructs reaches; only the members the project names.
package j7;

public class d_2 {
    public Eci[] a;

    public static class Eci {
        public java.nio.charset.Charset charset() {
            throw new UnsupportedOperationException();
        }
    }
}
