package app.recycler;

import android.view.View;

/**
 * The row holder the adapters built on AdapterPart share (a RecyclerView.ViewHolder).
 */
public abstract class PartHolder extends app.adapter.BaseViewHolder {
    public PartHolder(View itemView) {
        super(itemView);
    }
}
