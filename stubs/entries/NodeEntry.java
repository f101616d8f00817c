// Stand-in for a library internal that only code nothing constructs reaches (a Compose node entry); only the members the project names.
package entries;

public class NodeEntry {
}
