package app.adapter;

import android.view.View;

/**
 * The row holder of the chat and contact lists (a RecyclerView.ViewHolder).
 */
public abstract class BaseViewHolder extends C2.u0_2 {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
