// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package f4;

public class g_2 implements com.bumptech.glide.util.pool.FactoryPools.Poolable {
    public java.security.MessageDigest c;

    public com.bumptech.glide.util.pool.StateVerifier getVerifier() {
        throw new UnsupportedOperationException();
    }
}
