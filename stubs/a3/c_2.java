// androidx.viewpager2.adapter.FragmentStateAdapter: base of the project's pager adapters
package a3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public abstract class c_2 extends FragmentStateAdapter {
    public c_2(FragmentActivity activity) {
        super(activity);
    }

    public c_2(Fragment fragment) {
        super(fragment);
    }

    public abstract int c();

    public long d(int position) {
        return super.getItemId(position);
    }

    public boolean w(long itemId) {
        return super.containsItem(itemId);
    }

    public abstract Fragment x(int position);

    /**
     * Final here, unlike FragmentStateAdapter; subclasses override c, d, w and x instead.
     */
    @Override
    public final int getItemCount() {
        return c();
    }

    @Override
    public final long getItemId(int position) {
        return d(position);
    }

    @Override
    public final boolean containsItem(long itemId) {
        return w(itemId);
    }

    @Override
    public final Fragment createFragment(int position) {
        return x(position);
    }
}
