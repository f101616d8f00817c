// Stand-in for a library internal that only code nothing constructs reaches (a Compose default-value lambda); only the members the project names.
package ui;

public class DefaultLambda {
    public DefaultLambda(int kind) {
    }
}
