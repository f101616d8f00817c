package app.auth;

/**
 * The login tokens kept in the "global" store: the access token sent as the bearer and the
 * refresh token that renews it.
 */
public final class AuthToken {
    public String accessToken;
    public String refreshToken;

    // The same class also pairs a key with a value (the registration form's country list).
    public String key;
    public String value;

    public AuthToken() {
    }

    public AuthToken(int kind, String key, String value) {
        this.key = key;
        this.value = value;
    }
}
