package app.screens;

// Companion object of RegistrationQrFragment.
public final class RegistrationCompanion {
}
