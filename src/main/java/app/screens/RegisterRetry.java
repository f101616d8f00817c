/*
 * Callback that, when called through a(), finishes the owning RegisterFragment's RegisterActivity
 * with the stored text. It passes true as the flag only for type 1 and false for every other type.
 * With no listener attached it does nothing and still returns Unit.
 */
package app.screens;

import pl.elnobex.mkonferencja.activities.RegisterActivity;

public final class RegisterRetry implements t9.a_2 {
    public final String text;
    public final int type;
    public final RegisterFragment owner;

    public RegisterRetry(RegisterFragment registerFragment, String s, int type) {
        this.type = type;
        this.owner = registerFragment;
        this.text = s;
    }

    @Override
    public Object a() {
        switch(this.type) {
            case 0: {
                RegisterView listener = this.owner.listener;
                if(listener != null) {
                    // The listener is cast to RegisterActivity, so any other RegisterView
                    // implementation would throw here.
                    RegisterActivity registerActivity = (RegisterActivity)listener;
                    registerActivity.finishWithResult(this.text, false);
                    return kotlin.Unit.INSTANCE;
                }
                break;
            }
            case 1: {
                RegisterView listener = this.owner.listener;
                if(listener != null) {
                    RegisterActivity registerActivity = (RegisterActivity)listener;
                    registerActivity.finishWithResult(this.text, true);
                    return kotlin.Unit.INSTANCE;
                }
                break;
            }
            default: {
                RegisterView listener = this.owner.listener;
                if(listener != null) {
                    RegisterActivity registerActivity = (RegisterActivity)listener;
                    registerActivity.finishWithResult(this.text, false);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
