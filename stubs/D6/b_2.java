// R8-merged lambda holder; the project uses it as a mutable retry counter (field c)
package D6;

public final class b_2 {
    public int c;

    public b_2(int c) {
        this.c = c;
    }
}
