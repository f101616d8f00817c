package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.adapters.ItemBinder;
import app.adapters.ViewHolder;

/** Keeps a tab strip in step with a pager (a TabLayoutMediator); the binder labels each tab. */
public final class CacheHolder {
    public final TabLayoutMediator mediator;

    public CacheHolder(TabLayout tabLayout, ViewPager2 viewPager, ItemBinder binder) {
        this.mediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> binder.bind(new ViewHolder(tab), position));
    }

    public final void attach() {
        mediator.attach();
    }

    /** attach(). */
    public final void a() {
        attach();
    }
}
