/*
 * Shows a list of NamedElement entries as checkbox rows, reusing row views through a
 * CheckBoxHolder stored as the view's tag. The checkbox itself takes no clicks; instead the whole
 * row gets a ClickDispatcher bound to this adapter. Each bind writes the entry's name, checked
 * state, availability and a position tag into the box.
 */
package app.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

import app.base.ClickDispatcher;
import insets.InsetsListener;
import app.keys.KeyBuilder;
import app.model.NamedElement;
import pl.elnobex.mkonferencja.R;

public final class CheckableListAdapter extends BaseContextAdapter {
    public final InsetsListener callback;
    public final boolean clickable;
    public final ArrayList entries;
    /**
     * Built once in the constructor and shared by every row's checkbox.
     */
    public final ColorStateList tintList;

    public CheckableListAdapter(androidx.fragment.app.FragmentActivity context, ArrayList entries, boolean clickable, InsetsListener listener) {
        super(context);
        this.entries = entries;
        this.callback = listener;
        this.clickable = clickable;

        // ColorStateList takes the first matching state set, so a disabled box is greyed even when
        // checked. Enabled boxes get the accent colour whether checked or not.
        int[][] iArr = {
            new int[]{-android.R.attr.state_enabled},
            new int[]{-android.R.attr.state_checked},
            new int[]{android.R.attr.state_checked}
        };
        int[] iArr2 = {
            Color.parseColor("#33d0d0d0"),
            this.getSettings().colorAccent,
            this.getSettings().colorAccent
        };
        this.tintList = new ColorStateList(iArr, iArr2);
    }

    @Override
    public int getCount() {
        ArrayList arrayList = this.entries;
        // A null entries list counts as empty.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0L;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CheckBoxHolder holder;
        if (view == null) {
            view = KeyBuilder.inflate(parent, R.layout.item_checkbox_1, parent, false);
            holder = new CheckBoxHolder();
            holder.checkBox = view.findViewById(R.id.cb_item_checkbox_checkbox);
            // Kept non-clickable and non-focusable so taps fall through to the row's own listener.
            holder.checkBox.setClickable(false);
            holder.checkBox.setFocusable(false);

            holder.checkBox.setButtonTintList(this.tintList);

            FrameLayout layout = view.findViewById(R.id.fl_item_checkbox_layout);
            view.setTag(holder);

            view.setOnClickListener(new ClickDispatcher(15, this));
        } else {
            // A recycled row already holds its holder as tag, so no view lookups or new listener
            // are needed.
            holder = (CheckBoxHolder) view.getTag();
        }
        NamedElement info = (NamedElement) this.entries.get(position);
        holder.checkBox.setText(info.name);
        // Written on every bind because a reused row may now stand for another position; for
        // example, the fourth entry gets the tag "3".
        holder.checkBox.setTag(position + "");
        holder.checkBox.setChecked(info.checked);
        // A tag the user may not assign (assignable 0) shows disabled. Any other value enables it.
        boolean isAvailable = info.assignable == 0;
        holder.checkBox.setEnabled(!isAvailable);
        if (!this.clickable) {
            holder.checkBox.setClickable(false);
            holder.checkBox.setFocusable(false);
        }

        return view;
    }
}
