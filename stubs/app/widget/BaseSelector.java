// androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup: the span lookups of the project's grids (getSpanSize is their getItemViewType)
package app.widget;

import androidx.recyclerview.widget.GridLayoutManager;

public abstract class BaseSelector extends GridLayoutManager.SpanSizeLookup {
    public BaseSelector(int kind, byte flags) {
    }

    public abstract int getItemViewType(int position);

    @Override
    public int getSpanSize(int position) {
        return getItemViewType(position);
    }
}
