package app.events;

/**
 * Where a password reset dialog (MessageDialogFragment) sends the new password: the
 * PhoneVerificationFragment in fragment, for the e-mail address (kind 0) or phone number (other
 * kinds) in address.
 */
public final class DialogCallback {
    public final Object fragment;
    public final int kind;
    public final Object address;

    public DialogCallback(Object fragment, int kind, Object address) {
        this.fragment = fragment;
        this.kind = kind;
        this.address = address;
    }
}
