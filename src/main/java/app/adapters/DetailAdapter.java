/*
 * Lists EventData entries as info cells, each showing an optional section header, the name, a
 * multi-line details text and a photo. getView reuses cells through an InfoHolder kept in the view
 * tag. It shows a header only where the section changes from the row above, so entries are
 * expected in section order.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.conference.query.ProductQueryFunction;
import app.model.EventData;
import app.sync.ImageLoader;
import pl.elnobex.mkonferencja.R;

public final class DetailAdapter extends BaseAdapter {
    /**
     * Replaceable public list; null makes getCount report zero, and getItem and getView index it
     * without a null check, so they must only be called for positions below getCount.
     */
    public ArrayList entries;
    public final Context context;

    public DetailAdapter(Context context, ArrayList entries) {
        this.entries = entries;
        this.context = context;
    }
    @Override public int getCount() {
        int count;
        ArrayList entries = this.entries;
        if (entries != null) {
            count = entries.size();
        } else {
            count = 0;
        }
        return count;
    }
    @Override  public Object getItem(int i) {
        return (EventData) this.entries.get(i);
    }

    @Override public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }
    @Override  public View getView(int position, View convertView, ViewGroup parent) {
        InfoHolder holder;
        if (convertView == null) {
            convertView = app.keys.KeyBuilder.inflate(parent, R.layout.cell_info, parent, false);
            holder = new InfoHolder();
            holder.root = convertView.findViewById(R.id.cell_root);
            holder.headerView = (TextView) convertView.findViewById(R.id.txt_header);
            holder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
            holder.detailsView = (TextView) convertView.findViewById(R.id.txt_details);
            holder.imageView = (ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        } else {
            holder = (InfoHolder) convertView.getTag();
        }

        EventData item = (EventData) this.entries.get(position);
        // Hidden first because a recycled cell may still show the previous row's header.
        holder.headerView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(item.section)) {
            // A header shows at position 0 and wherever the section differs from the row above:
            // sections A, A, B give headers on rows 0 and 2 only.
            if (position == 0) {
                holder.headerView.setVisibility(View.VISIBLE);
                holder.headerView.setText(item.section);
            } else if (position > 0 && !TextUtils.equals(item.section, ((EventData) this.entries.get(position - 1)).section)) {
                holder.headerView.setVisibility(View.VISIBLE);
                holder.headerView.setText(item.section);
            }
        }

        holder.nameView.setText(item.name);
        StringBuilder sb = new StringBuilder();
        // Each present part ends with a newline; the trim at the end drops the last one, and with
        // all three parts empty the details text is empty.
        if (!TextUtils.isEmpty(item.description)) {
            sb.append(item.description).append("\n");
        }

        if (!TextUtils.isEmpty(item.detail)) {
            // The room line is prefixed with the localized room label and a colon.
            sb.append(this.context.getString(R.string.room))
                    .append(": ")
                    .append(item.detail)
                    .append("\n");
        }

        if (!TextUtils.isEmpty(item.extra)) {
            sb.append(item.extra).append("\n");
        }

        holder.detailsView.setText(sb.toString().trim());

        ImageView imgView = holder.imageView;
        String imageUrl = item.photo;

        ProductQueryFunction listener = new ProductQueryFunction(20);

        // Loads item.photo with the question-mark drawable as the placeholder, creating a fresh
        // listener on every bind.
        ImageLoader.loadImageWithOptions(
                imgView,
                imageUrl,
                R.drawable.ic_question_64,
                false,
                listener,
                128
        );
        return convertView;
    }
}
