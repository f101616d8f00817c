package modules;

import pl.elnobex.mkonferencja.MKApp;

/** The module of MKApp's Hilt component: the application it provides. */
public final class ApplicationModule {
    public final MKApp app;
    public final int kind;

    public ApplicationModule(MKApp app, int kind) {
        this.app = app;
        this.kind = kind;
    }
}
