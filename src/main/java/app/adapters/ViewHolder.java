package app.adapters;

import com.google.android.material.tabs.TabLayout;

/** A pager tab as an ItemBinder labels it. */
public final class ViewHolder {
    public final TabLayout.Tab tab;

    public ViewHolder(TabLayout.Tab tab) {
        this.tab = tab;
    }

    public final void setText(CharSequence text) {
        tab.setText(text);
    }
}
