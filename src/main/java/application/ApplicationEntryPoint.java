package application;

/** Hilt's injector entry point of MKApp; the application component implements it. */
public interface ApplicationEntryPoint {
}
