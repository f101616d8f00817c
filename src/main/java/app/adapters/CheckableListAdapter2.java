/*
 * Shows AgendaFilter entries as checkbox rows in a dropdown, with the boxes tinted in the settings
 * accent colour. getView inflates a row only when no recycled view is given, stores a
 * CheckBoxHolder2 in its tag, and reads that holder back on reuse. It then binds the filter's name
 * and checked flag. The box itself takes no clicks, and every tap on the row goes through a
 * ClickDispatcher built with code 11 and this adapter.
 */
package app.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentActivity;

import app.base.ClickDispatcher;
import insets.InsetsListener;
import app.keys.KeyBuilder;
import model.AgendaFilter;

import java.util.ArrayList;

import pl.elnobex.mkonferencja.R;

public final class CheckableListAdapter2 extends BaseContextAdapter {
    public final ArrayList items;
    public final InsetsListener listener;
    public final ColorStateList checkTint;

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // Every row reports the same id, 0.
        return 0L;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // A null list is treated as having zero items.
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        CheckBoxHolder2 checkBoxHolder2;
        if (view == null) {
            view = KeyBuilder.getInstance(viewGroup, R.layout.simple_spinner_dropdown_item_selector, viewGroup, false);
            checkBoxHolder2 = new CheckBoxHolder2();
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) view.findViewById(R.id.check_box);
            checkBoxHolder2.checkBox = appCompatCheckBox;
            // The box is neither clickable nor focusable, so taps reach the row's listener and the
            // box only shows the state set below.
            appCompatCheckBox.setClickable(false);
            checkBoxHolder2.checkBox.setFocusable(false);
            checkBoxHolder2.checkBox.setButtonTintList(this.checkTint);
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.frame_text_view);
            view.setTag(checkBoxHolder2);
            view.setOnClickListener(new ClickDispatcher(11, this));
        } else {
            checkBoxHolder2 = (CheckBoxHolder2) view.getTag();
        }
        AgendaFilter agendaFilter = (AgendaFilter) this.items.get(i);
        checkBoxHolder2.checkBox.setText(agendaFilter.name);
        // The position is kept as a string tag, for example "3" for the fourth row.
        checkBoxHolder2.checkBox.setTag("" + i);
        checkBoxHolder2.checkBox.setChecked(agendaFilter.checked);
        return view;
    }

    public CheckableListAdapter2(FragmentActivity host, ArrayList arrayList, InsetsListener insetsListener) {
        super(host);
        this.items = arrayList;
        this.listener = insetsListener;
        // A ColorStateList uses the first state list that matches, so the translucent grey applies
        // to the first state and the accent colour to the other two.
        this.checkTint = new ColorStateList(new int[][]{new int[]{-16842910}, new int[]{-16842912}, new int[]{16842912}}, new int[]{Color.parseColor("#33d0d0d0"), getSettings().colorAccent, getSettings().colorAccent});
    }
}
