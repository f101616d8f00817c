// Stands for androidx.recyclerview.widget.RecyclerView.Adapter (the project's adapters under this name, real member names).
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterPart<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
