/*
 * Turns a list of SurveySection groups into list rows: a header section becomes one inflated title
 * text, any other section becomes a horizontal strip of clickable image cells. Each image carries
 * its EventData in a view tag and shares one click listener, so the listener can tell which cell
 * was tapped. Sizes come from dimension resources read once in the constructor.
 */
package app.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.base.ClickDispatcher;
import app.model.EventData;
import app.model.SurveySection;
import app.sync.ImageLoader;
import pl.elnobex.mkonferencja.R;

public final class RowAdapter extends BaseAdapter {
    /**
     * Set directly by callers; while null the adapter reports no rows.
     */
    public ArrayList groups = null;
    public final Context context;

    public final View.OnClickListener clickListener;

    public final int halfWidth;

    public final int quarterWidth;

    public final int fullWidth;

    public final int padding;

    public RowAdapter(Context context, ClickDispatcher listener) {
        this.context = context;
        this.clickListener = listener;

        this.halfWidth = context.getResources().getDimensionPixelSize(2131166072);
        this.quarterWidth = context.getResources().getDimensionPixelSize(2131166073);
        this.fullWidth = context.getResources().getDimensionPixelSize(2131166074);
        this.padding = context.getResources().getDimensionPixelSize(R.dimen.badge_padding);
    }
    @Override public int getCount() {
        int count;
        ArrayList groups = this.groups;
        if (groups != null) {
            count = groups.size();
        } else {
            count = 0;
        }
        return count;
    }

    @Override public Object getItem(int position) {
        return (SurveySection) this.groups.get(position);
    }

    @Override public long getItemId(int position) {
        return 0L;
    }
    /**
     * Builds a new view on every call; convertView is not reused.
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {
        SurveySection section = (SurveySection) this.groups.get(position);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (section.isHeader) {
            TextView headerView = (TextView) inflater.inflate(R.layout.cell_questionary_section, parent, false);
            headerView.setText(section.title);
            return headerView;
        }
        int columns = section.columns;
        EventData[] cells = section.cells;
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The weight sum equals the column count and each image has weight 1, so missing cells
        // leave empty space instead of stretching the rest: three columns with one null cell give
        // two images a third of the width each, centered.
        row.setWeightSum((float) columns);
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        // This value is passed as the height of each image's layout params below; the width comes
        // from the weight.
        int cellWidth = this.fullWidth;
        // Single-column rows add an extra height chosen by sizeMode and scaled from dp to pixels:
        // at density 2.0, sizeMode 2 adds 100 px to halfWidth, sizeMode 3 adds 200 px, any other
        // mode adds nothing.
        if (columns == 1) {
            cellWidth = 0;
            switch (section.sizeMode) {
                case 2:
                    cellWidth = (int) (50 * this.context.getResources().getDisplayMetrics().density);
                    break;
                case 3:
                    cellWidth = (int) (100 * this.context.getResources().getDisplayMetrics().density);
                    break;
            }
            cellWidth += this.halfWidth;
        } else if (columns == 2) {
            // Two columns use quarterWidth, and any other count keeps fullWidth.
            cellWidth = this.quarterWidth;
        }
        for (int i = 0; i < cells.length; i++) {
            // Null entries are skipped, so a row may hold fewer images than columns.
            if (cells[i] != null) {
                ImageView image = (ImageView) inflater.inflate(R.layout.cell_produkt, parent, false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, cellWidth, 1.0f);
                layoutParams.gravity = Gravity.CENTER;
                image.setLayoutParams(layoutParams);
                image.setPadding(this.padding, this.padding, this.padding, this.padding);
                image.setTag(R.id.tag_key, cells[i]);
                image.setOnClickListener(this.clickListener);
                String imageUrl = cells[i].photo;
                int placeholder = R.drawable.placeholder50;
                ImageLoader.loadImage(image, imageUrl, placeholder);
                row.addView(image);
            }
        }
        return row;
    }
}
