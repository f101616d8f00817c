// Stand-in for a library internal that only code nothing constructs reaches (a Compose host component); only the members the project names.
package app.view;

public class HostComponent {
}
