// Stand-in for a library internal that only code nothing constructs reaches (a Compose static lambda); only the members the project names.
package support;

public class StaticLambda {
    public StaticLambda(int kind) {
    }
}
