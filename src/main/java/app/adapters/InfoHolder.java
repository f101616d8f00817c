/*
 * Holds the root, header, name, details and image views that DetailAdapter stores in each cell's
 * tag.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class InfoHolder {
    public View root;

    public TextView headerView;

    public TextView nameView;

    public TextView detailsView;

    public ImageView imageView;
}
