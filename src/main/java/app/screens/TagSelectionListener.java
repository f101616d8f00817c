/*
 * Reacts to tag changes in the ranking spinner. It clears the current ranking, records the chosen
 * tag on the fragment and asks the fragment to load that tag's ranking.
 */
package app.screens;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import app.adapters.RankingAdapter;
import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.model.TagKt;

public final class TagSelectionListener implements AdapterView.OnItemSelectedListener {
    public final RankingFragment fragment;
    public final List tags;

    public TagSelectionListener(RankingFragment fragment, List list) {
        this.fragment = fragment;
        this.tags = list;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        RankingFragment rankingFragment = this.fragment;
        RankingAdapter rankingAdapter = rankingFragment.adapter;
        if (rankingAdapter != null) {
            // The list is emptied first, so the previous tag's ranking is not shown while the new
            // one loads.
            rankingAdapter.setItems(new ArrayList(), true);
        }
        // position indexes tags directly, which holds only because tags is the same list given to
        // the spinner's adapter.
        rankingFragment.selectedTag = (TagKt) this.tags.get(position);
        TagKt tagKt = rankingFragment.selectedTag;
        Intrinsics.checkNotNull(tagKt);
        rankingFragment.loadRanking(tagKt.id);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
