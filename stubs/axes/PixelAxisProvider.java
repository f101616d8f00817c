// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package axes;

public class PixelAxisProvider {

    public PixelAxisProvider() {
    }

    public PixelAxisProvider(int a0) {
    }
}
