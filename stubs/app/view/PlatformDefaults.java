// Stand-in for a library internal that only code nothing constructs reaches (a Compose platform interface); only the members the project names.
package app.view;

public interface PlatformDefaults {
}
