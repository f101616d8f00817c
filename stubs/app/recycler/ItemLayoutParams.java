// Stands for androidx.recyclerview.widget.RecyclerView.LayoutParams (a settings row's size in ForecastAdapter kind 1).
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

public class ItemLayoutParams extends RecyclerView.LayoutParams {
    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
