// com.google.android.gms.dynamic.DeferredLifecycleHelper queued operation (Play Services internal)
package c5;

public interface h {
    void b();
}
