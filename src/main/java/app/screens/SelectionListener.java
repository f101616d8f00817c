/*
 * Routes spinner and list selection events to one of several targets chosen by kind: 0 for
 * RssFeedFragment, 1 for GroupListFragment, 2 for ListPopup, and any other value for
 * popup.SearchView. target is cast to the type its kind names, so a mismatched pair throws
 * ClassCastException on the first selection.
 */
package app.screens;

import android.view.View;
import android.widget.AdapterView;

import popup.SearchView;

import java.util.ArrayList;

import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import popup.DropDownList;
import popup.ListPopup;
import pl.elnobex.mkonferencja.model.GroupKt;
import app.sync.AppConfig;
import app.adapters.RankingAdapter;

public final class SelectionListener implements AdapterView.OnItemSelectedListener {

    public final int kind;
    public final Object target;

    private final void pickFirst(AdapterView parent) {

    }

    private final void pickSecond(AdapterView parent) {

    }

    private final void pickThird(AdapterView parent) {

    }

    private final void pickFourth(AdapterView parent) {

    }

    public SelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                // Maps the position to that feed's "url". With no feedsArray or an out-of-range
                // position the URL becomes null; that null is still passed to putString, and
                // applySelectedFeed then does nothing.
                RssFeedFragment fragment = (RssFeedFragment) target;
                String value = null;
                JSONObject item;
                if (fragment.feedsArray != null && (item = fragment.feedsArray.optJSONObject(position)) != null)
                    value = item.optString("url");
                fragment.selectedUrl = value;
                AppConfig session = fragment.getSession();
                if (session != null)
                    session.putString("rssSelectedUrl", fragment.selectedUrl);
                fragment.applySelectedFeed();
                break;
            }
            case 1: {
                // Empties the list before switching groups. getOrNull gives null for a position
                // past the end of items, and refreshJob runs in either case.
                GroupListFragment fragment = (GroupListFragment) target;
                RankingAdapter adp = fragment.adapter;
                if (adp != null)
                    adp.setItems(new ArrayList(), true);
                fragment.group = fragment.items != null ? (GroupKt) CollectionsKt.getOrNull(fragment.items, position) : null;
                fragment.refreshJob();
                break;
            }
            case 2: {
                ListPopup fragment = (ListPopup) target;
                // -1 is AdapterView.INVALID_POSITION; only a real position makes the list
                // selection visible again.
                if (position != -1) {
                    DropDownList overlay = fragment.dropDownList;
                    if (overlay != null)
                        overlay.setListSelectionHidden(false);
                }
                break;
            }
            default: {
                SearchView view2 = (SearchView) target;
                view2.o(position);
                break;
            }
        }
    }

    /**
     * Deselection has no effect for any kind.
     */
    @Override
    public final void onNothingSelected(AdapterView parent) {
        int current = kind;
        return;
    }
}
