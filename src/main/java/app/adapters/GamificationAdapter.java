/*
 * List adapter over a JSONArray of objects that shows each object's name and gamificationPoints in
 * a reused row. Rows are recycled through a TitleSubtitleIconHolder kept as the view tag. Each
 * bind tints the icon and points text with the accent colour, then overrides positions 0 to 2 with
 * the three extra colours.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import app.keys.KeyBuilder;

public final class GamificationAdapter extends BaseContextAdapter {

    public JSONArray items;

    public GamificationAdapter(final Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // items starts null and is assigned from outside; until then the list is empty.
        return (this.items != null) ? this.items.length() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TitleSubtitleIconHolder holder;
        View view2;
        if (view == null) {
            view2 = KeyBuilder.inflate(parent, 2131558600, parent, false);
            holder = new TitleSubtitleIconHolder();
            holder.titleText = view2.findViewById(2131362992);
            holder.subtitleText = view2.findViewById(2131362993);
            holder.iconView = view2.findViewById(2131362406);
            view2.setTag(holder);
        } else {
            holder = (TitleSubtitleIconHolder) view.getTag();
            view2 = view;
        }

        final JSONObject item = items.optJSONObject(position);
        holder.titleText.setText(item.optString("name"));
        holder.subtitleText.setText(item.optString("gamificationPoints"));

        // The accent is applied on every bind because a recycled view may still carry a top-three
        // colour; positions 3 and above keep it, for example position 5 shows the accent.
        holder.iconView.setColorFilter(getSettings().colorAccent);
        holder.subtitleText.setTextColor(getSettings().colorAccent);

        switch (position) {
            case 0: // First
                holder.iconView.setColorFilter(getSettings().colorExtra1);
                holder.subtitleText.setTextColor(getSettings().colorExtra1);
                break;
            case 1: // Second
                holder.iconView.setColorFilter(getSettings().colorExtra2);
                holder.subtitleText.setTextColor(getSettings().colorExtra2);
                break;
            case 2: // Third
                holder.iconView.setColorFilter(getSettings().colorExtra3);
                holder.subtitleText.setTextColor(getSettings().colorExtra3);
                break;
        }

        return view2;
    }
}
