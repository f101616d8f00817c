// androidx.appcompat.widget.ListPopupWindow's private state (resize task, popup, handler); only
// ScrollListener kinds other than 0 reach it, and nothing constructs those kinds
package m;

import android.os.Handler;
import android.widget.PopupWindow;

public class w0_2 {
    public u0_2 Wh;
    public PopupWindow ei;
    public Handler ai;
}
