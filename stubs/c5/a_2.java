// com.google.android.gms.dynamic.DeferredLifecycleHelper state (Play Services internal): delegate, queued operations, saved state
package c5;

import java.util.LinkedList;

public class a_2 {
    public Object primary;
    public LinkedList<h> queue;
    public Object pending;
}
