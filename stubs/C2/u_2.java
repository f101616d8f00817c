// androidx.recyclerview.widget.DiffUtil.Callback (with DiffUtil.calculateDiff): base of the project's diff callbacks
package C2;

import androidx.recyclerview.widget.DiffUtil;

public abstract class u_2 extends DiffUtil.Callback {
    public static DiffUtil.DiffResult c(DiffUtil.Callback callback) {
        return DiffUtil.calculateDiff(callback);
    }

    public abstract boolean a(int oldItemPosition, int newItemPosition);

    public abstract boolean b(int oldItemPosition, int newItemPosition);

    public abstract int h();

    public abstract int i();

    /**
     * Final here, unlike DiffUtil.Callback, so subclasses override a, b, h and i instead.
     */
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return a(oldItemPosition, newItemPosition);
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return b(oldItemPosition, newItemPosition);
    }

    @Override
    public final int getNewListSize() {
        return h();
    }

    @Override
    public final int getOldListSize() {
        return i();
    }
}
