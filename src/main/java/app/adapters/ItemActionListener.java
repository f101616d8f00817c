/*
 * Callbacks that EventViewHolder2's click listeners report to. Item events carry the row's adapter
 * position, while the two session events carry the FileInfo found at that position, which may be
 * null.
 */
package app.adapters;

import android.view.View;

import pl.elnobex.mkonferencja.model.FileInfo;

public interface ItemActionListener {

    void onItemDetailsClick(View view, int i);

    void onHeaderClick(int i);

    void onItemImageClick(View view, int i);

    void onItemLongClick(View view, int i);

    void onItemMoreClick(View view, int i);

    void onItemRemoved(int i);

    void onRefresh();

    void onItemSwiped(int i);

    void onSessionSelected(FileInfo sessionInfo);

    void onSessionDeselected(FileInfo sessionInfo);

    void onItemChecked(int i);
}
