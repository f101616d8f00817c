// Stand-in for a library internal that only code nothing constructs reaches (Compose's debug-layout flag holder); only the members the project names.
package app.view;

public class DebugFlagsHolder {
}
