package app.screens;

import java.io.File;

import app.core.UserApi;
import kotlin.jvm.functions.Function0;

/**
 * The lazy values of PhotoFragment (the certificate screen), by kind: 0 the user API it reads the
 * certificate flag from, 1 the cache file the certificate PDF is kept in.
 */
public final class PhotoFragmentLazy implements Function0<Object> {
    public final PhotoFragment fragment;
    public final int kind;

    public PhotoFragmentLazy(PhotoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 0) {
            return new UserApi(this.fragment.getActivity());
        }
        return new File(this.fragment.requireContext().getCacheDir(), "certificate.pdf");
    }
}
