// Stands for the private state of com.google.android.flexbox.FlexboxLayoutManager as its pasted AnchorInfo reads it (obfuscated member names); nothing constructs it
package flexbox.internal;

public class FlexboxLayoutManager {
    /** The orientation helper (start and end after padding). */
    public Helper gi;
    public boolean Yh;
    public int Sh;
    public int Uh;
    public int Vh;

    public boolean j() {
        throw new UnsupportedOperationException();
    }

    public static class Helper {
        public int i() {
            throw new UnsupportedOperationException();
        }

        public int m() {
            throw new UnsupportedOperationException();
        }
    }
}
