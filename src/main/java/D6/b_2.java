// The app's own retry counter: the statistics jobs count their attempts down in c.
package D6;

public final class b_2 {
    public int c;

    public b_2(int c) {
        this.c = c;
    }
}
