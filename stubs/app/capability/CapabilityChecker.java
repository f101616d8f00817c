// Stands for media3's Player.isCommandAvailable (ForecastAdapter kind 1, which nothing constructs).
package app.capability;

public interface CapabilityChecker {
    boolean hasCapability(int command);
}
