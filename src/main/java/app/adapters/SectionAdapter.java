/*
 * Recycler adapter with two modes, fixed by the constructor used; each switch in c, n and l has
 * one branch per mode. Mode 0 shows AgendaFilter names from the groups list in HeaderViewHolder
 * rows. Mode 1 shows the title and groupName of each JSONObject in data in TextItemHolder rows.
 * The data and groups fields swap meaning between modes, one holding the ActionHandler and the
 * other the content, so casting them in the wrong mode throws. The color value tints the right
 * arrow of rows in both modes.
 */
package app.adapters;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import C2.W_2;
import C2.u0_2;

import app.dispatch2.ActionHandler;
import app.base.ClickDispatcher;
import app.util.AppHelpers;
import model.AgendaFilter;
import util.ArrayUtils;
import kotlin.collections.CollectionsKt;

// mode 0 lists agenda filters, mode 1 shows the entries of a JSON array
public final class SectionAdapter extends W_2 {

    public final int mode;
    public final int color;
    /**
     * Mode 0: the ActionHandler; mode 1: the JSONArray, possibly null.
     */
    public final Object data;
    /**
     * Mode 0: the AgendaFilter list; mode 1: the ActionHandler.
     */
    public final Object groups;

    public SectionAdapter(final int i, ActionHandler actionHandler) {
        super();
        this.mode = 0;

        this.color = i;
        this.data = (Object) actionHandler;
        // The list starts empty, so c returns 0 in this mode until entries are added to it.
        this.groups = new ArrayList();

    }

    public SectionAdapter(JSONArray jSONArray, int i, ActionHandler actionHandler) {
        super();
        this.mode = 1;
        this.data = jSONArray;
        this.color = i;
        this.groups = (Object) actionHandler;

    }

    @Override
    public int c() {
        switch (this.mode) {
            case 0:
                return ((ArrayList) this.groups).size();
            default:
                JSONArray jSONArray = (JSONArray) this.data;
                // A null array counts as zero rows.
                return jSONArray != null ? jSONArray.length() : 0;
        }
    }

    @Override
    public void l(u0_2 baseViewHolder, int i) {
        switch (this.mode) {
            case 0:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) baseViewHolder;
                // getOrNull yields null for an index past the end, which binds a null title
                // instead of throwing.
                AgendaFilter agendaFilter = (AgendaFilter) CollectionsKt.getOrNull((ArrayList) this.groups, i);
                TextView textView2 = headerViewHolder.titleView;
                if (textView2 != null) {
                    textView2.setText(agendaFilter != null ? agendaFilter.name : null);
                }
                if (textView2 != null) {
                    textView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231051, 0);
                }
                if (textView2 != null) {
                    Drawable[] compoundDrawable = textView2.getCompoundDrawables();
                    if (compoundDrawable != null) {
                        Drawable drawable = (Drawable) ArrayUtils.get(2, compoundDrawable);
                        if (drawable != null) {
                            drawable.setColorFilter(new PorterDuffColorFilter(headerViewHolder.owner.color, PorterDuff.Mode.SRC_ATOP));
                            break;
                        }
                    }
                }
                break;
            default:
                TextItemHolder itemHolder = (TextItemHolder) baseViewHolder;
                JSONArray jSONArray2 = (JSONArray) this.data;
                // A null array or a non-object entry gives null here, which clears the title.
                JSONObject optJSONObject = jSONArray2 != null ? jSONArray2.optJSONObject(i) : null;
                View textView = itemHolder.timeView;
                View layoutHolder = itemHolder.root;
                if (layoutHolder != null) {
                    layoutHolder.setTag((Object) optJSONObject);
                }
                itemHolder.titleView.setText(optJSONObject != null ? optJSONObject.optString("title") : null);
                // optString turns a missing key into an empty string, and only a value that
                // AppHelpers.isNotEmpty accepts makes the group line VISIBLE; otherwise the line
                // is GONE.
                String groupName = optJSONObject != null ? optJSONObject.optString("groupName") : null;
                if (AppHelpers.isNotEmpty(groupName)) {
                    textView.setVisibility(0);
                    ((TextView) textView).setText(groupName);
                    break;
                } else {
                    textView.setVisibility(8);
                    break;
                }
        }
    }

    @Override
    public u0_2 n(ViewGroup parentView, int i) {
        switch (this.mode) {
            case 0:
                View inflate = LayoutInflater.from(parentView.getContext()).inflate(2131558601, parentView, false);
                u9.h.d(inflate, "inflate(...)");
                return new HeaderViewHolder(this, inflate);

            default:
                View inflate2 = LayoutInflater.from(parentView.getContext()).inflate(2131558637, parentView, false);
                u9.h.d(inflate2, "inflate(...)");
                TextItemHolder holder = new TextItemHolder(inflate2);
                // TextItemHolder's constructor only receives the view, so root, titleView and
                // timeView are assigned here before the holder is returned.
                holder.root = inflate2;
                // Row clicks go to ClickDispatcher with code 13 and this adapter.
                inflate2.setOnClickListener(new ClickDispatcher(13, this));
                View findViewById = inflate2.findViewById(2131363089);
                u9.h.d(findViewById, "findViewById(...)");
                holder.titleView = (TextView) findViewById;
                View findViewById2 = inflate2.findViewById(2131362992);
                u9.h.d(findViewById2, "findViewById(...)");
                TextView textView = (TextView) findViewById2;
                holder.timeView = textView;
                // Unlike mode 0, which tints on every bind in l, mode 1 tints the right drawable
                // once, when the row is created.
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231051, 0);
                textView.getCompoundDrawables()[2].setColorFilter(new PorterDuffColorFilter(this.color, PorterDuff.Mode.SRC_ATOP));
                return holder;
        }
    }
}
