// Unidentified library class: MKApp.onCreate clears its static flag b
package B3;

public final class a_2 {
    public static boolean b;

    private a_2() {
    }
}
