// Stand-in for a library internal that only code nothing constructs reaches (a Compose UI interface); only the members the project names.
package ui;

public interface UiElement {
}
