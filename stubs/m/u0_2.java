// androidx.appcompat.widget.ListPopupWindow$ResizePopupRunnable (private to the library)
package m;

public class u0_2 implements Runnable {
    @Override
    public void run() {
    }
}
