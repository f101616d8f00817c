package app.screens;

/**
 * Declares no members, so an instance carries no data at all.
 */
public final class ConfigStore {
}
