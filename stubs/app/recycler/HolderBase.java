// Stands for androidx.recyclerview.widget.RecyclerView.ViewHolder (the project's view holders under this name).
package app.recycler;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HolderBase extends RecyclerView.ViewHolder {
    public HolderBase(View itemView) {
        super(itemView);
    }
}
