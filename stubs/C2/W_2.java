// androidx.recyclerview.widget.RecyclerView.Adapter: base of the project's adapters, under their names
package C2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class W_2 extends RecyclerView.Adapter<u0_2> {
    public abstract int c();

    public long d(int position) {
        return RecyclerView.NO_ID;
    }

    public int e(int position) {
        return 0;
    }

    public abstract void l(u0_2 holder, int position);

    public abstract u0_2 n(ViewGroup parent, int viewType);

    public final void f() {
        notifyDataSetChanged();
    }

    /**
     * Final here, unlike RecyclerView.Adapter, so subclasses override c, d, e, l and n, not the
     * adapter's own methods.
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
    public final int getItemViewType(int position) {
        return e(position);
    }

    @Override
    public final void onBindViewHolder(u0_2 holder, int position) {
        l(holder, position);
    }

    @Override
    public final u0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return n(parent, viewType);
    }
}
