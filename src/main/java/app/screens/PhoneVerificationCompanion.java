package app.screens;

// Companion object of PhoneVerificationFragment.
public final class PhoneVerificationCompanion {
}
