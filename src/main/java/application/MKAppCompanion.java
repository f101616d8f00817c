package application;

import pl.elnobex.mkonferencja.MKApp;

/**
 * MKApp's companion: the running application instance.
 */
public class MKAppCompanion {
    public MKApp getInstance() {
        return MKApp.instance;
    }
}
