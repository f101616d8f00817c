// Stand-in for a library internal that only code nothing constructs reaches (a Compose input interface); only the members the project names.
package input;

public interface InputConfig {
}
