// androidx.viewpager2.adapter.FragmentStateAdapter$FragmentMaxLifecycleEnforcer (private to the library;
// only PageChangeDispatcher mode 1 reaches it, and nothing constructs that mode)
package a3;

public class b_2 {
    public void b(boolean dataSetChanged) {
    }
}
