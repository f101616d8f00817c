// androidx.recyclerview.widget.RecyclerView.ViewHolder: base of the project's view holders
package C2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class u0_2 extends RecyclerView.ViewHolder {
    public u0_2(View itemView) {
        super(itemView);
    }

    public final int b() {
        return getBindingAdapterPosition();
    }
}
